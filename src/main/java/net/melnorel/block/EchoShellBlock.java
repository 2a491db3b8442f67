/*
 * A block with a boolean ENABLED property lights up for a while and then switches itself off. A
 * random tick can set ENABLED when the space above is air, the darkEnough check passes and a
 * one-in-four roll succeeds. That tick also plays an echo sound and queues a later tick with delay
 * 150, which clears ENABLED again. While ENABLED is set, display ticks spawn a particle above the
 * block. When broken, it drops itself only if the tool's item is a class_1810.
 */
package net.melnorel.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7290;
import net.melnorel.SculkWorm;
import net.melnorel.help.Utils;

public class EchoShellBlock extends class_2248 {
    public EchoShellBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state has ENABLED false, so a newly placed block starts unlit.
        method_9590(method_9564().method_11657(ENABLED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(ENABLED);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Emits one class_7290 particle built with 1, at the centre of the top face with zero
        // velocity.
        if (state.method_11654(ENABLED))
            world.method_8494(new class_7290(1), pos.method_10263() + 0.5D,  pos.method_10264() + 1, pos.method_10260() + 0.5D, 0D, 0D, 0D);
    }

    // Lights up at night or when covered, then switches off again on the scheduled tick
    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        boolean darkEnough = world.method_23886() || !world.method_8311(pos.method_10084());

        // Checking that ENABLED is still false first stops a lit block from queueing another tick
        // and replaying the sound. method_43048(4) returns 0 to 3, so about one in four qualifying
        // random ticks lights the block.
        if (!state.method_11654(ENABLED) && world.method_8320(pos.method_10084()).method_26215() && random.method_43048(4) == 0 && darkEnough) {
            class_2680 newState = state.method_11657(ENABLED, true);
            world.method_8501(pos, newState);
            world.method_39279(pos, newState.method_26204(), 150);
            // Volume is 2. The pitch is 0.8 plus a float in [0, 1) divided by 3, so it falls
            // between 0.8 and about 1.133.
            Utils.playSound(null, world, pos, SculkWorm.ECHO_SHELL_ECHO, class_3419.field_15245, 2, 0.8F + random.method_43057() / 3);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // The queued tick only writes the state when the block is still lit, so a tick that
        // arrives after it has gone dark leaves it unchanged.
        if (state.method_11654(ENABLED))
            world.method_8501(pos, state.method_11657(ENABLED, false));
    }

    @Override
    public void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
        class_5819 random = class_5819.method_43047();
        List<class_1799> items = new ArrayList<>();

        // Any tool whose item is not a class_1810 leaves the list empty, so nothing is spawned.
        if (tool.method_7909() instanceof class_1810) {
            items.add(new class_1799(method_8389()));
        }
        if (!items.isEmpty()) {
            for (class_1799 stack : items) {
                class_1542 entity = new class_1542(class_1299.field_6052, world);
                entity.method_6979(stack);
                class_2338 spawnPos = new class_2338(pos.method_10263() + 0.5D, pos.method_10264() + 0.8D, pos.method_10260() + 0.5D);
                entity.method_5725(spawnPos, 0, 0);
                // Each horizontal component is a float in [0, 1) divided by 5 with a random sign,
                // so it lies strictly between -0.2 and 0.2. The vertical component is in [0, 0.25)
                // and is never downward.
                entity.method_18800(random.method_43057() / 5 * (random.method_43056() ? -1 : 1), random.method_43057() / 4, random.method_43057() / 5 * (random.method_43056() ? -1 : 1));
                world.method_8649(entity);
            }
        }
    }

    public static final class_2746 ENABLED = class_2741.field_12515;
}
