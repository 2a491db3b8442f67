// Stand-in for the game's Chunk (Yarn: net.minecraft.world.chunk.Chunk); members this mod uses.
package net.minecraft;

public abstract class class_2791 {
    // getGameEventDispatcher
    public abstract class_5713 method_32914(int sectionY);
}
