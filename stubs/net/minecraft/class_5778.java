// Stand-in for the game's MultifaceGrowthBlock (Yarn: net.minecraft.block.MultifaceGrowthBlock); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A thin layer on any of a block's six faces (sculk vein); one boolean property per face. */
public abstract class class_5778 extends class_2248 {
    protected class_5778(class_4970.class_2251 settings) {
        super(settings);
        class_2680 state = method_9564();
        for (class_2350 d : class_2350.values()) state = state.method_11657(faceProperty(d), false);
        method_9590(state);
    }

    static class_2746 faceProperty(class_2350 d) {
        return switch (d) {
            case field_11033 -> class_2741.field_12546;
            case field_11036 -> class_2741.field_12519;
            case field_11043 -> class_2741.field_12489;
            case field_11035 -> class_2741.field_12540;
            case field_11039 -> class_2741.field_12527;
            case field_11034 -> class_2741.field_12487;
        };
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        for (class_2350 d : class_2350.values()) builder.method_11667(faceProperty(d));
    }

    // getOutlineShape: a sixteenth-thick plate on each covered face
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        List<class_238> plates = new ArrayList<>();
        double t = 1.0 / 16;
        for (class_2350 d : class_2350.values()) {
            if (!state.method_11654(faceProperty(d))) continue;
            double x1 = d.method_10148() > 0 ? 1 - t : 0, x2 = d.method_10148() < 0 ? t : 1;
            double y1 = d.method_10164() > 0 ? 1 - t : 0, y2 = d.method_10164() < 0 ? t : 1;
            double z1 = d.method_10165() > 0 ? 1 - t : 0, z2 = d.method_10165() < 0 ? t : 1;
            plates.add(new class_238(x1, y1, z1, x2, y2, z2));
        }
        return new class_265(plates);
    }

    /**
     * withDirection: the state at pos (this block, or a fresh one in its place) covering also the face
     * toward direction, if the block on that side gives it a full face to cling to; null otherwise.
     */
    public class_2680 method_33362(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        class_2338 support = pos.method_10093(direction);
        if (!world.method_8320(support).method_26206(world, support, direction.method_10153())) return null;
        // A face already covered keeps its state here; the game's block gives null.
        class_2680 base = state.method_27852(this) ? state : method_9564();
        return base.method_11657(faceProperty(direction), true);
    }

    // getPlacementState: clinging to the face of the block it is placed against
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        // Only the clicked side is tried; the game tries each placement direction.
        return method_33362(ctx.method_8045().method_8320(pos), ctx.method_8045(), pos, ctx.method_8038().method_10153());
    }

    // getGrower
    public abstract class_7118 method_41432();
}
