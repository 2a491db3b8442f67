/*
 * Vibration listener for a SculkWormEntity. method_32947 filters each offered event and hands it
 * to the nearest body part, head or segment, whose cooldown allows it, then drops it if
 * field_28088 blocks lie in between. Accepted vibrations set the sound origin, raise a shared felt
 * count that can mark players or other living entities as targets, and set a travel delay. tick
 * counts that delay down, slowly forgets felt vibrations, and steps each active part's cooldown to
 * light and dim its sculk.
 */
package net.melnorel.worm.sculk;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1420;
import net.minecraft.class_1657;
import net.minecraft.class_1688;
import net.minecraft.class_1690;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_5698;
import net.minecraft.class_5702;
import net.minecraft.class_5703;
import net.minecraft.class_5709;
import net.minecraft.class_5712;
import net.minecraft.class_5714;
import net.minecraft.class_5716;
import net.minecraft.class_5720;
import net.melnorel.help.Utils;
import net.melnorel.worm.SculkWormEntity;
import net.melnorel.worm.body.SculkWormSegmentEntity;

import org.jetbrains.annotations.Nullable;

public class SculkWormListener implements class_5714 {
    protected final class_5716 positionSource;
    protected final int range;
    protected final SculkWormEntity worm;
    /**
     * Ticks until the current vibration reaches the body, set in playEvent. While it is positive,
     * tick skips all segment work and vibrationReachedBody returns false.
     */
    protected int delay = 0;
    private int previousVibrationFrequency = 0;
    private class_2338 origin = null;
    /**
     * Cooldown for each lit body part. tick lowers the values, and
     * getPositionSourceForValidSegment refuses any part that is listed with a value above 0.
     */
    private Map<ISculkSensor, Integer> activeSegments = new HashMap<>();
    /**
     * Paces the forgetting of felt vibrations: the increment follows the compare, so one count is
     * dropped every 302 ticks.
     */
    private int vibrationForgetTicks = 0;
    private int vibrationsFelt = 0;
    private int maxVibrations = 5;
    private boolean listenForEntities = false;

    public SculkWormListener(SculkWormEntity entity, class_5716 source, int range) {
        this.positionSource = source;
        this.range = range;
        this.worm = entity;
    }

    public void tick(class_1937 world) {
        // Forgetting pauses in stage 3. For example, from 3 felt and no new vibrations, the count
        // reaches 0 after about 3 * 302 = 906 ticks.
        if (this.vibrationsFelt > 0 && !this.worm.isStage3()) {
            if (this.vibrationForgetTicks++ > 300) {
                this.vibrationsFelt--;
                this.vibrationForgetTicks = 0;
            }
        }

        if (this.delay > 0) {
            this.delay--;
        } else {

            // During a roar, each segment not already listed has a 1-in-15 chance per tick to be
            // given cooldown 30, so the body lights up piecemeal. On roar tick 1 every entry is
            // cleared.
            if (this.worm.getRoarTicks() > 0) {
                int cooldown = 30;
                for (SculkWormSegmentEntity seg : this.worm.segments) {
                    if (world.field_9229.nextInt(15) == 0  && !activeSegments.containsKey(seg)) {
                        activeSegments.put(seg, cooldown);
                    }
                }

                if (this.worm.getRoarTicks() == 1) {
                    this.activeSegments.clear();
                }
            }




            for (Map.Entry<ISculkSensor, Integer> entry : this.activeSegments.entrySet()) {
                ISculkSensor currentSegment = entry.getKey();
                int cooldownTicks = entry.getValue();

                // The value goes down to -1 and stays there, while cooldownTicks keeps the value
                // read before this step. The remapping never returns null, so no entry is removed
                // during the loop.
                this.activeSegments.computeIfPresent(currentSegment, (k, v) -> v < 0 ? v : v - 1);

                // Worked case for cooldown 30: a read of 30 lights a dark part, reads of 29 to 2
                // leave it lit, a read of 1 dims it, and 0 or -1 do nothing.
                if (!currentSegment.sculkActive() && cooldownTicks > 1) {
                    Utils.playSound(null, world, currentSegment.blockPosReference(), class_3417.field_28081, class_3419.field_15245,  0.5f, (world.field_9229.nextFloat() * 0.2f) + 0.8F);
                    currentSegment.activateSculk();

                } else if (currentSegment.sculkActive() && cooldownTicks == 1) {

                    Utils.playSound(null, world, currentSegment.blockPosReference(), class_3417.field_28082, class_3419.field_15245,  0.6f, (world.field_9229.nextFloat() * 0.2f) + 0.8F);
                    currentSegment.deactivateSculk();
                }
            }
        }
    }

