// Stand-in for the game's BlockItem (Yarn: net.minecraft.item.BlockItem); members this mod uses.
package net.minecraft;

import java.util.Map;

/** An item that places its block when used on a block face. */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    // getBlock
    public class_2248 method_7711() { return block; }

    // appendBlocks: links the block to its item (Block.asItem reads this map)
    public void method_7713(Map<class_2248, class_1792> map, class_1792 item) {
        map.put(block, item);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    // place
    public class_1269 method_7712(class_1750 ctx) {
        if (!ctx.method_7716()) return class_1269.field_5814;
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_2680 state = block.method_9605(ctx);
        if (state == null || !world.method_8628(state, pos, class_3726.method_16194()) || !world.method_8652(pos, state, 11)) {
            return class_1269.field_5814;
        }
        class_1657 player = ctx.method_8036();
        class_1799 stack = ctx.method_8041();
        class_2680 placed = world.method_8320(pos);
        // Only onPlaced runs here; the game also copies the stack's block entity tag and triggers
        // the placement criterion.
        if (placed.method_27852(block)) block.method_9567(world, pos, placed, player, stack);
        class_2498 sounds = placed.method_26231();
        world.method_8396(null, pos, sounds.method_10598(), class_3419.field_15245, (sounds.method_10597() + 1.0F) / 2.0F, sounds.method_10599() * 0.8F);
        world.method_33596(player, class_5712.field_28164, pos);
        if (player == null || !player.method_7337()) stack.method_7934(1);
        return class_1269.method_29236(world.field_9236);
    }
}
