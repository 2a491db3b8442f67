// Stand-in for the game's BlockPos (Yarn: net.minecraft.util.math.BlockPos); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 extends class_2382 {
    // ORIGIN
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) { super(x, y, z); }
    public class_2338(double x, double y, double z) { this(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z)); }
    public class_2338(class_2374 p) { this(p.method_10216(), p.method_10214(), p.method_10215()); }
    public class_2338(class_2382 v) { this(v.x, v.y, v.z); }

    // asLong: 26 bits x, 26 bits z, 12 bits y
    public long method_10063() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL); }
    // toImmutable
    public class_2338 method_10062() { return this; }

    // west
    public class_2338 method_10067() { return method_10093(class_2350.field_11039); }
    // add
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    // rotate
    public class_2338 method_10070(class_2470 r) {
        return switch (r) {
            case field_11463 -> new class_2338(-z, y, x);
            case field_11464 -> new class_2338(-x, y, -z);
            case field_11465 -> new class_2338(z, y, -x);
            default -> this;
        };
    }
    // south
    public class_2338 method_10072() { return method_10093(class_2350.field_11035); }
    // down
    public class_2338 method_10074() { return method_10087(1); }
    // east
    public class_2338 method_10078() { return method_10093(class_2350.field_11034); }
    // offset
    public class_2338 method_10079(class_2350 d, int n) { return method_10069(d.method_10148() * n, d.method_10164() * n, d.method_10165() * n); }
    // add
    public class_2338 method_10080(double dx, double dy, double dz) { return new class_2338(x + dx, y + dy, z + dz); }
    // up
    public class_2338 method_10084() { return method_10086(1); }
    // up
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }
    // down
    public class_2338 method_10087(int n) { return method_10069(0, -n, 0); }
    // offset
    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); }
    // north
    public class_2338 method_10095() { return method_10093(class_2350.field_11043); }
    // mutableCopy
    public class_2338.class_2339 method_25503() { return new class_2339(x, y, z); }

    /** Positions within the given distances, nearest (Manhattan) first, as the game iterates them. */
    public static Iterable<class_2338> method_25996(class_2338 c, int rx, int ry, int rz) {
        // Builds the whole list up front, and each entry is a new immutable position. The game
        // walks these positions lazily through one mutable position that it keeps changing. Code
        // that keeps a reference and expects it to stay put therefore works here but not in the
        // game.
        List<class_2338> out = new ArrayList<>();
        int max = rx + ry + rz;
        for (int d = 0; d <= max; d++)
            for (int dx = -rx; dx <= rx; dx++)
                for (int dy = -ry; dy <= ry; dy++) {
                    int rest = d - Math.abs(dx) - Math.abs(dy);
                    if (rest < 0 || rest > rz) continue;
                    out.add(c.method_10069(dx, dy, rest));
                    if (rest != 0) out.add(c.method_10069(dx, dy, -rest));
                }
        return out;
    }

    /** count random positions within range of the centre. */
    public static Iterable<class_2338> method_34848(class_5819 random, int count, class_2338 c, int range) {
        // This is also eager and gives fresh positions, while the game reuses a single mutable
        // position across the iteration.
        List<class_2338> out = new ArrayList<>();
        for (int i = 0; i < count; i++)
            out.add(c.method_10069(random.method_43048(2 * range + 1) - range, random.method_43048(2 * range + 1) - range, random.method_43048(2 * range + 1) - range));
        return out;
    }

    public static class class_2339 extends class_2338 {
        public class_2339() { this(0, 0, 0); }
        public class_2339(int x, int y, int z) { super(x, y, z); }

        // set
        public class_2338.class_2339 method_10101(class_2382 v) { x = v.x; y = v.y; z = v.z; return this; }
        // setX
        public class_2338.class_2339 method_33097(int v) { x = v; return this; }
        // setY
        public class_2338.class_2339 method_33098(int v) { y = v; return this; }
        // setZ
        public class_2338.class_2339 method_33099(int v) { z = v; return this; }
        // toImmutable
        @Override
        public class_2338 method_10062() { return new class_2338(x, y, z); }
    }
}