    public class_5716 method_32946() {
        return this.positionSource;
    }

    public int method_32948() {
        return this.range;
    }

    public boolean method_32947(class_1937 world, class_5712 event, @Nullable class_1297 entity, class_2338 pos) {
        if (worm.method_31481()) {
            return false;
        }

        if (!this.acceptEvent(world, event, entity, pos)) {
            return false;
        } else {
            // Choosing a part starts or clears its cooldown, so this step changes state even when
            // the checks after it reject the event.
            class_5709 positionSource = this.getPositionSourceForValidSegment(pos);
            if (positionSource == null) {
                return false;
            } else {
                Optional<class_2338> optional = positionSource.method_32956(world);
                if (!optional.isPresent()) {
                    return false;
                } else {
                    class_2338 blockPos = optional.get();
                    if (this.isOccluded(world, pos, blockPos)) {
                        return false;
                    } else {
                        this.playEvent(world, event, pos, blockPos, positionSource, entity);
                        return true;
                    }
                }
            }
        }
    }

    /**
     * Checks run in order and the first match refuses the event: the event tags and worm state
     * first, then, only when an entity caused the event, checks on that entity. Excluding
     * ISculkSensor sources keeps the worm and its segments from hearing themselves.
     */
    private boolean acceptEvent(class_1937 world, class_5712 event, @Nullable class_1297 entity, class_2338 pos) {
        if (!class_5698.field_28090.method_15141(event)) {
            return false;
        } else if (this.worm.method_20802() > 0) {
            return false;
        } else if (event == class_5712.field_28161) {
            return false;
        } else if (entity == null && event == class_5712.field_28165 && world.method_8320(pos).method_26215()) {
            return false;
        } else {
            if (entity != null) {
                if (class_5698.field_28091.method_15141(event) && entity.method_21749()) {
                    return false;
                }

                if (entity.method_33189()) {
                    return false;
                }

                if (entity instanceof ISculkSensor || entity instanceof class_1420 || entity.method_5869() || entity.method_31481() || entity instanceof class_1309 && ((class_1309)entity).method_29504()) {
                    return false;
                }

                if (Utils.isCreative(entity)) {
                    return false;
                }
            }

            return entity == null || !entity.method_7325();
        }

    }

    /**
     * A null entity sets the origin unless the event is field_28736 and listenForEntities is off.
     * A class_1690 or class_1688 with a player passenger is handled as that player. With no such
     * passenger, or for any other non-living entity, only the delay below is set.
     */
    private void playEvent(class_1937 world, class_5712 event, class_2338 pos, class_2338 sourcePos, class_5709 sourcePosSource, @Nullable class_1297 entity) {
        this.previousVibrationFrequency = class_5703.field_28110.getInt(event);



        if (entity == null && (event != class_5712.field_28736 || this.listenForEntities)) {
            this.setSoundOrigin(pos);
        } else if (entity instanceof class_1309 || entity instanceof class_1690 || entity instanceof class_1688) {

            if (!(entity instanceof class_1690) && !(entity instanceof class_1688)) {
                if (entity instanceof class_1657) {

                    if (!this.worm.isStage3()) {
                        this.vibrationsFelt++;
                    }
                    this.setSoundOrigin(pos);
                    if (!this.worm.targetedEntities.contains(entity) && !entity.method_31481()) {
                        // The felt count is shared by all sources and raised before this test.
                        // With maxVibrations at 5, a player becomes a target once the count
                        // reaches 6, possibly on its own first vibration, and in stage 3 at once.
                        // Other living entities are added only outside stage 3.
                        if ( this.vibrationsFelt > this.maxVibrations || this.worm.isStage3()) {
                            this.worm.targetedEntities.add((class_1657) entity);
                        }
                    }

                } else if (this.listenForEntities || Utils.isPet(entity)) {
                    if (!this.worm.isStage3()) {
                        this.vibrationsFelt++;
                    }
                    this.setSoundOrigin(pos);
                    if (!this.worm.targetedEntities.contains(entity) && !entity.method_31481() && this.vibrationsFelt > this.maxVibrations && !this.worm.isStage3()) {
                        this.worm.targetedEntities.add((class_1309) entity);
                    }
                }
            } else if (entity.method_5782()) {
                // A player riding the boat or minecart is heard as that player.
                for (class_1297 passenger : entity.method_5685()) {
                    if (passenger instanceof class_1657) {
                        // The recursive call sets the delay and emits class_5720 itself, so
                        // returning stops those steps from running twice.
                        this.playEvent(world, event, pos, sourcePos, sourcePosSource, passenger);
                        return;
                    }
                }
            } else {
                this.setSoundOrigin(pos);
            }
        }

        // The method_33106 value is square-rooted and floored into ticks. For example, 25 and 30
        // both give 5.
        this.delay = class_3532.method_15357(Math.sqrt(pos.method_33106(sourcePos, false)));
        if (world instanceof class_3218) {
            ((class_3218) world).method_32817(new class_5720(pos, sourcePosSource, this.delay));
        }
    }




