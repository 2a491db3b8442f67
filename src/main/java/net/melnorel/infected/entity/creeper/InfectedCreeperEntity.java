/*
 * Creeper variant that, once its fuse reaches the maximum, covers nearby exposed blocks in sculk
 * and infects uninfected living mobs within the explosion radius. It reads the fuse values through
 * CreeperEntityAccessor. Three tracked booleans carry its state. HAS_TARGET mirrors whether
 * method_5968 returns a target, and is set only when the world's field_9236 is false. DETECTED
 * marks that a full ear-roll sequence has finished. EMITTING is set while the fuse is near its
 * end. Each tick, method_5773 infects if due, refreshes EMITTING, oscillates glowBrightness,
 * mirrors it into earBrightness while HAS_TARGET holds, and advances the ear roll until DETECTED
 * is set; the getters expose these values.
 */
package net.melnorel.infected.entity.creeper;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1389;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1547;
import net.minecraft.class_1548;
import net.minecraft.class_1549;
import net.minecraft.class_1628;
import net.minecraft.class_1639;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_5778;
import net.minecraft.class_6862;
import net.melnorel.SculkWorm;
import net.melnorel.SculkWormClient;
import net.melnorel.block.SculkTrapBlock;
import net.melnorel.help.Utils;
import net.melnorel.mixin.CreeperEntityAccessor;
import net.melnorel.worm.sculk.ISculkSensor;

public class InfectedCreeperEntity extends class_1548 implements ISculkSensor {
    /**
     * This rises by 0.02 per tick up to 1, then falls by 0.01 per tick down to 0.2 and turns
     * again. A rise from 0.2 therefore takes about 40 ticks and the fall about 80.
     */
    private float glowBrightness = 0;
    private boolean glowBack = false;
    /**
     * This equals glowBrightness while sculkActive holds, and is reset to 0 once it stops.
     */
    private float earBrightness = 0;
    private float earsYaw = 0;
    /**
     * Together with earsYaw and rolls, this drives the ear roll in method_5773. The roll resets
     * all three to fresh values after six swings.
     */
    private boolean rollBack = false;
    private int rolls = 0;

    /**
     * All three keys use the field_13323 handler and start false in method_5693.
     */
    public static final class_2940<Boolean> HAS_TARGET = class_2945.method_12791(InfectedCreeperEntity.class, class_2943.field_13323);
    public static final class_2940<Boolean> DETECTED = class_2945.method_12791(InfectedCreeperEntity.class, class_2943.field_13323);
    public static final class_2940<Boolean> EMITTING = class_2945.method_12791(InfectedCreeperEntity.class, class_2943.field_13323);


