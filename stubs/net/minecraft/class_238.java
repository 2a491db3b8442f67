// Stand-in for the game's Box (Yarn: net.minecraft.util.math.Box); members this mod uses.
package net.minecraft;

public class class_238 {
    // minX, minY, minZ, maxX, maxY, maxZ
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2);
        field_1322 = Math.min(y1, y2);
        field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2);
        field_1325 = Math.max(y1, y2);
        field_1324 = Math.max(z1, z2);
    }

    public class_238(class_2338 p) {
        this(p.method_10263(), p.method_10264(), p.method_10260(), p.method_10263() + 1, p.method_10264() + 1, p.method_10260() + 1);
    }

    // contains
    public boolean method_1008(double x, double y, double z) {
        return x >= field_1323 && x < field_1320 && y >= field_1322 && y < field_1325 && z >= field_1321 && z < field_1324;
    }
    // intersects
    public boolean method_994(class_238 b) {
        return field_1323 < b.field_1320 && field_1320 > b.field_1323 && field_1322 < b.field_1325 && field_1325 > b.field_1322 && field_1321 < b.field_1324 && field_1324 > b.field_1321;
    }
    // expand
    public class_238 method_1014(double d) { return method_1009(d, d, d); }
    // expand
    public class_238 method_1009(double x, double y, double z) {
        return new class_238(field_1323 - x, field_1322 - y, field_1321 - z, field_1320 + x, field_1325 + y, field_1324 + z);
    }
    // offset
    public class_238 method_989(double x, double y, double z) {
        return new class_238(field_1323 + x, field_1322 + y, field_1321 + z, field_1320 + x, field_1325 + y, field_1324 + z);
    }
    // stretch: grows the box toward the direction of the vector
    public class_238 method_1012(double x, double y, double z) {
        return new class_238(field_1323 + Math.min(x, 0), field_1322 + Math.min(y, 0), field_1321 + Math.min(z, 0), field_1320 + Math.max(x, 0), field_1325 + Math.max(y, 0), field_1324 + Math.max(z, 0));
    }
    // stretch
    public class_238 method_18804(class_243 v) { return method_1012(v.field_1352, v.field_1351, v.field_1350); }
    // raycast: where the segment from outside first enters the box
    public java.util.Optional<class_243> method_992(class_243 from, class_243 to) {
        class_243 origin = new class_243(field_1323, field_1322, field_1321);
        class_265 shape = class_259.method_1081(0, 0, 0, field_1320 - field_1323, field_1325 - field_1322, field_1324 - field_1321);
        class_3965 hit = shape.method_1092(from.method_1020(origin), to.method_1020(origin), class_2338.field_10980);
        return hit == null || hit.method_17781() ? java.util.Optional.empty() : java.util.Optional.of(hit.method_17784().method_1019(origin));
    }
    // getCenter
    public class_243 method_1005() { return new class_243((field_1323 + field_1320) / 2, (field_1322 + field_1325) / 2, (field_1321 + field_1324) / 2); }
    // of: a box of the given size centred on the point
    public static class_238 method_30048(class_243 c, double dx, double dy, double dz) {
        return new class_238(c.field_1352 - dx / 2, c.field_1351 - dy / 2, c.field_1350 - dz / 2, c.field_1352 + dx / 2, c.field_1351 + dy / 2, c.field_1350 + dz / 2);
    }

    @Override
    public String toString() {
        // The game's Box prints as "AABB[minX, minY, minZ] -> [maxX, maxY, maxZ]", so text built
        // from this form will not match its output.
        return "box[" + field_1323 + ", " + field_1322 + ", " + field_1321 + " -> " + field_1320 + ", " + field_1325 + ", " + field_1324 + "]";
    }
}
