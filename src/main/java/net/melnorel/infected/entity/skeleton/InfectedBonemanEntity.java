/*
 * A skeleton variant that switches between a bow mode and a bare-handed mode through a synced
 * CRAZY flag. Its arrows give the target a status effect. On the server, every tick checks whether
 * the current target has that effect: gaining it turns sculk mode on (empty main hand, faster
 * movement, a sound), and losing it turns the mode off. Every tick, on both sides, it also
 * advances a 1-to-12 crown frame counter and a pulsing brightness, which getFrame and
 * getBrightness read. The ISculkSensor methods expose the mode flag, the block position and the
 * removal state.
 */
package net.melnorel.infected.entity.skeleton;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1344;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1384;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1481;
import net.minecraft.class_1613;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.melnorel.help.Utils;
import net.melnorel.worm.sculk.ISculkSensor;

public class InfectedBonemanEntity extends class_1613 implements ISculkSensor {

    /**
     * Pulses between about 0.2 and 1. Rising by 0.02 per tick from 0.2 to 1 takes about 40 ticks,
     * and falling by 0.01 back to 0.2 takes about 80; glowBack picks the direction. This value and
     * frame are not synced; each side computes its own.
     */
    private float glowBrightness = 0f;
    private boolean glowBack = false;
    private int frame = 1;

    /**
     * As tracked data, its value reaches clients, so sculkActive() gives the same answer there as
     * on the server.
     */
    public static final class_2940<Boolean> CRAZY;

    public InfectedBonemanEntity(class_1299<? extends class_1613> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 8;
    }

    @Override
    protected void method_5693() {
        // Starts false, so every new skeleton begins in bow mode.
        this.field_6011.method_12784(CRAZY, false);
        super.method_5693();
    }

