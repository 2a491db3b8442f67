// Stand-in for the game's Direction (Yarn: net.minecraft.util.math.Direction); members this mod uses.
package net.minecraft;

public enum class_2350 {
    // DOWN, UP, NORTH, SOUTH, WEST, EAST (the game's order)
    field_11033("down", 0, -1, 0, -1), field_11036("up", 0, 1, 0, -1), field_11043("north", 0, 0, -1, 2),
    field_11035("south", 0, 0, 1, 0), field_11039("west", -1, 0, 0, 1), field_11034("east", 1, 0, 0, 3);

    private final String name;
    private final int dx, dy, dz, horizontal;

    class_2350(String name, int dx, int dy, int dz, int horizontal) {
        this.name = name;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.horizontal = horizontal;
    }

    // getOffsetX
    public int method_10148() { return dx; }
    // getOffsetY
    public int method_10164() { return dy; }
    // getOffsetZ
    public int method_10165() { return dz; }
    // getAxis
    public class_2351 method_10166() { return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051; }

    // fromHorizontal: 0 south, 1 west, 2 north, 3 east
    public static class_2350 method_10139(int i) {
        for (class_2350 d : values()) if (d.horizontal == Math.floorMod(i, 4)) return d;
        throw new IllegalStateException();
    }
    // getOpposite
    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
    // getFacing: the direction nearest to the vector (north for a zero vector)
    public static class_2350 method_10142(double x, double y, double z) {
        class_2350 best = field_11043;
        double max = Float.MIN_VALUE;
        for (class_2350 d : values()) {
            double dot = x * d.dx + y * d.dy + z * d.dz;
            if (dot > max) {
                max = dot;
                best = d;
            }
        }
        return best;
    }
    // random
    public static class_2350 method_10162(class_5819 random) { return values()[random.method_43048(6)]; }

    @Override
    public String toString() { return name; }

    public enum class_2351 {
        field_11048("x"), field_11052("y"), field_11051("z");

        private final String name;

        class_2351(String name) { this.name = name; }

        @Override
        public String toString() { return name; }
    }
}
