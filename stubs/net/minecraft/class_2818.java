// Stand-in for the game's WorldChunk (Yarn: net.minecraft.world.chunk.WorldChunk); members this mod uses.
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

/** A 16x16 column of the world; here it holds the game-event dispatchers of its sections. */
public class class_2818 extends class_2791 {
    // world
    private final class_1937 field_12858;
    // gameEventDispatchers, by section Y
    private final Int2ObjectMap<class_5713> field_28129 = new Int2ObjectOpenHashMap<>();

    public class_2818(class_1937 world) {
        this.field_12858 = world;
    }

    // getGameEventDispatcher: each section of a server world gets its own dispatcher; a client world's hear nothing
    @Override
    public class_5713 method_32914(int sectionY) {
        if (!(field_12858 instanceof class_3218 server)) return class_5713.field_28181;
        return field_28129.computeIfAbsent(sectionY, y -> new class_5711(server));
    }
}
