/*
 * A spreading block with a boolean CONDITIONAL property. While CONDITIONAL is true, contact gives
 * a living entity that is not an ISculkSensor the class_1294.field_5911 effect, and both random
 * and scheduled ticks remove the block through dissolve. Placement through method_9567 clears
 * CONDITIONAL. Spreading runs through a class_7118 whose inner checker refuses certain targets and
 * refuses to spread from other slime blocks. The block drops itself only for a class_1794 tool
 * that has class_1893.field_9099.
 */
package net.melnorel.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3614;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5778;
import net.minecraft.class_5819;
import net.minecraft.class_7118;
import net.melnorel.SculkWorm;
import net.melnorel.help.Utils;
import net.melnorel.worm.sculk.ISculkSensor;

import org.jetbrains.annotations.Nullable;

public class SculkSlimeBlock extends class_5778 {
    /**
     * The checker is an inner class and needs an enclosing SculkSlimeBlock, which this field
     * initializer provides. It is given a single grow type, and method_41432 returns this same
     * grower for every call.
     */
    public class_7118 grower = new class_7118(new SculkSlimeGrowChecker(class_7118.class_7123.field_37598));

    public SculkSlimeBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state has CONDITIONAL false, so plain slime neither applies the effect nor
        // dissolves.
        method_9590(method_9564().method_11657(CONDITIONAL, false));
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // 300 ticks is 15 seconds at 20 ticks per second.
        int effectTime = 300;
        // All four conditions must hold. Because an entity that already has the effect is skipped,
        // repeated contact calls neither refresh the effect nor replay the sound while it lasts.
        // The effect is applied at amplifier 0, with both boolean flags true.
        if (entity instanceof class_1309 && !(entity instanceof ISculkSensor)
                && state.method_11654(CONDITIONAL) && !((class_1309)entity).method_6059(class_1294.field_5911)) {
            ((class_1309)entity).method_6092(new class_1293(class_1294.field_5911, effectTime, 0, true, true));
            // The pitch is 0.7 plus a float in [0, 1), giving 0.7 up to but not including 1.7.
            Utils.playSound(null, world, pos, class_3417.field_28083, class_3419.field_15245, 0.5F, 0.7F + world.field_9229.method_43057());
            if (world.field_9236) {
                // Five particles are spawned. Their x and z are offset from the block centre by a
                // random amount strictly between -1 and 1, and their y lies between 0.5 and 1.5
                // above the block's base.
                for (int i = 0; i < 5; ++i) {
                    world.method_8406(class_2398.field_11226, pos.method_10263() + 0.5D + (world.field_9229.method_43057() * (world.field_9229.method_43056() ? -1 : 1)), pos.method_10264() + 0.5D + world.field_9229.method_43057(), pos.method_10260() + 0.5D + (world.field_9229.method_43057() * (world.field_9229.method_43056() ? -1 : 1)), 0D, 0D, 0D);
                }
            }
        }
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        // The state is rewritten with CONDITIONAL false. Dissolving and the contact effect both
        // require CONDITIONAL to be true, so a block placed through this path does neither.
        world.method_8501(pos, state.method_11657(CONDITIONAL, false));
    }

    // Breaking the block affects the player the same way as touching it
    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // The superclass break handling runs first. The contact logic then gets the state the
        // block had before breaking, so the effect applies only if that state had CONDITIONAL set.
        super.method_9576(world, pos, state, player);
        method_9548(state, world, pos, player);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 itemStack = player.method_5998(hand);
        // Only a held class_1747 item is tested through a class_1750 built from the hit. Every
        // other case, including a failed method_7716, returns class_1269.field_5814.
        if (itemStack.method_7909() instanceof class_1747) {
            if (new class_1750(player, hand, itemStack, hit).method_7716()) return class_1269.field_5811;
        }
        return class_1269.field_5814;
    }

    @Override
    public void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
        class_5819 random = class_5819.method_43047();
        List<class_1799> items = new ArrayList<>();

        // Both conditions are required. For example, a class_1794 tool at enchantment level 0
        // drops nothing, and the same enchantment on any other item drops nothing as well.
        if (class_1890.method_8225(class_1893.field_9099, tool) >= 1 && tool.method_7909() instanceof class_1794) {
            items.add(new class_1799(method_8389()));
        }
        if (!items.isEmpty()) {
            for (class_1799 stack : items) {
                class_1542 entity = new class_1542(class_1299.field_6052, world);
                entity.method_6979(stack);
                class_2338 spawnPos = new class_2338(pos.method_10263() + 0.5D, pos.method_10264() + 0.8D, pos.method_10260() + 0.5D);
                entity.method_5725(spawnPos, 0, 0);
                // Horizontal velocity lies strictly between -0.2 and 0.2 with a random sign.
                // Vertical velocity is in [0, 0.25).
                entity.method_18800(random.method_43057() / 5 * (random.method_43056() ? -1 : 1), random.method_43057() / 4, random.method_43057() / 5 * (random.method_43056() ? -1 : 1));
                world.method_8649(entity);
            }
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Scheduled and random ticks share dissolve, so a CONDITIONAL block disappears on
        // whichever tick reaches it first.
        dissolve(state, world, pos, random);
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        dissolve(state, world, pos, random);
    }

    // Conditional slime breaks apart into particles and is replaced with air
    private static void dissolve(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(CONDITIONAL)) {
            // Spawns two class_2388 particles made from this block's state, at the bottom centre
            // of the block with zero spread and zero speed. The block state is then replaced.
            world.method_14199(new class_2388(class_2398.field_11217, state), pos.method_10263() + 0.5D, pos.method_10264(), pos.method_10260() + 0.5D, 2, 0.0D, 0.0D, 0.0D, 0);
            world.method_8501(pos, class_2246.field_10124.method_9564());
        }
    }

    /**
     * method_43048(200) returns 0 to 199, so the result is 300 to 499 inclusive. For example, a
     * roll of 150 gives 450.
     */
    public static int getDisolveTicks(class_5819 random) {
        return 300 + random.method_43048(200);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(CONDITIONAL);
    }

    @Override
    public class_7118 method_41432() {
        return grower;
    }

    class SculkSlimeGrowChecker extends class_7118.class_7119 {
        /**
         * The varargs array is stored as passed and returned as-is by method_41460. This block
         * passes a single type.
         */
        private final class_7118.class_7123[] growTypes;

        public SculkSlimeGrowChecker(class_7118.class_7123 ... growTypes) {
            super(SculkSlimeBlock.this);
            this.growTypes = growTypes;
        }

        @Override
        public boolean method_41458(class_1922 world, class_2338 pos, class_2338 growPos, class_2350 direction, class_2680 state) {
            // Growth is refused when the block one step beyond growPos in the given direction is
            // any of the three listed blocks.
            class_2680 blockState = world.method_8320(growPos.method_10093(direction));
            if (blockState.method_27852(class_2246.field_37571) || blockState.method_27852(class_2246.field_37570) || blockState.method_27852(class_2246.field_10008)) {
                return false;
            }
            class_2338 blockPos;
            // When growPos is at distance 2 from pos, growth is refused if the block on the
            // opposite side of pos passes method_26206 for that direction.
            if (pos.method_19455(growPos) == 2 && world.method_8320(blockPos = pos.method_10093(direction.method_10153())).method_26206(world, blockPos, direction)) {
                return false;
            } else {
                class_3610 fluidState = state.method_26227();
                // The target may hold no fluid or only class_3612.field_15910. Any other fluid
                // refuses growth, and so does the material class_3614.field_15943. Otherwise, a
                // material that passes method_15800 accepts growth outright, and anything else
                // falls back to the superclass check.
                if (!fluidState.method_15769() && !fluidState.method_39360(class_3612.field_15910)) {
                    return false;
                } else {
                    class_3614 material = state.method_26207();
                    if (material == class_3614.field_15943) {
                        return false;
                    }
                    return material.method_15800() || super.method_41458(world, pos, growPos, direction, state);
                }
            }
        }


        @Override
        public class_7118.class_7123[] method_41460() {
            return this.growTypes;
        }

        // Slime does not spread from other sculk slime blocks
        @Override
        public boolean method_41462(class_2680 state) {
            return !state.method_27852(SculkWorm.SCULK_SLIME);
        }
    }

    /**
     * Reuses the existing boolean property class_2741.field_12486 instead of defining a new one,
     * so the block-state key is that property's own name.
     */
    public static final class_2746 CONDITIONAL = class_2741.field_12486;
}
