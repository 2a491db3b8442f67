/*
 * Listens for vibrations on behalf of a worm entity, routes each accepted one to a free body
 * segment, and switches that segment's sculk on and off over time. method_32947 filters an event
 * through acceptEvent and an occlusion check, picks a segment with
 * getPositionSourceForValidSegment, and hands off to playEvent. playEvent records the origin,
 * raises vibrationsFelt, may add the emitter to the worm's targets and starts a delay. tick counts
 * that delay down, then walks activeSegments and decrements each segment's cooldown. Both tick and
 * method_32947 do nothing until the worm's segments array is set.
 */
package net.melnorel.worm;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1420;
import net.minecraft.class_1510;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1690;
import net.minecraft.class_1695;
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
import net.minecraft.class_5709;
import net.minecraft.class_5712;
import net.minecraft.class_5714;
import net.minecraft.class_5716;
import net.minecraft.class_5745;
import net.melnorel.help.Utils;
import net.melnorel.worm.body.SculkWormSegmentEntity;
import net.melnorel.worm.sculk.ISculkSensor;

import org.jetbrains.annotations.Nullable;

public class WormListener implements class_5714 {
    private final int range;
    private final class_5716 source;
    private final SculkWormEntity worm;

    /**
     * These are countdown ticks set by playEvent from the distance to the chosen segment: delay
     * for alerting vibrations, fakeDelay for the rest. While either is above zero, tick skips its
     * segment loop, and acceptEvent rejects events whose kind matches a running counter.
     */
    private int fakeDelay = 0;
    private int delay = 0;
    private class_2338 origin = null;
    /**
     * Each sensor segment maps to the ticks left before its sculk turns off. An entry at zero
     * stays here until tick switches its sculk off and removes it, or until
     * getPositionSourceForValidSegment clears it.
     */
    private Map<ISculkSensor, Integer> activeSegments = new HashMap<>();
    /**
     * Counts ticks since vibrationsFelt last decayed, and tick only advances it while the count is
     * positive and the worm is not in stage 3.
     */
    private int vibrationForgetTicks = 0;
    private int vibrationsFelt = 0;
    private final int maxVibrations = 6;
    /**
     * Holds the segment whose sculk tick just switched off, so that its map entry can be dropped
     * after the loop.
     */
    private ISculkSensor blackList;

    public WormListener(SculkWormEntity entity, class_5716 source, int range) {
        this.worm = entity;
        this.source = source;
        this.range = range;
    }

    @Override
    public class_5716 method_32946() {
        return this.source;
    }

    @Override
    public int method_32948() {
        return this.range;
    }

    public void tick() {
        if (this.worm.segments == null) return;

        if(this.vibrationsFelt > 0 && !this.worm.isStage3()) {
            // The post-increment compares the old value, so starting from zero the count drops on
            // the 302nd call, and then the counter restarts.
            if(this.vibrationForgetTicks++ > 20 * 15) {
                this.vibrationsFelt--;
                this.vibrationForgetTicks = 0;
            }
        }

        //activate segments in step with the roar
        if(worm.getRoarTicks() > 0)
            for (SculkWormSegmentEntity seg : worm.segments)
                if(worm.getRoarTicks() < 60 - (seg.getSegmentNum() * 5))//all worm segments roar one by one
                    activeSegments.put(seg, 50);

        // Segment updates pause while a vibration is still travelling. Both counters step down
        // together, so the loop below resumes only once both have reached zero.
        if (this.fakeDelay > 0 || this.delay > 0) {
            this.fakeDelay += (this.fakeDelay > 0 ? -1 : 0);
            this.delay += (this.delay > 0 ? -1 : 0);
            return;
        }

        // loops through active segments, activating or deactivating their sculk
        for (Map.Entry<ISculkSensor, Integer> entry : this.activeSegments.entrySet()) {
            ISculkSensor currentSegment = entry.getKey();
            int cooldownTicks = entry.getValue();

            //activate sculk
            if(!currentSegment.sculkActive() && cooldownTicks > 0) {
                // Volume is 1.0 during a roar and 0.5 otherwise, and pitch is 0.8 plus 0.2 times a
                // random float.
                Utils.playSound(null , worm.field_6002, currentSegment.blockPosReference(), class_3417.field_28081, class_3419.field_15245, worm.getRoarTicks() > 0 ? 1.0F : 0.5F , worm.field_6002.field_9229.method_43057() * 0.2F + 0.8F);
                currentSegment.activateSculk();
            }
            //deactivate it once the cooldown ran out
            else if(currentSegment.sculkActive() && cooldownTicks <= 0) {
                Utils.playSound(null, worm.field_6002, currentSegment.blockPosReference(), class_3417.field_28082, class_3419.field_15245, 0.6f, this.worm.field_6002.field_9229.method_43057() * 0.2f + 0.8f);
                currentSegment.deactivateSculk();
                // The break ends the pass after one switch-off, so at most one segment goes dark
                // per tick. Entries after it are not counted down on that tick.
                blackList = currentSegment;
                break;
            }

            // The count never drops below zero, so a zero entry stays in the map until its sculk
            // is switched off.
            activeSegments.computeIfPresent(currentSegment, (k, v) -> v <= 0 ? v : v - 1);
        }
        // The blacklisted segment is removed only after the loop, because removing an entry while
        // iterating the entry set would throw ConcurrentModificationException.
        if(blackList != null) {
            // Passing the entry's own current value makes this two-argument remove act like a
            // plain remove.
            activeSegments.remove(blackList, activeSegments.get(blackList));
            blackList = null;
        }
    }

