/*
 * Defines a block that launches entities standing centred on top of it, then goes inert for a
 * while. The method at 59 decides whether to fire, picks the launch height from the block under
 * the trap and adds a horizontal push. It then calls alert, which sets BLOOM and schedules a tick
 * 90 ticks later; method_9588 clears BLOOM in that tick. While BLOOM is true the trap cannot fire,
 * so BLOOM works as a cooldown. DISARMED sets the spread: a disarmed trap gets no random push and
 * no random lowering of its height.
 */
package net.melnorel.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_7227;
import net.melnorel.help.Utils;

import org.jetbrains.annotations.Nullable;

public class SculkTrapBlock extends class_2248 {
    public static final class_2746 DISARMED = class_2741.field_12553;
    public static final class_2746 BLOOM = class_2741.field_37651;

    /**
     * A box from 0 to 15.5 on every axis, returned for every state by method_9549.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 15.5, 15.5, 15.5);

    public SculkTrapBlock(class_4970.class_2251 settings) {
        super(settings);
        // DISARMED starts true and BLOOM false; method_9515 must register both properties for this
        // default state to hold them.
        this.method_9590(this.method_9564().method_11657(DISARMED, true).method_11657(BLOOM, false));
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // The entity counts as centred only when its horizontal distance from the vector made from
        // pos is under 0.4.
        boolean center = Utils.distanceXZ(Utils.convertBlockPosToVec(pos), entity.method_19538()) < 0.4d;
        boolean mud = world.method_8320(pos.method_10074()).method_26204() == class_2246.field_37576 || world.method_8320(pos.method_10074()).method_26204() == class_2246.field_37556;
        boolean slime = world.method_8320(pos.method_10074()).method_26204() == class_2246.field_10030;
        boolean honey = world.method_8320(pos.method_10074()).method_26204() == class_2246.field_21211;
        boolean deep = world.method_8320(pos.method_10074()).method_26204() == class_2246.field_38420;
        // Height priority is deep 8, then slime 2.1, then honey 1, else 1.5; with mud below, the
        // trap does not fire at all.
        float height = deep ? 8f : slime ? 2.1f : honey ? 1f : 1.5f;
        // An armed trap lowers the launch by a random amount divided by 3, so the default 1.5 ends
        // somewhere below that.
        if (!state.method_11654(DISARMED)) height -= world.method_8409().method_43057() / 3f;
        // The entity's Y must be at least 0.95 above the block's Y, so only an entity resting on
        // top passes.
        if (entity != null && entity.method_23318() >= pos.method_10264() + 0.95d && center && !mud && !state.method_11654(BLOOM)) {
            if (entity instanceof class_1657 player && player.method_7337() || Utils.isInfected(entity)) return;
            // The casts to class_3218 below rely on this check of field_9236.
            if (!world.field_9236) {
                for (int i = 0; i < 10; i++) {
                    double dx = world.field_9229.method_43057() / 2f * (world.field_9229.method_43056() ? -1 : 1);
                    double dz = world.field_9229.method_43057() / 2f * (world.field_9229.method_43056() ? -1 : 1);
                    ((class_3218) world).method_14199(class_2398.field_11237, pos.method_10263() + 0.5d + dx, pos.method_10264() + 1.5d, pos.method_10260() + 0.5d + dz, 0, 0.4d, 0d, 0d, 0d);
                    // Only the first 5 of the 10 passes add this second particle, each at the same
                    // random offset as the first.
                    if (i < 5) ((class_3218) world).method_14199(new class_7227(world.field_9229.method_43057()), pos.method_10263() + 0.5d + dx, pos.method_10264() + 1.5d, pos.method_10260() + 0.5d + dz, 0, 0d, 0d, 0d, 0d);
                }
            }
            Utils.playSound(null, world, pos, class_3417.field_15231, class_3419.field_15250, 1f, 1.8f + world.field_9229.method_43057());
            Utils.playSound(null, world, pos, class_3417.field_37364, class_3419.field_15250, 5f, 1.8f + world.field_9229.method_43057());
            // A disarmed trap gives multi 0, so getProperCompass adds nothing and the entity keeps
            // its own horizontal velocity; the class_1548 branch does not use multi unless it
            // falls back.
            float multi = state.method_11654(DISARMED) ? 0f : 0.4f;
            class_241 speeds = entity instanceof class_1548 ? getMobTroll(world, entity, multi) : getProperCompass(world, multi);
            double x = entity.method_18798().field_1352 + speeds.field_1343;
            double z = entity.method_18798().field_1350 + speeds.field_1342;
            // The vertical velocity is replaced by height, not added to it, while x and z are
            // summed with the push.
            entity.method_18800(x, height, z);
            entity.field_6037 = true;
            // Passing null makes alert take the BLOOM branch, which starts the cooldown.
            alert(state, world, pos, null);
            world.method_33596(entity, class_5712.field_28174, pos);
        }
    }

    public static void alert(class_2680 state, class_1937 world, class_2338 pos, @Nullable class_1297 entity) {
        if (entity != null) {
            state.method_26178(world, pos, entity);
        } else {
            class_2680 newState = state.method_11657(BLOOM, true);
            world.method_8501(pos, newState);
            // The scheduled tick reaches method_9588 after 90 ticks, which resets BLOOM.
            world.method_39279(pos, newState.method_26204(), 90);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(BLOOM)) world.method_8501(pos, state.method_11657(BLOOM, false));
    }

    @Override
    public void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 stack, boolean dropExperience) {
        class_5819 random = class_5819.method_43047();
        List<class_1799> items = new ArrayList<>();
        // At most one item goes into the list: this block's item, and only when the stack has
        // level 1 or more of class_1893.field_9099 and is a class_1810.
        if (class_1890.method_8225(class_1893.field_9099, stack) >= 1 && stack.method_7909() instanceof class_1810) items.add(new class_1799(this.method_8389()));
        if (!items.isEmpty()) for (class_1799 item : items) {
            class_1542 entity = new class_1542(class_1299.field_6052, world);
            entity.method_6979(item);
            class_2338 spawnPos = new class_2338(pos.method_10263() + 0.5d, pos.method_10264() + 0.80d, pos.method_10260() + 0.5d);
            entity.method_5725(spawnPos, 0f, 0f);
            // Each horizontal component is a random value over 5 with a random sign, and the
            // vertical one is a random value over 4.
            entity.method_18800(random.method_43057() / 5f * (random.method_43056() ? -1 : 1), random.method_43057() / 4f, random.method_43057() / 5f * (random.method_43056() ? -1 : 1));
            world.method_8649(entity);
        }
    }

    private class_241 getProperCompass(class_1937 world, float multi) {
        // Each component is a random value plus or minus 1; for example 0.3 with the minus sign
        // gives -0.7, and multi 0.4 scales it to -0.28.
        float xx = world.field_9229.method_43057() + (world.field_9229.method_43056() ? -1 : 1);
        float zz = world.field_9229.method_43057() + (world.field_9229.method_43056() ? -1 : 1);
        xx *= multi;
        zz *= multi;
        return new class_241(xx, zz);
    }

    // Creepers are pushed away from the nearest non-creative player
    private class_241 getMobTroll(class_1937 world, class_1297 ent, float multi) {
        // The search radius is 24; with no player found, or when method_7337 is true for that
        // player, the random push is used instead.
        class_1657 player = world.method_18460(ent, 24d);
        if (player == null || player.method_7337()) return getProperCompass(world, multi);
        // The push grows with horizontal distance: a player 10 blocks away gives 10 * 0.2 = 2.0.
        double creeperVelocity = Utils.distanceXZ(ent.method_19538(), player.method_19538()) * 0.2d;
        class_243 speeds = Utils.getOppositeXZVelocitiesForDeflect(player.method_19538(), ent.method_19538(), creeperVelocity);
        return new class_241((float) speeds.field_1352, (float) speeds.field_1350);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(DISARMED);
        builder.method_11667(BLOOM);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {}

}