    public InfectedCreeperEntity(class_1299<? extends class_1548> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 8;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1389(this));
        this.field_6201.method_6277(4, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(6, new class_1376(this));
        // Each of the four priority-1 goals accepts only mobs that Utils.isInfected rejects. The
        // class_1547 goal also excludes class_1639 instances, and the class_1628 goal excludes
        // class_1549 instances.
        this.field_6185.method_6277(1, new class_1400<>(this, class_1642.class, false, ent -> !Utils.isInfected((class_1308) ent)));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1548.class, false, ent -> !Utils.isInfected((class_1308) ent)));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1547.class, false, ent -> !Utils.isInfected((class_1308) ent) && !(ent instanceof class_1639)));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1628.class, false, ent -> !Utils.isInfected((class_1308) ent) && !(ent instanceof class_1549)));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        this.field_6185.method_6277(3, new class_1399(this, Utils.sculkClasses));
    }

    @Override
    protected void method_5693() {
        this.field_6011.method_12784(HAS_TARGET, false);
        this.field_6011.method_12784(DETECTED, false);
        this.field_6011.method_12784(EMITTING, false);
        super.method_5693();
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Fuse at or above max infects. Emission runs while the fuse is at or above max-3: it
        // starts 3 ticks earlier and stops when the fuse winds back down.
        if (shouldExplode()) infect();
        // EMITTING is rewritten every tick, so it turns false again as soon as the fuse drops
        // below the maximum minus 3.
        method_5841().method_12778(EMITTING, shouldEmit());


        //rising and falling glowBrightness
        if (this.glowBack) {
            this.glowBrightness -= 0.01f;
            if (this.glowBrightness <= 0.2) {
                this.glowBack = false;
            }
        } else {
            this.glowBrightness += 0.02f;
            if (this.glowBrightness >= 1) {
                this.glowBack = true;
            }
        }

        // Twenty particles spawn per tick. Each axis offset is method_43057 times 3 with an
        // independently drawn sign, measured from the block position method_24515 rather than from
        // the exact entity position.
        if (field_6002.field_9236 && method_5841().method_12789(EMITTING)) {
            class_2338 pos = method_24515();
            for (int i = 0; i < 20; i++) {
                double x = field_6002.field_9229.method_43057() * 3 * (field_6002.field_9229.method_43056() ? -1 : 1);
                double z = field_6002.field_9229.method_43057() * 3 * (field_6002.field_9229.method_43056() ? -1 : 1);
                double y = field_6002.field_9229.method_43057() * 3 * (field_6002.field_9229.method_43056() ? -1 : 1);
                field_6002.method_8406(SculkWormClient.SCULK_EXPLOSION, pos.method_10263() + x, pos.method_10264() + y, pos.method_10260() + z, 0, 0, 0);
            }
        }

        //keep the glow within bounds
        glowBrightness = class_3532.method_15363(glowBrightness, 0.0F, 1.0F);

        if (sculkActive()) earBrightness = glowBrightness;
        else if (earBrightness != 0) {
            earBrightness = 0;
            // Clearing DETECTED lets the ear roll run again the next time HAS_TARGET becomes true.
            if (!field_6002.field_9236) setDetected(false);
        }

        //activate rolling motion, if not detected already
        if (sculkActive() && !detected()) {
            // Each completed swing lowers both the turn-around limit and the step by 3. Tracing
            // from earsYaw 0 with rollBack false: 26, then 52 > 45, so the direction flips and
            // rolls becomes 1. With step 23 and limit 42 the yaw goes 29, 6, −17, −40, −63 < −42
            // and flips again.
            int goal = 45;
            int inc = 26;
            for (int i = 0; i < rolls; i++) {
                inc -= 3;
                goal -= 3;
            }
            earsYaw += rollBack ? -inc : inc;
            // Because && binds tighter than ||, this tests the limit that matches the current
            // direction.
            if (rollBack && earsYaw < -goal || !rollBack && earsYaw > goal) {
                rollBack = !rollBack;
                rolls++;
                // After the sixth turn the yaw resets to 0, a random direction is drawn, and
                // DETECTED is set. This stops the roll until DETECTED is cleared.
                if (rolls >= 6) {
                    rolls = 0;
                    rollBack = field_5974.method_43056();
                    earsYaw = 0;
                    setDetected(true);
                }
            }
        }
        // HAS_TARGET changes only on a transition, so the sound in activateSculk plays once each
        // time a target is gained.
        if (!(field_6002.field_9236)) {
            if (method_5968() != null && !sculkActive()) activateSculk();
            else if (method_5968() == null && sculkActive()) deactivateSculk();

            if (method_5968() != null && (Utils.inInvalidMode(method_5968()))) {
                // Clearing the target here leads to deactivateSculk on the next tick, via the null
                // check above.
                method_5980(null);
            }
        }
    }

    public float getEarsYaw(){
        return earsYaw;
    }

    public float getBrightness(){
        return glowBrightness;
    }

    public float getEarBrightness(){
        return earBrightness;
    }

    private int getFuseTime(){
        // The fuse values come through the mixin accessor, since the parent class's own fields are
        // not read directly here.
        return ((CreeperEntityAccessor)this).getCurrentFuseTime();
    }

    private int getMaxFuseTime(){
        return ((CreeperEntityAccessor)this).getTotalFuseTime();
    }

    private int getExplosionRadius(){
        return ((CreeperEntityAccessor)this).getExplosionRadius();
    }

    public boolean shouldExplode(){
        return getFuseTime() >= getMaxFuseTime();
    }
    public boolean shouldEmit(){
        return getFuseTime() >= getMaxFuseTime() - 3;
    }

    /**
     * This does nothing when field_9236 is set. Otherwise it samples 300 random positions around
     * the position from method_10087(2), limited by the explosion radius minus 1.
     */
    public void infect(){
        if(field_6002.field_9236) return;
        //spread sculk around explosion radius
        Iterator<class_2338> iterator = class_2338.method_34848(this.field_5974, 300, this.method_24515().method_10087(2), getExplosionRadius() - 1).iterator();
        while (iterator.hasNext()) {
            class_2338 blockPos = iterator.next();
            // Positions that Utils.canPassThrough accepts, or that Utils.isExposed rejects, are
            // skipped. A survivor gets the block conversion on a draw of 0 from method_43048(2),
            // then always gets the vein pass. Once converted to field_37568, the vein pass adds
            // nothing around that position.
            if(Utils.canPassThrough(field_6002.method_8320(blockPos).method_26204()) || !Utils.isExposed(field_6002, blockPos)) continue;
            if(field_5974.method_43048(2) == 0) spreadSculk(blockPos, false);
            spreadSculk(blockPos, true);
        }
        //play sound
        Utils.playSound(null, field_6002, method_24515(), class_3417.field_37364, class_3419.field_15245, 8.0F, 0.8F + field_5974.method_43057()/3.0F);

        //get all nearby entities within explosion radius
        List<class_1297> list = field_6002.method_8333(this, this.method_5829().method_1014(getExplosionRadius() + 2), p -> {
            return p instanceof class_1309;
        });
        //infect all mobs within explosion radius
        for(class_1297 ent : list){
            if(Utils.isUninfectedMob((class_1309) ent)){
                Utils.infectMob(this.field_6002, (class_1308) ent);
            }
        }
    }

    public void spreadSculk(class_2338 pos, boolean vein){
        if(vein){
            // For each empty neighbour, method_33362 of class_5778 is asked for a state facing
            // back toward pos. It is placed with flag 2 only when the result is non-null and
            // method_9581 is false for the default state of the block at pos.
            for(class_2350 direction : class_2350.values()){
                class_2680 offsetBlockState = field_6002.method_8320(pos.method_10093(direction));

                if(offsetBlockState.method_26215() && field_6002.method_8320(pos).method_26204() != class_2246.field_37568) {
                    class_2680 newState = ((class_5778) class_2246.field_37569).method_33362(offsetBlockState, field_6002, pos.method_10093(direction), direction.method_10153());
                    if (newState != null && !class_5778.method_9581(field_6002.method_8320(pos).method_26204().method_9564())) {
                        field_6002.method_8652(pos.method_10093(direction), newState, 2);
                    }
                }
            }
        }else{
            // Any field_37569 neighbour ends the conversion at once, before the tag check, leaving
            // pos unchanged.
            for(class_2350 dir : class_2350.values()){
                class_2680 offsetBlockState = field_6002.method_8320(pos.method_10093(dir));
                if(offsetBlockState.method_26204() == class_2246.field_37569){
                    //leave blocks next to veins untouched
                    return;
                }
            }

            //check if something is above
            boolean clearAbove = true;
            // This checks offsets 1 through 7 from method_10086 and stops at the first one that
            // Utils.canPassThrough rejects.
            for(int i = 1; i < 8; i++){
                boolean clear = Utils.canPassThrough(field_6002.method_8320(pos.method_10086(i)).method_26204());
                if(!clear) {
                    clearAbove = false;
                    break;
                }
            }

            Predicate<class_6862<class_2248>> predicate = (blockTag) -> blockTag == class_3481.field_37399;
            // Only blocks carrying tag field_37399 change. A draw of 0 from method_43048(40) with
            // clearAbove true places a SCULK_TRAP with DISARMED false; every other case places
            // field_37568.
            if(field_6002.method_8320(pos).method_40144().anyMatch(predicate)) {
                if(field_5974.method_43048(40) == 0 && clearAbove) {
                    field_6002.method_8501(pos, SculkWorm.SCULK_TRAP.method_9564().method_11657(SculkTrapBlock.DISARMED, false));
                }else{
                    field_6002.method_8501(pos, class_2246.field_37568.method_9564());
                }
            }
        }
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        // A drop needs both a draw of 0 from method_43048(12) and the field_19391 value of
        // method_8450 to be true. It yields 1 + method_43048(2) of field_38746.
        if (field_5974.method_43048(12) == 0 && field_6002.method_8450().method_8355(class_1928.field_19391)) {
            this.method_5699(new class_1799(class_1802.field_38746, 1 + field_5974.method_43048(2)), 0.1f);
        }
    }

    @Override
    public void activateSculk() {
        // The pitch is 1.5 plus a third of a method_43057 draw, so it varies between activations.
        Utils.playSound(this, field_6002, method_24515(), class_3417.field_28081, class_3419.field_15251, 0.7f, 1.5f + field_5974.method_43057() / 3.0f);
        this.method_5841().method_12778(HAS_TARGET, true);
    }

    @Override
    public void deactivateSculk() {
        this.method_5841().method_12778(HAS_TARGET, false);
    }

    @Override
    public boolean sculkActive() {
        return this.method_5841().method_12789(HAS_TARGET);
    }
    public boolean detected(){
        return this.method_5841().method_12789(DETECTED);
    }
    public void setDetected(boolean b){
        this.method_5841().method_12778(DETECTED, b);
    }

    @Override
    public class_2338 blockPosReference() {
        return method_24515();
    }

    @Override
    public boolean removalReference() {
        return this.method_31481();
    }

    @Override
    public boolean method_5974(double distanceSquared) {
        // This returns true only when distanceSquared exceeds 64 × 64 = 4096.
        double d = 64.0;
        return distanceSquared > d * d;
    }
}