    //called whenever vibration is felt
    public boolean method_32947(class_3218 world, class_5712 event, class_5712.class_7397 emitter, class_243 vec) {
        if(this.worm.segments == null) return false; //segments not initialized yet, do nothing.

        class_1297 entity = emitter.comp_713();
        class_2338 pos = new class_2338(vec);
        boolean explosion = event == class_5712.field_28178;
        // Pets from Utils.isPet count as players here, so they raise vibrationsFelt and can become
        // targets.
        boolean player = entity != null && (entity instanceof class_1657 || Utils.isPet(entity));
        boolean nonPlayerButCare = entity != null && (entity instanceof class_1695 || entity instanceof class_1690);
        // payAttention selects which counter acceptEvent checks: delay for alerting sources,
        // fakeDelay for everything else.
        boolean payAttention = explosion || player || nonPlayerButCare;

        if(!acceptEvent(world, event, entity, pos, payAttention)) return false;//filters vibrations

        // When the emitter is a class_1676 whose method_24921 result is a player, the vibration is
        // credited to that player. This happens after acceptEvent, so filtering still judged the
        // original emitter.
        if (entity instanceof class_1676 && ((class_1676) entity).method_24921() instanceof class_1657) {
            player = true;
            entity = ((class_1676) entity).method_24921();
        }

        class_5709 positionSource = getPositionSourceForValidSegment(pos);//check if any segment can take more calls

        if(positionSource == null) return false;
        Optional<class_243> sourceVec = positionSource.method_32956(world);
        if(sourceVec.isEmpty())
            return false;// completely abort now.

        class_2338 sourcePos = new class_2338(sourceVec.get());//parsed only to make checks
        // This check runs from the vibration to the chosen segment, while acceptEvent already
        // checked toward the worm's own block position. The cooldown set during selection stays in
        // place even if this rejects the vibration.
        boolean isOccluded = this.isOccluded(world, pos, sourcePos);

        if(isOccluded) return false;//no call can pass through walls.

        // Explosions and cared-about non-players are merged into one flag, and massiveBuildup is
        // always false on this path.
        return playEvent(world, pos, positionSource, entity, player, nonPlayerButCare || explosion, false);
    }

