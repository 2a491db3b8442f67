// Stand-in for the game's ItemPlacementContext (Yarn: net.minecraft.item.ItemPlacementContext); members this mod uses.
package net.minecraft;

/** Where a block item would put its block: the clicked block if it can be replaced, else the block in front of the face. */
public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    private final boolean canReplaceExisting;

    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this(player.method_37908(), player, hand, stack, hit);
    }

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.method_30344());
    }

    private class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        this.canReplaceExisting = replaceable(world.method_8320(hit.method_17777()));
        this.placementPos = canReplaceExisting ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780());
    }

    private static boolean replaceable(class_2680 state) {
        return state.method_26215() || state.method_26207().method_15800();
    }

    @Override
    public class_2338 method_8037() {
        return placementPos;
    }

    // canPlace
    public boolean method_7716() {
        return canReplaceExisting || replaceable(method_8045().method_8320(placementPos));
    }
}
