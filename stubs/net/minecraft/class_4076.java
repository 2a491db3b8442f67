// Stand-in for the game's ChunkSectionPos (Yarn: net.minecraft.util.math.ChunkSectionPos); members this mod uses.
package net.minecraft;

public class class_4076 extends class_2382 {
    public class_4076(int x, int y, int z) { super(x, y, z); }

    // from(BlockPos): the 16-block section holding the position
    public static class_4076 method_18682(class_2338 p) { return new class_4076(p.method_10263() >> 4, p.method_10264() >> 4, p.method_10260() >> 4); }

    // getSectionCoord
    public static int method_32204(double coord) { return class_3532.method_15357(coord) >> 4; }
}
