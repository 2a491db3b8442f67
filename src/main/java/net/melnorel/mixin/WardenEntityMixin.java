/*
 * Injects into class_7260 to keep a boolean CONSTRICT flag and a BODY_PITCH float in the entity's
 * data tracker, and to set that flag from the passability of nearby blocks. Each tick on the side
 * where field_9236 is false runs isCrunched, updates the flag, and hands it to
 * WardenData.animateWardenForConstriction. While the flag is set, the entity reports fixed smaller
 * dimensions and swaps between two class_4050 poses. It also emits particles and sounds from the
 * block overhead when it moves. Separately, it rejects ISculkSensor targets, replaces the
 * attribute builder and cancels suffocation damage in passable blocks.
 */
package net.melnorel.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7260;
import net.melnorel.help.Utils;
import net.melnorel.warden.WardenData;
import net.melnorel.worm.sculk.ISculkSensor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_7260.class)
public class WardenEntityMixin{
    /**
     * Runs after the original check, so an ISculkSensor entity is rejected whatever the original
     * returned; other entities keep the original result.
     */
    @Inject(method = "isValidTarget", at = @At(value = "RETURN"), cancellable = true)
    public void isValidTargetMixin(class_1297 entity, CallbackInfoReturnable<Boolean> info) {
        if (entity != null && entity instanceof ISculkSensor) info.setReturnValue(false);
    }

    @Inject(method = "addAttributes", at = @At(value = "RETURN"), cancellable = true)
    private static void addAttributesMixin(CallbackInfoReturnable<class_5132.class_5133> info) {
        // Discards the original builder entirely and returns defaultWardenAttributes with
        // field_23717 set to 30.0 added on top.
        info.setReturnValue(defaultWardenAttributes().method_26868(class_5134.field_23717, 30.0));
    }

    private static class_5132.class_5133 defaultWardenAttributes() {
        // Each method_26868 call returns the same builder, so the five values chain onto the base
        // builder from class_1588.method_26918.
        return class_1588.method_26918().
                method_26868(class_5134.field_23716, 500.0).
                method_26868(class_5134.field_23719, 0.30000001192092896).
                method_26868(class_5134.field_23718, 1.0).
                method_26868(class_5134.field_23722, 1.5).
                method_26868(class_5134.field_23721, 30.0);
    }

    @Inject(method = "initDataTracker", at = @At(value = "TAIL"))
    protected void initDataTrackerMixin(CallbackInfo info) {
        // Registered at the end of initDataTracker with defaults false and 0.0f; tickMixin,
        // getDimensionsMixin and the model mixin all read these keys, so they must exist before
        // any of those run.
        Utils.getWarden(this).method_5841().method_12784(WardenData.CONSTRICT, false);
        Utils.getWarden(this).method_5841().method_12784(WardenData.BODY_PITCH, 0.0f);
    }

    private static boolean isConstricted(class_7260 warden) { // Is curled up onto body into position
        return warden.method_5841().method_12789(WardenData.CONSTRICT);
    }
    private static void setConstricted(class_7260 entity, boolean constricted) {
        entity.method_5841().method_12778(WardenData.CONSTRICT, constricted);
    }

