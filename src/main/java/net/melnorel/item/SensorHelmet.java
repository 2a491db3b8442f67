/*
 * A helmet that, while worn in the head slot, listens every fifth world tick for the nearest
 * class_1588 within range that is moving and not occluded, and stores that creature's position as
 * the sound origin. All state lives in the stack's method_7969 tag through getters that create
 * missing keys with defaults. tickListener waits one tick per block of distance, then starts a
 * 200-tick cooldown and an ear-swing animation kept in ears_yaw, rolls and rotate_back. While the
 * cooldown runs, the wearing player's own side (field_9236 with a matching id) shows bubble
 * particles at the origin.
 */
package net.melnorel.item;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_5702;
import net.minecraft.class_5709;
import net.minecraft.class_5745;
import net.minecraft.class_5819;
import net.melnorel.SculkWormClient;
import net.melnorel.help.Utils;

public class SensorHelmet extends class_1738 {
    /**
     * Radius passed to Utils.getClosestEntity in listen.
     */
    protected static int range = 12;

    public SensorHelmet(class_1741 material, class_1304 slot, class_1792.class_1793 settings) {
        super(material, slot, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        // Acts only when this exact stack is in the player's head slot and method_7325 is false.
        if (entity instanceof class_1657 && ((class_1657) entity).method_6118(class_1304.field_6169) == stack && !entity.method_7325()) {
            class_2487 tag = stack.method_7969();
            this.tickListener(tag, world, world.field_9229, (class_1309) entity);
            // cooldown is set to 200 on the hearing tick, then decremented at the start of each
            // later tick. It reads 198 two ticks after hearing, so the sound plays once, then.
            if (getCooldownTicks(tag) == 198)
                Utils.playSound(entity, world, entity.method_24515(), class_3417.field_28081, class_3419.field_15248, 1.0F, 1.2F + world.field_9229.method_43057() / 3);
        }
    }

    public void tickListener(class_2487 tag, class_1937 world, class_5819 random, class_1309 host) {
        if (getCooldownTicks(tag) > 0) {
            setCooldownTicks(tag, getCooldownTicks(tag) - 1);
            // Particles appear only while an origin is stored and it is more than 3 blocks from
            // the host.
            if (getCooldownTicks(tag) < 200 && !getOrigin(tag).equals(Utils.effectivelyNull) && Utils.distanceXYZ(getOrigin(tag), host.method_24515()) > 3) {
                if (world.field_9236 && class_310.method_1551().field_1724.method_5628() == host.method_5628()) {
                    world.method_8406(SculkWormClient.SCULK_BUBBLE, getOrigin(tag).method_10263() + random.method_43057(), getOrigin(tag).method_10264() + random.method_43057(), getOrigin(tag).method_10260() + random.method_43057(), 0.0D, 0.0D, 0.0D);
                }
            }
        }
        else if (!getJustHeard(tag)) {
            setOrigin(tag, Utils.effectivelyNull);
        }
        // The hearing fires one tick after delay reaches 0: just_heard is cleared, the cooldown
        // starts and the ears begin rotating.
        if (getDelay(tag) > 0) {
            setDelay(tag, getDelay(tag) - 1);
        }
        else if (soundReachedHost(tag)) {
            setJustHeard(tag, false);
            setCooldownTicks(tag, 200);
            setRotate(tag, true);
        }
        if (getRotate(tag)) {
            // Each finished roll shrinks both step and goal by 3: roll 0 swings 18 per tick past
            // ±18, and roll 5 swings 3 past ±3. After six rolls the yaw resets to 0 and the next
            // start direction is random.
            int rolls = getRolls(tag);
            int goal = 18;
            int inc = 18;
            for (int i = 0; i < rolls; i++) {
                inc -= 3;
                goal -= 3;
            }
            setEarsYaw(tag, getEarsYaw(tag) + (getRotateBack(tag) ? -inc : inc));
            if ((getRotateBack(tag) && getEarsYaw(tag) < -goal) || (!getRotateBack(tag) && getEarsYaw(tag) > goal)) {
                setRolls(tag, getRolls(tag) + 1);
                setRotateBack(tag, !getRotateBack(tag));
                if (getRolls(tag) == 6) {
                    setRolls(tag, 0);
                    setRotateBack(tag, random.method_43056());
                    setEarsYaw(tag, 0.0F);
                    setRotate(tag, false);
                }
            }
        }
        // Listening runs only on world ticks divisible by 5, and only while no origin is stored,
        // so one sound is tracked at a time.
        if (world.method_8510() % 5 == 0 && getOrigin(tag).equals(Utils.effectivelyNull)) {
            this.listen(tag, world, random, host);
        }
    }

    public void listen(class_2487 tag, class_1937 world, class_5819 random, class_1309 host) {
        // Only the closest qualifying entity is considered. If it is still or occluded, nothing is
        // heard, even when a farther one would pass.
        class_1309 living = Utils.getClosestEntity(world, host, host.method_24515(), range, (candidate) ->
                !candidate.method_33189() &&
                        !candidate.method_5715() &&
                        !candidate.method_5869() &&
                        candidate.method_24828() &&
                        this.validForHost(host, candidate));
        if (living != null) {
            if (!Utils.isVelocityZero(living) && !this.isOccluded(world, living.method_24515(), host.method_24515().method_10084())) {
                setOrigin(tag, living.method_24515());
                setJustHeard(tag, true);
                // Delay is the distance in blocks, rounded down; a squared distance of 50 gives
                // 7.07, so 7 ticks. The same value is passed to the particle sent from the origin.
                setDelay(tag, class_3532.method_15357(Math.sqrt(living.method_24515().method_10262(host.method_24515().method_10084()))));
                if (world instanceof class_3218)
                    ((class_3218) world).method_14199(new class_5745(new class_5709(host, 0.0F), getDelay(tag)), living.method_24515().method_10263(), living.method_24515().method_10264(), living.method_24515().method_10260(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    private boolean isOccluded(class_1937 world, class_2338 pos, class_2338 sourcePos) {
        // Occluded when the method_32880 trace from the source to the host's upper block, filtered
        // by tag field_28088, returns field_1332. It is also occluded when the block under the
        // source has "wool" in its method_9518 text or reports method_26215.
        return
                (world.method_32880(new class_5702(class_243.method_24953(pos),
                        class_243.method_24953(sourcePos),
                        (state) -> state.method_26164(class_3481.field_28088))
                ).method_17783() == class_239.class_240.field_1332) ||
                        world.method_8320(pos.method_10074()).method_26204().method_9518().toString().contains("wool") ||
                        world.method_8320(pos.method_10074()).method_26215();
    }

    /**
     * host is not consulted; any class_1588 qualifies.
     */
    private boolean validForHost(class_1309 host, class_1297 ent) {
        return (ent instanceof class_1588);
    }

    /**
     * Like the other getters, this writes a default when the key is missing, so reading also
     * changes the stack's tag.
     */
    public int getRolls(class_2487 tag) {
        if (!tag.method_10545("rolls"))
            tag.method_10569("rolls", 0);
        return tag.method_10550("rolls");
    }

    private void setRolls(class_2487 tag, int value) {
        tag.method_10569("rolls", value);
    }

    public boolean getRotateBack(class_2487 tag) {
        if (!tag.method_10545("rotate_back"))
            tag.method_10556("rotate_back", false);
        return tag.method_10577("rotate_back");
    }

    private void setRotateBack(class_2487 tag, boolean value) {
        tag.method_10556("rotate_back", value);
    }

    public boolean getRotate(class_2487 tag) {
        if (!tag.method_10545("rotate"))
            tag.method_10556("rotate", false);
        return tag.method_10577("rotate");
    }

    private void setRotate(class_2487 tag, boolean value) {
        tag.method_10556("rotate", value);
    }

    public float getEarsYaw(class_2487 tag) {
        if (!tag.method_10545("ears_yaw"))
            tag.method_10548("ears_yaw", 0.0F);
        return tag.method_10583("ears_yaw");
    }

    private void setEarsYaw(class_2487 tag, float value) {
        tag.method_10548("ears_yaw", value);
    }

    public boolean soundReachedHost(class_2487 tag) {
        return getDelay(tag) == 0 && getJustHeard(tag) && getOrigin(tag) != Utils.effectivelyNull;
    }

    public int getCooldownTicks(class_2487 tag) {
        if (!tag.method_10545("cooldown_ticks"))
            tag.method_10569("cooldown_ticks", 0);
        return tag.method_10550("cooldown_ticks");
    }

    private void setCooldownTicks(class_2487 tag, int value) {
        tag.method_10569("cooldown_ticks", value);
    }

    /**
     * Stored as three int keys. Missing keys take Utils.effectivelyNull's coordinates, the value
     * used to mean no origin.
     */
    public class_2338 getOrigin(class_2487 tag) {
        if (!tag.method_10545("origin_x"))
            tag.method_10569("origin_x", Utils.effectivelyNull.method_10263());
        if (!tag.method_10545("origin_y"))
            tag.method_10569("origin_y", Utils.effectivelyNull.method_10264());
        if (!tag.method_10545("origin_z"))
            tag.method_10569("origin_z", Utils.effectivelyNull.method_10260());
        return new class_2338(tag.method_10550("origin_x"), tag.method_10550("origin_y"), tag.method_10550("origin_z"));
    }

    private void setOrigin(class_2487 tag, class_2338 value) {
        tag.method_10569("origin_x", value.method_10263());
        tag.method_10569("origin_y", value.method_10264());
        tag.method_10569("origin_z", value.method_10260());
    }

    public boolean getJustHeard(class_2487 tag) {
        if (!tag.method_10545("just_heard"))
            tag.method_10556("just_heard", false);
        return tag.method_10577("just_heard");
    }

    private void setJustHeard(class_2487 tag, boolean value) {
        tag.method_10556("just_heard", value);
    }

    public int getDelay(class_2487 tag) {
        if (!tag.method_10545("delay"))
            tag.method_10569("delay", 0);
        return tag.method_10550("delay");
    }

    private void setDelay(class_2487 tag, int value) {
        tag.method_10569("delay", value);
    }
}
