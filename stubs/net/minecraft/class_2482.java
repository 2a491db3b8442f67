// Stand-in for the game's SlabBlock (Yarn: net.minecraft.block.SlabBlock); members this mod uses.
package net.minecraft;

public class class_2482 extends class_2248 {
    // TYPE
    public static final class_2754<class_2771> field_11501 = class_2741.field_12485;
    // WATERLOGGED
    public static final class_2746 field_11502 = class_2741.field_12508;

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11501, class_2771.field_12681).method_11657(field_11502, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11501, field_11502);
    }

    // canReplace: a single slab takes another of its own on its open half
    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        class_2771 type = state.method_11654(field_11501);
        if (type == class_2771.field_12682 || !context.method_8041().method_31574(method_8389())) return false;
        if (!context.method_7717()) return true;
        boolean upper = context.method_17698().field_1351 - context.method_8037().method_10264() > 0.5;
        class_2350 side = context.method_8038();
        if (type == class_2771.field_12681) return side == class_2350.field_11036 || upper && side.method_10164() == 0;
        return side == class_2350.field_11033 || !upper && side.method_10164() == 0;
    }

    // getOutlineShape: the lower or upper half, or the whole block
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(field_11501)) {
            case field_12681 -> class_259.method_1081(0, 0, 0, 1, 0.5, 1);
            case field_12679 -> class_259.method_1081(0, 0.5, 0, 1, 1, 1);
            default -> class_259.method_1077();
        };
    }
}
