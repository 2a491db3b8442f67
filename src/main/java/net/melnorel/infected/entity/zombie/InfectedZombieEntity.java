/*
 * A zombie subtype that also acts as an ISculkSensor, whose sensor state is the synced HAS_TARGET
 * flag. Each tick the glow brightness pulses for getBrightness on every side. When field_9236 is
 * false, the tick also counts down infectCooldown and runs the InfectedZombieDigger. It then sets
 * the flag when a target exists and clears it when none does, and drops a target that is removed,
 * in an invalid mode per Utils, or over 40 blocks away. The digger's predicate ties digging to a
 * held pickaxe, the flag and a game rule, so the flag feeds back into digging.
 */
package net.melnorel.infected.entity.zombie;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1368;
import net.minecraft.class_1394;
import net.minecraft.class_1396;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1481;
import net.minecraft.class_1590;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3614;
import net.minecraft.class_3988;
import net.melnorel.help.Utils;
import net.melnorel.worm.sculk.ISculkSensor;

public class InfectedZombieEntity extends class_1642 implements ISculkSensor {

    private float glowBrightness = 0.0F;
    private boolean glowBack = false;
    private final InfectedZombieDigger digger;
    private int infectCooldown = 0;
    /**
     * Synced flag created in the static block and given a default of false in method_5693;
     * activateSculk, deactivateSculk and sculkActive all read or write it.
     */
    public static final class_2940<Boolean> HAS_TARGET;

    public InfectedZombieEntity(class_1299<? extends class_1642> entityType, class_1937 world) {
        super(entityType, world);
        // Digging needs a class_1810 (pickaxe, per the digger's own check) in method_6047,
        // method_5799 and method_6109 both false, the sculk flag set, and game rule field_19388
        // enabled.
        this.digger = new InfectedZombieDigger(this, (zombie) ->
                (zombie.method_6047().method_7909() instanceof class_1810) &&
                        !zombie.method_5799() &&
                        zombie.sculkActive() &&
                        !zombie.method_6109() &&
                        world.method_8450().method_8355(class_1928.field_19388));
        this.field_6194 = 8;
    }

    @Override
    protected void method_5693() {
        this.field_6011.method_12784(HAS_TARGET, false);
        super.method_5693();
    }

    /**
     * Targeting puts Utils.sculkClasses first, with method_6318 given class_1590. Next comes
     * class_1657, then class_3988 and class_1439 sharing number 4, and last class_1481 filtered by
     * field_6921.
     */
    protected void method_7208() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1396(this, 1.0D, false));
        this.field_6201.method_6277(6, new class_1368(this, 1.0D, true, 4, this::method_7211));
        this.field_6201.method_6277(7, new class_1394(this, 1.0D));
        this.field_6185.method_6277(1, new class_1399(this, Utils.sculkClasses).method_6318(class_1590.class));
        this.field_6185.method_6277(3, new class_1400(this, class_1657.class, false));
        this.field_6185.method_6277(4, new class_1400(this, class_3988.class, false));
        this.field_6185.method_6277(4, new class_1400(this, class_1439.class, true));
        this.field_6185.method_6277(5, new class_1400(this, class_1481.class, 10, true, false, class_1481.field_6921));
    }

    public boolean method_5874(class_3218 world, class_1309 entity) {
        return true;
    }

    /**
     * Used by the digger to refuse a tick of digging. A block counts when it is one of
     * Utils.strongBlocks or its material is in Utils.damagingMaterials. A null pos is never
     * blacklisted.
     */
    public static boolean isBlacklistedBlock(class_1937 world, class_2338 pos) {
        if (pos == null)
            return false;
        class_2680 state = world.method_8320(pos);
        for (class_2248 block : Utils.strongBlocks)
            if (state.method_26204() == block)
                return true;
        for (class_3614 material : Utils.damagingMaterials)
            if (state.method_26207() == material)
                return true;
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Rises 0.02 per tick to 1.0, then falls 0.01 per tick to 0.2, so a cycle is about 40
        // ticks up and 80 down. The clamp keeps the value within 0 to 1.
        if (glowBack) {
            glowBrightness -= 0.01F;
            if (glowBrightness <= 0.2)
                glowBack = false;
        }
        else {
            glowBrightness += 0.02F;
            if (glowBrightness >= 1.0F)
                glowBack = true;
        }
        glowBrightness = class_3532.method_15363(glowBrightness, 0.0F, 1.0F);
        if (!this.field_6002.field_9236) {
            if (infectCooldown > 0)
                infectCooldown--;
            // The digger runs before the flag is updated, so its predicate sees the previous
            // tick's flag.
            digger.tickDigger();
            if (method_5968() != null && !sculkActive()) {
                activateSculk();
            }
            else if (method_5968() == null && sculkActive()) {
                deactivateSculk();
            }

            // Clearing the target here leaves the flag set until the next tick's check turns it
            // off.
            if (method_5968() != null && (
                    method_5968().method_31481() ||
                    (method_5968() != null && Utils.inInvalidMode(method_5968())) ||
                    (method_5968() != null && Utils.distanceXYZ(this.method_24515(), method_5968().method_24515()) > 40)
           )) {
                this.method_5980(null);
            }
        }
    }

    @Override
    public boolean method_5643(class_1282 damageSource, float amount) {
        return super.method_5643(damageSource, amount);
    }

    protected boolean method_7209() {
        return false;
    }

    /**
     * Current pulse value, between 0 and 1.
     */
    public float getBrightness() {
        return this.glowBrightness;
    }

    @Override
    public void activateSculk() {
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

    @Override
    public class_2338 blockPosReference() {
        return this.method_24515();
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        // After normal death handling, a 1-in-12 roll with game rule field_19391 on drops one or
        // two field_38746; method_43048(2) adds 0 or 1.
        if (field_5974.method_43048(12) == 0 && field_6002.method_8450().method_8355(class_1928.field_19391))
            method_5699(new class_1799(class_1802.field_38746, 1 + field_5974.method_43048(2)), 0.1F);
    }

    @Override
    public boolean removalReference() {
        return this.method_31481();
    }

    static {
        HAS_TARGET = class_2945.method_12791(InfectedZombieEntity.class, class_2943.field_13323);
    }
}
