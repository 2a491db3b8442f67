/*
 * Defines a quarter-height sludge slab whose state carries CAN_SUMMON and LOCKED, with a
 * SculkSludgeBlockEntity per block that method_31645 ticks only while CAN_SUMMON is set and
 * field_9236 is false. Placing sludge onto existing sludge moves the old state one block up and
 * makes this spot a double slab. canBreakSludge feeds method_9594, so a summoning block and its
 * horizontal neighbours get no mining progress except at difficulty field_5801. method_9565 drops
 * the block item only for a class_1794 stack. method_9548 spawns a class_2388 of the sludge state
 * around moving entities on every fifth game tick where field_9236 is true.
 */
package net.melnorel.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1267;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.melnorel.SculkWorm;
import net.melnorel.help.Utils;
import net.melnorel.mixin.BlockWithEntityInvoker;

import org.jetbrains.annotations.Nullable;

/**
 * Slab block with a block entity. CAN_SUMMON and LOCKED both start false (see the constructor),
 * so placed or default sludge never ticks until something sets CAN_SUMMON.
 */
public class SculkSludgeBlock extends class_2482 implements class_2343 {
    public static final class_2746 LOCKED;
    public static final class_2746 CAN_SUMMON;
    protected static final class_265 SHAPE;

    /**
     * The values set here work only because method_9515 has registered both properties; without
     * that, method_11657 would reject them.
     */
    public SculkSludgeBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(CAN_SUMMON, false).method_11657(LOCKED, false));
    }

    /**
     * The same box is returned for every state, so a double slab (field_12682) still has the 16 by
     * 4 by 16 outline from the static block.
     */
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    /**
     * All AI state for a sludge patch lives in this block entity, one per placed block, not in the
     * block state.
     */
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SculkSludgeBlockEntity(pos, state);
    }

    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {

        // Three gates: game time divisible by 5, so one tick in five; field_9236 true; and the
        // entity moving per Utils.isVelocityZero. dx and dz are each a float in [0, 0.5) with a
        // random sign, so the spawn point is within half a block of the entity horizontally, 0.5
        // above it, with velocity (0, 0.1, 0).
        if (world.method_8510() % 5L == 0L && world.field_9236 && !Utils.isVelocityZero(entity)) {
            double dx = world.field_9229.method_43057() / 2.0F * (world.field_9229.method_43056() ? -1 : 1);
            double dz = world.field_9229.method_43057() / 2.0F * (world.field_9229.method_43056() ? -1 : 1);
            world.method_8406(new class_2388(class_2398.field_11217, SculkWorm.SCULK_SLUDGE.method_9564()), entity.method_23317() + dx, entity.method_23318() + 0.5D, entity.method_23321() + dz, 0.0D, 0.1D, 0.0D);
        }

    }

    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Null, so no ticker, while CAN_SUMMON is false or field_9236 is true; otherwise
        // invokeCheckType matches type against SCULK_SLUDGE_BLOCK_ENTITY before forwarding each
        // call to the static tick.
        return state.method_11654(CAN_SUMMON) && !world.field_9236 ? BlockWithEntityInvoker.invokeCheckType(type, SculkWorm.SCULK_SLUDGE_BLOCK_ENTITY, (tickWorld, tickPos, tickState, tickEntity) -> {
            SculkSludgeBlockEntity.tick(tickWorld, tickPos, tickState, tickEntity);
        }) : null;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // super runs first so the slab's own properties stay in the builder; registering
        // CAN_SUMMON and LOCKED here is what lets the constructor and makeStructure set them.
        super.method_9515(builder);
        builder.method_11667(CAN_SUMMON);
        builder.method_11667(LOCKED);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 blockPos = ctx.method_8037();
        class_2680 blockState = ctx.method_8045().method_8320(blockPos);

        if (blockState.method_27852(this)) {
            // Push the old state one block up and return a double slab, which the item places here
            if (Utils.canPassThrough(ctx.method_8045().method_8320(blockPos.method_10084()).method_26204()) && ctx.method_8045().method_8628(blockState, blockPos.method_10084(), class_3726.method_16194())) {
                // The new double slab starts from method_9564, so its CAN_SUMMON and LOCKED are
                // false, while the copy moved above keeps the old state's values.
                class_2680 newState = method_9564().method_11657(field_11501, class_2771.field_12682);
                ctx.method_8045().method_8501(blockPos.method_10084(), blockState);
                return newState;
            }

            // The unchanged state is returned when the block above is not free. A blocked stack
            // therefore leaves the existing sludge as it was.
            return blockState;
        } else {
            class_3610 fluidState = ctx.method_8045().method_8316(blockPos);
            // A fresh bottom slab (field_12681) whose field_11502 is true only when the fluid at
            // the spot is class_3612.field_15910; CAN_SUMMON and LOCKED stay false from the
            // default state.
            return this.method_9564().method_11657(field_11501, class_2771.field_12681).method_11657(field_11502, fluidState.method_15772() == class_3612.field_15910);
        }
    }

    @Override
    public float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
        // The check reads player.method_37908() rather than the world argument; while
        // canBreakSludge is false the result is 0, so mining makes no progress.
        return !canBreakSludge(player.method_37908(), pos) ? 0.0F : super.method_9594(state, player, world, pos);

    }

    /**
     * Always true at difficulty field_5801. Otherwise the result is false when this block or any
     * of its four horizontal neighbours is sludge with CAN_SUMMON. Precondition: the state at pos
     * must carry CAN_SUMMON, because the final return reads it without checking.
     */
    public boolean canBreakSludge(class_1937 world, class_2338 pos) {

        if (world.method_8407() == class_1267.field_5801) {
            return true;
        }
        // The loop does not stop at the first match, so all four neighbours are read; one
        // summoning sludge neighbour is enough to make the result false.
        boolean accept = true;


        for (class_2350 dir : class_2350.values()) {
            // Skip the up and down directions
            if (dir == class_2350.field_11036 || dir == class_2350.field_11033) {
                continue;
            }
            class_2680 state = world.method_8320(pos.method_10079(dir, 1));
            // The block type is tested first because only sludge states carry CAN_SUMMON; reading
            // it from another block's state would fail.
            if (state.method_26204() == SculkWorm.SCULK_SLUDGE && state.method_11654(CAN_SUMMON)) {
                accept = false;
            }
        }

        return accept && !world.method_8320(pos).method_11654(CAN_SUMMON);

    }

    public void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 stack, boolean dropExperience) {
        // A fresh random source, not the world's, drives the drop velocity.
        class_5819 random = class_5819.method_43047();
        List<class_1799> items = new ArrayList<>();
        // Only a stack whose item is a class_1794 yields a drop; any other stack produces no item
        // here, since super is not called.
        if (stack.method_7909() instanceof class_1794) {
            items.add(new class_1799(this.method_8389()));
        }

        if (!items.isEmpty()) {
            for (class_1799 item : items) {
                class_1542 entity = new class_1542(class_1299.field_6052, world);
                entity.method_6979(item);
                class_243 spawnPos = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.8, pos.method_10260() + 0.5);
                entity.method_33574(spawnPos);
                // method_43057 gives a float in [0, 1), so x and z speeds fall in (-0.2, 0.2) and
                // the y speed in [0, 0.25); the item starts at the block's horizontal centre, 0.8
                // above its base.
                entity.method_18800(random.method_43057() / 5 * (random.method_43056() ? -1 : 1), random.method_43057() / 4, random.method_43057() / 5 * (random.method_43056() ? -1 : 1));
                world.method_8649(entity);
            }
        }
    }

    static {
        CAN_SUMMON = class_2741.field_38423;
        LOCKED = class_2741.field_12502;
        // Pixel units: full width and depth, 4 of 16 high, a quarter of a block.
        SHAPE = class_2248.method_9541(0, 0, 0, 16, 4, 16);
    }
}
