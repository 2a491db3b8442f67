/*
 * Makes a player immune to a fixed set of damage sources while riding an entity that implements
 * ISculkSensor. The check runs at the return of isInvulnerableTo and can only set the result to
 * true. A source that was already blocked stays blocked, and any unlisted source keeps the answer
 * computed by class_1657.
 */
package net.melnorel.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.melnorel.worm.sculk.ISculkSensor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    @Inject(method="isInvulnerableTo", at= @At("RETURN"), cancellable = true)
    private void isInvulnerableToMixin(class_1282 src, CallbackInfoReturnable<Boolean> info) {
        if(((class_1657)(Object)this).method_5765() && ((class_1657)(Object)this).method_5854() instanceof ISculkSensor) {
            if (src == class_1282.field_5863) {
                info.setReturnValue(true);
            } else if (src == class_1282.field_5867) {
                info.setReturnValue(true);
            } else if (src == class_1282.field_5843) {
                info.setReturnValue(true);
            } else if (src == class_1282.field_5868) {
                info.setReturnValue(true);
            } else if (src == class_1282.field_28400) {
                info.setReturnValue(true);
            } else if ("fallingBlock".equals(src.method_5525())) {
                info.setReturnValue(true);
            } else if (src == class_1282.field_5844) {
                info.setReturnValue(true);
            } else if (src == class_1282.field_5855) {
                info.setReturnValue(true);
            } else {
            }
        }
    }




}
