// Stand-in for the game's BlockView (Yarn: net.minecraft.world.BlockView); members this mod uses.
package net.minecraft;

import java.util.function.Function;

public interface class_1922 {
    // getFluidState
    default class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
    // getBlockState
    class_2680 method_8320(class_2338 pos);
    // getBlockEntity
    class_2586 method_8321(class_2338 pos);

    // raycast: the first block shape (collision or outline, as the context asks) the segment meets
    default class_3965 method_17742(class_3959 context) {
        class_243 start = context.method_17750(), end = context.method_17747();
        // Only the block shape the context picks is tested here, whereas the game's raycast also
        // tests the fluid shape the context asks for and keeps the nearer hit.
        class_3965 hit = march(start, end, pos -> context.method_17748(method_8320(pos), this, pos).method_1092(start, end, pos));
        return hit != null ? hit : missed(start, end);
    }

    // raycast: the first block along the segment whose state passes the context's predicate
    default class_3965 method_32880(class_5702 context) {
        class_243 start = context.method_32884(), end = context.method_32883();
        class_243 delta = end.method_1035(start);
        class_3965 hit = march(start, end, pos -> context.method_32885().test(method_8320(pos))
                ? new class_3965(class_243.method_24953(pos), class_2350.method_10142(delta.field_1352, delta.field_1351, delta.field_1350), pos, false) : null);
        return hit != null ? hit : missed(start, end);
    }

    private static class_3965 missed(class_243 start, class_243 end) {
        class_243 back = start.method_1035(end).method_1021(-1);
        return class_3965.method_17778(end, class_2350.method_10142(back.field_1352, back.field_1351, back.field_1350), new class_2338(end));
    }

    /** Visits the blocks the segment passes through, in order, until visit answers something. */
    static <T> T march(class_243 start, class_243 end, Function<class_2338, T> visit) {
        if (start.equals(end)) return null;
        double[] a = {start.field_1352, start.field_1351, start.field_1350};
        double[] d = {end.field_1352 - a[0], end.field_1351 - a[1], end.field_1350 - a[2]};
        int[] cell = new int[3], step = new int[3];
        double[] tMax = new double[3], tDelta = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = class_3532.method_15357(a[i]);
            step[i] = d[i] > 0 ? 1 : d[i] < 0 ? -1 : 0;
            tDelta[i] = step[i] == 0 ? Double.MAX_VALUE : Math.abs(1 / d[i]);
            double frac = a[i] - cell[i];
            tMax[i] = step[i] == 0 ? Double.MAX_VALUE : tDelta[i] * (step[i] > 0 ? 1 - frac : frac);
        }
        T found = visit.apply(new class_2338(cell[0], cell[1], cell[2]));
        while (found == null) {
            int axis = tMax[0] <= tMax[1] && tMax[0] <= tMax[2] ? 0 : tMax[1] <= tMax[2] ? 1 : 2;
            if (tMax[axis] > 1) return null;
            cell[axis] += step[axis];
            tMax[axis] += tDelta[axis];
            found = visit.apply(new class_2338(cell[0], cell[1], cell[2]));
        }
        return found;
    }
}
