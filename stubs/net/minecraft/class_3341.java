// Stand-in for the game's BlockBox (Yarn: net.minecraft.util.math.BlockBox); members this mod uses.
package net.minecraft;

public class class_3341 {
    // minX, minY, minZ, maxX, maxY, maxZ (inclusive)
    public final int field_14380, field_14379, field_14378, field_14377, field_14376, field_14381;

    private class_3341(int x1, int y1, int z1, int x2, int y2, int z2) {
        field_14380 = Math.min(x1, x2);
        field_14379 = Math.min(y1, y2);
        field_14378 = Math.min(z1, z2);
        field_14377 = Math.max(x1, x2);
        field_14376 = Math.max(y1, y2);
        field_14381 = Math.max(z1, z2);
    }

    // create: the box spanning both corners
    public static class_3341 method_34390(class_2382 a, class_2382 b) {
        return new class_3341(a.method_10263(), a.method_10264(), a.method_10260(), b.method_10263(), b.method_10264(), b.method_10260());
    }
}
