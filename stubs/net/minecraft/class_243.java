// Stand-in for the game's Vec3d (Yarn: net.minecraft.util.math.Vec3d); members this mod uses.
package net.minecraft;

public class class_243 implements class_2374 {
    // ZERO
    public static final class_243 field_1353 = new class_243(0, 0, 0);

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    // distanceTo
    public double method_1022(class_243 v) { return Math.sqrt(method_1025(v)); }
    // squaredDistanceTo
    public double method_1025(class_243 v) {
        double dx = v.field_1352 - field_1352, dy = v.field_1351 - field_1351, dz = v.field_1350 - field_1350;
        return dx * dx + dy * dy + dz * dz;
    }
    // rotateY
    public class_243 method_1024(float a) {
        // Uses exact Math.cos and Math.sin, where the game takes them from its lookup-table float
        // versions, so rotated coordinates can differ slightly.
        double c = Math.cos(a), s = Math.sin(a);
        return new class_243(field_1352 * c + field_1350 * s, field_1351, field_1350 * c - field_1352 * s);
    }
    // dotProduct
    public double method_1026(class_243 v) { return field_1352 * v.field_1352 + field_1351 * v.field_1351 + field_1350 * v.field_1350; }
    // normalize
    public class_243 method_1029() {
        double l = method_1033();
        return l < 1.0E-4 ? field_1353 : new class_243(field_1352 / l, field_1351 / l, field_1350 / l);
    }
    // add
    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    // add
    public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); }
    // subtract
    public class_243 method_1020(class_243 v) { return method_1031(-v.field_1352, -v.field_1351, -v.field_1350); }
    // relativize: the vector from this to v
    public class_243 method_1035(class_243 v) { return new class_243(v.field_1352 - field_1352, v.field_1351 - field_1351, v.field_1350 - field_1350); }
    // multiply
    public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }
    // multiply
    public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); }
    // length
    public double method_1033() { return Math.sqrt(method_1027()); }
    // lengthSquared
    public double method_1027() { return method_1026(this); }
    // horizontalLength
    public double method_37267() { return Math.sqrt(field_1352 * field_1352 + field_1350 * field_1350); }
    // ofCenter
    public static class_243 method_24953(class_2382 v) { return new class_243(v.method_10263() + 0.5, v.method_10264() + 0.5, v.method_10260() + 0.5); }

    @Override
    public double method_10216() { return field_1352; }
    @Override
    public double method_10214() { return field_1351; }
    @Override
    public double method_10215() { return field_1350; }

    @Override
    public boolean equals(Object o) {
        // Compares with ==, so 0.0 equals -0.0 and a NaN coordinate is never equal; the game
        // compares each coordinate with Double.compare, which gives the opposite in both cases.
        return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
    }

    @Override
    public int hashCode() { return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350); }

    @Override
    public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }

    // z
    public final double field_1350;
    // y
    public final double field_1351;
    // x
    public final double field_1352;
}