    /**
     * Picks the body part nearest the centre of the event block and returns null while that part's
     * stored cooldown is above 0. The first event to pick a run-down part dims it, unlists it and
     * is still refused, so the next event succeeds. Otherwise it stores a fresh cooldown for the
     * part.
     */
    private class_5709 getPositionSourceForValidSegment(class_2338 pos) {

        Map<Double, class_1314> distances = new HashMap<Double, class_1314>();

        // Only a distance below 100 replaces this starting value.
        double minDist = 100d;

        double headDist = Utils.distanceXYZ(this.worm.method_19538(), new class_243(pos.method_10263()+0.5, pos.method_10264()+0.5, pos.method_10260()+0.5));

        // Parts are keyed by distance, so a part at exactly the same distance as an earlier one
        // replaces it.
        distances.put(headDist, this.worm);

        for (int i = 0; i < this.worm.segments.length; i++) {
            SculkWormSegmentEntity segment = this.worm.segments[i];
            double dist = Utils.distanceXYZ(segment.method_19538(), new class_243(pos.method_10263()+0.5, pos.method_10264()+0.5, pos.method_10260()+0.5));

            distances.put(dist, segment);

        }

        for (int i = 0; i < distances.keySet().toArray().length; i++) {
            double dist = (double) distances.keySet().toArray()[i];

            if (dist < minDist) {
                minDist = dist;
            }
        }



        class_1314 chosen = distances.get(minDist);

        if (activeSegments.containsKey((ISculkSensor) chosen)) {
            if (activeSegments.get((ISculkSensor) chosen) > 0) {
                return null;
            } else {
                ((ISculkSensor)chosen).deactivateSculk();
                activeSegments.remove((ISculkSensor) chosen);
                return null;
            }
        }

        // A stage-3 pick stored as 200 stays lit for the reads 200 down to 2, that is 199 ticks in
        // which delay is 0, and dims at 1.
        int cooldown = this.worm.isStage3() ? 200 : 50;
        activeSegments.put((ISculkSensor) chosen, cooldown);
        return new class_5709(chosen.method_5628());
    }





    /**
     * The line between the centres of the event and the body part counts as blocked when the
     * raycast, which tests only blocks tagged class_3481.field_28088, reports field_1332.
     */
    private boolean isOccluded(class_1937 world, class_2338 pos, class_2338 sourcePos) {
        class_239 raytrace = world.method_32880(new class_5702(class_243.method_24953(pos), class_243.method_24953(sourcePos), (blockstate) -> {
            return blockstate.method_26164(class_3481.field_28088);
        }));
        return raytrace.method_17783() == class_239.class_240.field_1332;
    }

    public int getPreviousFrequency() {
        return this.previousVibrationFrequency;
    }
    public class_2338 getVibrationOrigin() {
        return this.origin;
    }

    public void setSoundOrigin(class_2338 pos) {
        this.origin = pos;
    }

    public int getVibrationsFelt() {
        return this.vibrationsFelt;
    }
    public void setVibrationsFelt(int num) {
        this.vibrationsFelt = num;
    }
    public int getMaxVibrations() {
        return this.maxVibrations;
    }

    public boolean shouldListenForEntities() {
        return this.listenForEntities;
    }

    /**
     * Also true before any vibration has been heard, since delay starts at 0.
     */
    public boolean vibrationReachedBody() {
        return this.delay == 0;
    }

}