    /**
     * HEAD injection, so the flag and pose are adjusted before the original tick logic sees them.
     */
    @Inject(method = "tick", at = @At(value = "HEAD"))
    public void tickMixin(CallbackInfo info) {
        final class_7260 warden = Utils.getWarden(this);
        final class_1937 world = Utils.getWarden(this).field_6002;

        // In poses field_38099 and field_38100 the flag is cleared and everything else, including
        // the server-side work, is skipped for this tick.
        if (warden.method_18376() == class_4050.field_38099 || warden.method_18376() == class_4050.field_38100) {
            if (isConstricted(warden)) setConstricted(warden, false);
            return;
        }
        else {
            // Keeps the pose in step with the flag: constricted plus field_18076 becomes
            // field_18081, and unconstricted plus field_18081 goes back to field_18076; this part
            // runs on both sides.
            if (isConstricted(warden) && warden.method_18376() == class_4050.field_18076) warden.method_18380(class_4050.field_18081);
            else if (!isConstricted(warden) && warden.method_18376() == class_4050.field_18081) warden.method_18380(class_4050.field_18076);
        }

        // The cast to class_3218 further down is only reached inside this branch.
        if (!world.field_9236) {
            // Receives the flag as it was before this tick's isCrunched update below.
            WardenData.animateWardenForConstriction(warden, isConstricted(warden));

            final boolean crunched = isCrunched(warden);

            // The flag is only written when it differs from isCrunched, so an unchanged state
            // causes no tracker write.
            if (crunched && !isConstricted(warden)) {
                setConstricted(warden, true);
            }
            else if (!crunched && isConstricted(warden)){
                setConstricted(warden, false);
            }

            final class_2338 ceilPos = warden.method_24515().method_10086(2);

            // While squeezing through a low passage, scrape particles and sounds off the ceiling block
            if (isConstricted(warden) && !go(warden, ceilPos) && !(warden.method_18798().field_1352 == 0 && warden.method_18798().field_1350 == 0)) {
                for (int i = 0; i < 4; i++) {
                    // method_43057 gives a value in [0, 1), scaled by 1.3 with a random sign, so
                    // each of the four particles lands within 1.3 of the block centre on x and z.
                    final double x = warden.method_31477() + 0.5 + (world.field_9229.method_43057() * 1.3) * (world.field_9229.method_43056() ? -1 : 1);
                    // Just under the bottom face of the block two above method_24515.
                    final double y = ceilPos.method_10264() - 0.05;
                    final double z = warden.method_31479() + 0.5 + (world.field_9229.method_43057() * 1.3) * (world.field_9229.method_43056() ? -1 : 1);

                    ((class_3218)world).method_14199(new class_2388(class_2398.field_11217, world.method_8320(ceilPos)), x, y, z, 0, -4.5, 0.0, 0.0, 0.0);
                }

                // method_43048(5) yields 0 to 4, so the interval is 5 to 9 ticks and is re-rolled
                // every tick; with 7, the sound plays when field_6012 is 14, 21 and so on. Pitch
                // is 0.2 plus up to one third, so it falls between 0.2 and about 0.53.
                final int time = 5 + world.method_8409().method_43048(5);
                if (warden.field_6012 % time == 0) {
                    Utils.playSound(null, world, ceilPos, world.method_8320(ceilPos).method_26231().method_10595(), class_3419.field_15245, 0.8f, 0.2f + world.field_9229.method_43057() / 3f);
                }
            }
        }
    }

    private static boolean isDoneCrouching(class_7260 entity) {
        return entity.method_5841().method_12789(WardenData.BODY_PITCH) >= 55.0f;
    }

    @Inject(method = "damage", at = @At(value = "HEAD"), cancellable = true)
    public void damageMixin(class_1282 source, float amount, CallbackInfoReturnable<Boolean> info) {
        final boolean isSuffocationDamage = source == class_1282.field_5855;
        // Returns false before the original damage code runs, but only for field_5855 and only
        // when both the block at method_24515 and the one above it pass go.
        if (isSuffocationDamage && go(Utils.getWarden(this), Utils.getWarden(this).method_24515()) && go(Utils.getWarden(this), Utils.getWarden(this).method_24515().method_10084())) {
            info.setReturnValue(false);
        }
    }

    // Whether the surrounding blocks leave too little headroom for the warden to stand upright
    private static boolean isCrunched(class_7260 entity) {
        final class_2338 pos = entity.method_24515();
        final class_2338 offset = pos.method_10086(2);
        final class_2338 ceil = pos.method_10086(3);
        final class_2338 front = pos.method_10084().method_10093(entity.method_5755());
        final class_2338 front2 = pos.method_10086(2).method_10093(entity.method_5755());

        // Not crunched only when all three groups hold. The block two up must be passable. The
        // block two up in the facing direction must be passable, or the horizontal velocity must
        // be zero, or the block one up in front must be blocked. The block three up must be
        // passable, or either front block must be blocked. For example, a solid block two up makes
        // this return true at once.
        if  (go(entity, offset)
                && (go(entity, offset.method_10093(entity.method_5755())) || Utils.isRawXZVelocityZero(entity) || !go(entity, offset.method_10074().method_10093(entity.method_5755())))
                && (go(entity, ceil) || !go(entity, front) || !go(entity, front2))) return false;

        return true;
    }

    private static boolean go(class_7260 entity, class_2338 pos) {
        // Looks up the block state at pos in the entity's own world and judges only its block,
        // ignoring the state's properties.
        return Utils.canPassThrough(entity.field_6002.method_8320(pos).method_26204());
    }

    @Inject(method = "getDimensions", at = @At(value = "RETURN"), cancellable = true)
    public void getDimensionsMixin(class_4050 pose, CallbackInfoReturnable<class_4048> info) {
        // While constricted, the result is a fixed 0.9 by 1.9 whatever pose is passed in;
        // otherwise the original dimensions are kept as returned.
        if (Utils.getWarden(this).method_5841().method_12789(WardenData.CONSTRICT)) {
            info.setReturnValue(class_4048.method_18384(0.9f, 1.9f));
            return;
        }
        info.setReturnValue(info.getReturnValue());
    }
}
