// Stand-in for the game's ChunkManager (Yarn: net.minecraft.world.chunk.ChunkManager); members this mod uses.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Which chunks are kept loaded by force; the stand-in's whole world is always loaded. */
public class class_2802 {
    private final Set<class_1923> forced = new HashSet<>();

    // setChunkForced
    public void method_12124(class_1923 pos, boolean forced) {
        if (forced) this.forced.add(pos);
        else this.forced.remove(pos);
    }
}
