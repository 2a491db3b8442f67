// Stand-in for the game's ItemPlacementContext (Yarn: net.minecraft.item.ItemPlacementContext); members this mod uses.
package net.minecraft;

/** Where a block item would put its block: the clicked block if it can be replaced, else the block in front of the face. */
public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    private boolean canReplaceExisting = true;

    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this(player.method_37908(), player, hand, stack, hit);
    }

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.method_30344());
    }

    private class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        this.placementPos = hit.method_17777().method_10093(hit.method_17780());
        // The clicked state is asked while the context still says it replaces the clicked block, as in the game.
        this.canReplaceExisting = world.method_8320(hit.method_17777()).method_26166(this);
    }

    @Override
    public class_2338 method_8037() {
        return canReplaceExisting ? super.method_8037() : placementPos;
    }

    // canPlace
    public boolean method_7716() {
        return canReplaceExisting || method_8045().method_8320(method_8037()).method_26166(this);
    }

    // canReplaceExisting
    public boolean method_7717() { return canReplaceExisting; }
}
