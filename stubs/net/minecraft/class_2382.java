// Stand-in for the game's Vec3i (Yarn: net.minecraft.util.math.Vec3i); members this mod uses.
package net.minecraft;

public class class_2382 implements java.lang.Comparable<class_2382> {
    protected int x;
    protected int y;
    protected int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // getZ
    public int method_10260() { return z; }
    // getSquaredDistance
    public double method_10262(class_2382 v) { return sq(v.x - x, v.y - y, v.z - z); }
    // getX
    public int method_10263() { return x; }
    // getY
    public int method_10264() { return y; }
    // getManhattanDistance
    public int method_19455(class_2382 v) { return Math.abs(v.x - x) + Math.abs(v.y - y) + Math.abs(v.z - z); }
    // getSquaredDistance (to the block's centre)
    public double method_19770(class_2374 p) { return sq(x + 0.5 - p.method_10216(), y + 0.5 - p.method_10214(), z + 0.5 - p.method_10215()); }

    private static double sq(double dx, double dy, double dz) { return dx * dx + dy * dy + dz * dz; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override
    public int compareTo(class_2382 v) {
        return y != v.y ? Integer.compare(y, v.y) : z != v.z ? Integer.compare(z, v.z) : Integer.compare(x, v.x);
    }

    /**
     * The game's Vec3i prints through a Guava toString helper as a name with x=, y= and z= fields,
     * not as three bare numbers.
     */
    @Override
    public String toString() { return x + " " + y + " " + z; }
}