    /**
     * The inherited goal setup is not called, so only these goals are used. Lower numbers rank
     * higher, so the player target goal (2) outranks the two goals at priority 3.
     */
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1384(this));
        this.field_6201.method_6277(3, new class_1344(this, 1.0D));
        this.field_6201.method_6277(5, new class_1394(this, 1.0D));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(6, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this, Utils.sculkClasses));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
        this.field_6185.method_6277(3, new class_1400(this, class_1439.class, true));
        this.field_6185.method_6277(3, new class_1400(this, class_1481.class, 10, true, false, class_1481.field_6921));
    }

    @Override
    public void method_5773(){
        super.method_5773();
        // advance the crown animation frame every third tick
        if (field_6002.method_8510()%3==0){
            // The counter follows world time rather than the entity's age, so all of these
            // skeletons in a world stay in step; 12 frames of 3 ticks each make a 36-tick cycle.
            frame++;
            if (frame>12){
                frame=1;
            }
            frame = class_3532.method_15340(frame,1,12);
        }
        if (glowBack){
            glowBrightness-=0.01f;
            if (glowBrightness<=0.2){
                glowBack=false;
            }
        }else{
            glowBrightness+=0.02f;
            if (glowBrightness>=1f){
                glowBack=true;
            }
        }
        // The clamp keeps the last step inside [0, 1]; for example, 0.99 + 0.02 becomes 1.
        glowBrightness = class_3532.method_15363(glowBrightness,0,1);
        // Mode switching runs only on the server; clients learn the result through CRAZY.
        if (!this.field_6002.field_9236) {
            this.serverTick();
        }
    }

    public void serverTick() {
        boolean hasTargetAndIsDark = this.method_5968() != null && this.method_5968().method_6059(class_1294.field_38092);
        // Acts only when the state changes, so the activation sound plays once per switch and not
        // on every tick.
        if (hasTargetAndIsDark && !this.sculkActive()) {
            this.activateSculk();
        } else if (!hasTargetAndIsDark && this.sculkActive()) {
            this.deactivateSculk();
        }
        if (this.method_5968()!=null) {
            // Clearing the target here also means the next serverTick finds no target and turns
            // sculk mode off.
            if (Utils.inInvalidMode(this.method_5968())){
                this.method_5980(null);
            }
        }
    }

    private void updateWeapon(boolean crazy) {
        // Crazy mode leaves the main hand empty, while normal mode gets a fresh
        // class_1802.field_8102 stack; method_6997 runs right after, once the new hand item is in
        // place.
        this.method_5673(class_1304.field_6173, crazy ? class_1799.field_8037 : new class_1799(class_1802.field_8102));
        this.method_6997();
        // Base movement speed becomes 0.28 in crazy mode and goes back to 0.25 otherwise.
        this.method_5996(class_5134.field_23719).method_6192(crazy ? 0.28d : 0.25d);
    }

    public float getBrightness() {
        return this.glowBrightness;
    }
    public int getFrame() {
        return this.frame;
    }

    protected class_3414 method_5994() {
        return class_3417.field_15041;
    }

    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_14805;
    }

    protected class_3414 method_6002() {
        return class_3417.field_14771;
    }

    public void method_7105(class_1309 target, float pullProgress) {
        class_1799 itemStack = this.method_18808(this.method_5998(class_1675.method_18812(this, class_1802.field_8102)));
        class_1665 persistentProjectileEntity = this.method_6996(itemStack, pullProgress);
        double dx = target.method_23317() - this.method_23317();
        // Aims at one third of the target's height, measured from the arrow's own y.
        double dy = target.method_23323(1.0 / 3.0) - persistentProjectileEntity.method_23318();
        double dz = target.method_23321() - this.method_23321();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // Adds 20% of the horizontal distance to dy to arc the shot; a target 10 blocks away adds
        // 2. Spread is 14 minus three times the difficulty id, giving 14, 11, 8 and 5 from
        // peaceful to hard.
        persistentProjectileEntity.method_7485(dx, dy + horizontalDistance * 0.20000000298023224, dz, 1.6F, 14 - this.field_6002.method_8407().method_5461() * 3);
        // Pitch is 1 divided by a value from 0.8 to 1.2, so it falls between about 0.83 and 1.25.
        this.method_5783(class_3417.field_14633, 1.0F, 1.0F / (this.method_6051().method_43057() * 0.4F + 0.8F));
        ((class_1667) persistentProjectileEntity).method_7463(new class_1293(class_1294.field_38092, 300,0,false,true));
        // The effect added above lasts 300 ticks at amplifier 0, and a target that carries it is
        // what switches serverTick into sculk mode.
        this.field_6002.method_8649(persistentProjectileEntity);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        if (!field_6002.method_8450().method_8355(class_1928.field_19391)) {
            return;
        }
        // The rolls are exclusive: 1 in 12 drops the first item, and otherwise 1 in 4 drops one or
        // two of the second item, in 11/48 of deaths, about 22.9%.
        if (field_5974.method_43048(12) == 0) {
            method_5699(new class_1799(class_1802.field_38746, 1), 0.1f);
        }else if (field_5974.method_43048(4) == 0) {
            method_5699(new class_1799(class_1802.field_8606, 1+field_5974.method_43048(2)), 0.1f);
        }
    }

    @Override
    public void activateSculk() {
        this.method_5841().method_12778(CRAZY, true);
        this.updateWeapon(true);
        // Pitch is 1.4 plus a random value in [0, 1), so it ranges from 1.4 to 2.4; deactivation
        // plays no sound.
        Utils.playSound(this, this.field_6002, this.method_24515(), class_3417.field_14686, class_3419.field_15251, 1.0f, 1.4f + this.field_5974.method_43057());
    }

    @Override
    public void deactivateSculk() {
        this.method_5841().method_12778(CRAZY, false);
        this.updateWeapon(false);
    }

    @Override
    public boolean sculkActive() {
        // Reads the synced flag, so the result holds on clients as well as on the server.
        return this.method_5841().method_12789(CRAZY);
    }

    @Override
    public class_2338 blockPosReference() {
        return this.method_24515();
    }

    @Override
    public boolean removalReference() {
        return this.method_31481();
    }

    static {
        // Runs when the class loads, before any instance calls method_5693 to start tracking the
        // key.
        CRAZY = class_2945.method_12791(InfectedBonemanEntity.class, class_2943.field_13323);
    }
}
