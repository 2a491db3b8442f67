package net.melnorel.help;

import net.minecraft.class_1642;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4606;
import net.minecraft.class_4608;
import net.minecraft.class_623;
import net.melnorel.infected.entity.zombie.InfectedZombieEntity;

/**
 * The glow layer ZombieEntityRendererMixin adds to the zombie renderer. It lives outside the mixin
 * package because Mixin loads no ordinary class from there.
 */
public class GlowingSculkFeature extends class_4606<class_1642, class_623<class_1642>> {
    /**
     * Plain zombies go through this layer too; the check in the render method limits the glow to
     * infected ones.
     */
    public GlowingSculkFeature(class_3883<class_1642, class_623<class_1642>> featureRendererContext) {
        super(featureRendererContext);
    }

    @Override
    public class_1921 method_23193() {
        // The layer draws its own render layer in the render method and never uses this value.
        return null;
    }

    /**
     * Runs for every zombie the renderer draws, so the instanceof check is what keeps the glow
     * texture off ordinary zombies.
     */
    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, class_1642 entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        if (entity instanceof InfectedZombieEntity) {
            // The glow texture uses an emissive layer, so it stays bright regardless of world
            // lighting.
            class_1921 glow = class_1921.method_23689(new class_2960("melnorel", "textures/infection/zombie/infected_zombie_glow.png"));
            // The buffer is fetched per entity, and only for infected zombies, so plain zombies
            // never open the glow layer.
            class_4588 vertexConsumer = vertexConsumers.getBuffer(glow);
            // GLOW is packed full light; the alpha comes from getBrightness, letting the
            // glow fade per entity.
            this.method_17165().method_2828(matrices, vertexConsumer, Utils.GLOW, class_4608.field_21444, 0.0F, 1.0F, .85F, ((InfectedZombieEntity) entity).getBrightness());
        }
    }
}