    //registers the vibration and sends a vibration particle to the listening segment
    public boolean playEvent(class_3218 world, class_2338 pos, class_5716 source, class_1297 ent, boolean player, boolean nonPlayerIShouldCareAbout, boolean massiveBuildup) {
        boolean alert = player || (nonPlayerIShouldCareAbout || massiveBuildup);
        // The non-player branch wins over the player branch, so an explosion emitted by a player
        // only moves the origin and never adds to vibrationsFelt.
        if(nonPlayerIShouldCareAbout) {
            setSoundOrigin(pos);
        }
        else  if (player) {
            if(!this.worm.isStage3()) {
                // massiveBuildup adds 4 instead of 1, and the sum is capped, so 4 plus 4 gives 6.
                vibrationsFelt += massiveBuildup ? 4 : 1;
                vibrationsFelt = Math.min(vibrationsFelt, maxVibrations);
            }

            setSoundOrigin(pos);
            // A new target needs a full count of 6 or stage 3, an acceptable position and a valid
            // mode. The cast assumes the entity is a class_1309.
            if(!this.worm.targetedEntities.contains(ent) && !Utils.inInvalidMode(ent) && (vibrationsFelt >= maxVibrations || this.worm.isStage3()) && this.worm.isInAcceptablePosition(pos))
                this.worm.targetedEntities.add((class_1309) ent);
        }
        // The call assumes that the position is present, which the caller checked for the same
        // source just before.
        int dist = class_3532.method_15357(Math.sqrt(pos.method_19770(source.method_32956(world).get())));
        if (alert) this.delay = dist;
        else this.fakeDelay = dist;

        // The particle starts half a block above the vibration's block and carries the same delay
        // that was just stored.
        world.method_14199(new class_5745(source, alert ? this.delay : this.fakeDelay), pos.method_10263(), pos.method_10264() + 0.5F, pos.method_10260(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
        return true;
    }

    //filter out vibrations
    private boolean acceptEvent(class_1937 world, class_5712 event, @Nullable class_1297 entity, class_2338 pos, boolean alert) {
        if (!event.method_40156(class_5698.field_28090)) {
            return false;
        } else if(event == class_5712.field_28161) return false;
        else if (event == class_5712.field_28165 && entity == null && world.method_8320(pos).method_26215()) return false;
        else if (this.isOccluded(world, pos, this.worm.method_24515())) return false;
        else {
            // Entity rules apply only when an emitter exists, so emitter-less events skip straight
            // to the delay and stage checks.
            if (entity != null) {
                if (event.method_40156(class_5698.field_28091) && entity.method_21749()) return false;
                if (entity.method_33189()) return false;
                if (entity instanceof class_1542 || entity instanceof class_1510) return false;
                if (Utils.inInvalidMode(entity) || Utils.isInfected(entity)) return false;
                // Entities of class_1420 get through only when method_43048(10) returns 0.
                if (entity instanceof class_1420 && world.field_9229.method_43048(10) != 0) return false;
            }
            // In stage 3 every event must also pass the same method_43048(10) == 0 roll.
            return (alert ? this.delay <= 0 : this.fakeDelay <= 0) && (!this.worm.isStage3() || this.worm.isStage3() && world.field_9229.method_43048(10) == 0);
        }
    }

    //gets closest inactive segment as position source
    private class_5709 getPositionSourceForValidSegment(class_2338 pos) {
        // Bodies are keyed by distance, so two bodies at exactly equal distance share one key and
        // the later one replaces the earlier.
        Map<Double, class_1314> distances = new HashMap<>();
        // Only distances below this 100.0 start value can become minDist.
        double minDist = 100.0;
        double distFromHead = Utils.distanceXYZ(this.worm.method_19538(), new class_243(pos.method_10263()+0.5D, pos.method_10264()+0.5D, pos.method_10260()+0.5D));
        // The head is a candidate like any segment, and the casts below treat it as an
        // ISculkSensor.
        distances.put(distFromHead, this.worm);
        for (int i = 0; i < this.worm.segments.length; i++) {
            SculkWormSegmentEntity segment = this.worm.segments[i];
            double dist = Utils.distanceXYZ(segment.method_19538(), new class_243(pos.method_10263()+0.5D, pos.method_10264()+0.5D, pos.method_10260()+0.5D));
            distances.put(dist, segment);
        }
        for (int i = 0; i < distances.keySet().toArray().length; i++) { //gets smallest distance from set
            double dist = (double) distances.keySet().toArray()[i];
            if (dist < minDist) minDist = dist;
        }
        boolean closestTaken = false;
        class_1314 chosen = distances.get(minDist);
        // A positive cooldown marks the closest body as taken. A spent cooldown switches it off
        // and drops its entry, but it still counts as taken, so the fallback search runs.
        if(activeSegments.containsKey((ISculkSensor) chosen)){
            if(activeSegments.get((ISculkSensor) chosen) > 0) closestTaken = true;
            else {
                ((ISculkSensor) chosen).deactivateSculk();
                activeSegments.remove((ISculkSensor) chosen);
                closestTaken = true;
            }
        }
        boolean found = false;
        if(closestTaken) {
            // The fallback walks HashMap order, not distance order, and takes the first body whose
            // sculk is off.
            for (Double distance : distances.keySet()) {
                if (!((ISculkSensor) distances.get(distance)).sculkActive()) {
                    chosen = distances.get(distance);
                    found = true;
                    break;
                }
            }
        }
        if (found) closestTaken = false;
        if(closestTaken)
            return null;//no source can be found when none of the segments are available.

        // tick counts this cooldown down, so in stage 3 a segment stays lit four times as long
        // (200 against 50).
        int cooldown = this.worm.isStage3() ? 200 : 50;
        activeSegments.put((ISculkSensor) chosen, cooldown);
        // The cooldown is stored before this check, so a chosen body whose sculk is still on gets
        // its timer refreshed but yields no source.
        if ((chosen instanceof ISculkSensor) && ((ISculkSensor) chosen).sculkActive())
            return null; //chosen segment is still active
        return new class_5709(chosen, 0.0f);
    }

    //check if any vibration-occluding blocks lie between the two positions
    private boolean isOccluded(class_1937 world, class_2338 pos, class_2338 with) {
        class_239 rayCast = world.method_32880(new class_5702(class_243.method_24953(pos), class_243.method_24953(with), (state) -> {
            return state.method_26164(class_3481.field_28088);
        }));
        return rayCast.method_17783() == class_239.class_240.field_1332;
    }

    public class_2338 getVibrationOrigin() { return this.origin; }
    public void setSoundOrigin(class_2338 pos) {
        this.origin = pos;
    }
    public int getVibrationsFelt() { return this.vibrationsFelt; }
    /**
     * Any caller that resets this counter delays the next decay of vibrationsFelt by a further 301
     * ticks.
     */
    public void resetForgetTicks() { this.vibrationForgetTicks = 0; }
    /**
     * Unlike playEvent, this setter does not clamp the value to maxVibrations.
     */
    public void setVibrationsFelt(int num) { this.vibrationsFelt = num; }
    public int getMaxVibrations() { return this.maxVibrations; }
    /**
     * This is true once tick has counted delay to zero, or if delay was never set, and it ignores
     * fakeDelay.
     */
    public boolean vibrationReachedBody() { return this.delay == 0; }
}
