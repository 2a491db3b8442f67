// Stand-in for the game's VoxelShape (Yarn: net.minecraft.util.shape.VoxelShape); members this mod uses.
package net.minecraft;

import java.util.List;

/** A block's shape as boxes in block-local coordinates (0..1). */
public class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = boxes;
    }

    // getBoundingBoxes
    public List<class_238> method_1090() { return boxes; }
    // isEmpty
    public boolean method_1110() { return boxes.isEmpty(); }
    // offset
    public class_265 method_1096(double x, double y, double z) {
        return new class_265(boxes.stream().map(b -> b.method_989(x, y, z)).toList());
    }

    /** True when the boxes cover the whole face of the block on that side. */
    public boolean coversFace(class_2350 side) {
        for (class_238 b : boxes) {
            // The game's VoxelShape has no such method; each box is tested alone, so a face
            // covered only by two boxes together counts as not covered.
            double lo = side.method_10166() == class_2350.class_2351.field_11048 ? b.field_1323 : side.method_10166() == class_2350.class_2351.field_11052 ? b.field_1322 : b.field_1321;
            double hi = side.method_10166() == class_2350.class_2351.field_11048 ? b.field_1320 : side.method_10166() == class_2350.class_2351.field_11052 ? b.field_1325 : b.field_1324;
            boolean touches = side.method_10148() + side.method_10164() + side.method_10165() > 0 ? hi >= 1 : lo <= 0;
            boolean spansX = side.method_10148() != 0 || b.field_1323 <= 0 && b.field_1320 >= 1;
            boolean spansY = side.method_10164() != 0 || b.field_1322 <= 0 && b.field_1325 >= 1;
            boolean spansZ = side.method_10165() != 0 || b.field_1321 <= 0 && b.field_1324 >= 1;
            if (touches && spansX && spansY && spansZ) return true;
        }
        return false;
    }

    // raycast: the nearest point where the segment enters one of the boxes, or null
    public class_3965 method_1092(class_243 start, class_243 end, class_2338 pos) {
        class_243 a = start.method_1031(-pos.method_10263(), -pos.method_10264(), -pos.method_10260());
        class_243 d = a.method_1035(end.method_1031(-pos.method_10263(), -pos.method_10264(), -pos.method_10260()));
        double best = Double.MAX_VALUE;
        class_2350 side = null;
        for (class_238 b : boxes) {
            if (b.method_1008(a.field_1352, a.field_1351, a.field_1350)) {
                return new class_3965(start, class_2350.method_10142(d.field_1352, d.field_1351, d.field_1350).method_10153(), pos, true);
            }
            double tMin = 0, tMax = 1;
            class_2350 enter = null;
            double[] o = {a.field_1352, a.field_1351, a.field_1350}, v = {d.field_1352, d.field_1351, d.field_1350};
            double[] lo = {b.field_1323, b.field_1322, b.field_1321}, hi = {b.field_1320, b.field_1325, b.field_1324};
            class_2350[][] faces = {{class_2350.field_11039, class_2350.field_11034}, {class_2350.field_11033, class_2350.field_11036}, {class_2350.field_11043, class_2350.field_11035}};
            boolean miss = false;
            for (int i = 0; i < 3 && !miss; i++) {
                if (v[i] == 0) {
                    miss = o[i] < lo[i] || o[i] > hi[i];
                    continue;
                }
                double t1 = (lo[i] - o[i]) / v[i], t2 = (hi[i] - o[i]) / v[i];
                class_2350 f = v[i] > 0 ? faces[i][0] : faces[i][1];
                double near = Math.min(t1, t2), far = Math.max(t1, t2);
                if (near > tMin) {
                    tMin = near;
                    enter = f;
                }
                tMax = Math.min(tMax, far);
                miss = tMin > tMax;
            }
            if (!miss && enter != null && tMin < best) {
                best = tMin;
                side = enter;
            }
        }
        if (side == null) return null;
        class_243 hit = start.method_1019(start.method_1035(end).method_1021(best));
        return new class_3965(hit, side, pos, false);
    }
}
