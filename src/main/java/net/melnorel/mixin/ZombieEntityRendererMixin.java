/*
 * Extends the class_968 renderer so that every instance gets a GlowingSculkFeature layer after
 * construction. InfectedZombieEntity instances get the melnorel infected zombie texture. Other
 * entities keep the texture the original method returned.
 */
package net.melnorel.mixin;

import net.minecraft.class_1642;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_623;
import net.minecraft.class_927;
import net.minecraft.class_968;
import net.melnorel.help.GlowingSculkFeature;
import net.melnorel.infected.entity.zombie.InfectedZombieEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_968.class)
public abstract class ZombieEntityRendererMixin extends class_927<class_1642, class_623<class_1642>> {
    /**
     * Only lets the class compile as a subclass of class_927; the injection below does the real
     * constructor work.
     */
    public ZombieEntityRendererMixin(class_5617.class_5618 ctx, class_623<class_1642> model, float shadowRadius) {
        super(ctx, model, shadowRadius);
    }

    @Inject(method = "<init>", at = @At(value = "TAIL"))
    public void contructorMixin(class_5617.class_5618 ctx, class_623<class_1642> bodyModel, class_623<class_1642> legsModel, class_623<class_1642> armorModel, CallbackInfo info) {
        // Added at the end of the class_968 constructor, so each renderer instance gets exactly
        // one feature on top of the layers it already builds.
        this.method_4046(new GlowingSculkFeature(this));
    }

    @Inject(method = "getTexture", at = @At(value = "RETURN"), cancellable = true)
    public void getTextureMixin(class_1642 entity, CallbackInfoReturnable<class_2960> info) {
        // Built on every call, though it is only used for InfectedZombieEntity; other entities
        // keep the original return value.
        final class_2960 infectedZombie = new class_2960("melnorel", "textures/infection/zombie/infected_zombie.png");
        if (entity instanceof InfectedZombieEntity) {
            info.setReturnValue(infectedZombie);
        }
    }
}
