/*
 * Draws infected spiders with the spider model. Infectors appear at full size with the infector
 * texture, and other subclasses at half size with the spawn texture and a shadow of at most 0.3. A
 * GlowingSculkFeature layer draws the model again with a matching glow texture, tinted by the
 * entity's colour variation, so the glow rises and falls with the value the entity updates each
 * tick.
 */
package net.melnorel.infected.entity.spider;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_241;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4606;
import net.minecraft.class_4608;
import net.minecraft.class_5601;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_611;
import net.minecraft.class_949;
import net.melnorel.help.Utils;

@Environment(EnvType.CLIENT)
public class InfectedSpiderRenderer extends class_949<InfectedSpiderEntity> {

    public InfectedSpiderRenderer(class_5617.class_5618 context) {
        // Uses the standard spider model layer.
        this(context, class_5602.field_27658);
    }

    public InfectedSpiderRenderer(class_5617.class_5618 ctx, class_5601 layer) {
        super(ctx);
        // Adds the glow layer on top of the base model.
        this.method_4046(new GlowingSculkFeature(this));
    }

    @Override
    protected void method_4042(InfectedSpiderEntity entity, class_4587 matrixStack, float f) {
        // Caps the shadow radius at 0.3 whenever a non-infector is drawn.
        if (!entity.isInfector() && field_4673 > 0.3) field_4673 = 0.3f;
        float scale = entity.renderScale();
        matrixStack.method_22905(scale, scale, scale);
    }

    @Override
    protected float method_4124(InfectedSpiderEntity spiderEntity) {
        // Degrees the body turns over by when the spider dies.
        return 180f;
    }

    @Override
    public class_2960 method_4123(InfectedSpiderEntity spiderEntity) {
        // Both identifiers are built on every call, and the choice depends only on isInfector.
        class_2960 infector = new class_2960("melnorel", "textures/infection/spider/infector_spider.png");
        class_2960 spawn = new class_2960("melnorel", "textures/infection/spider/infected_spawn.png");

        return spiderEntity.isInfector() ? infector : spawn;
    }

    static class GlowingSculkFeature extends class_4606<InfectedSpiderEntity, class_611<InfectedSpiderEntity>>
    {
        public GlowingSculkFeature(InfectedSpiderRenderer infectedSpiderRenderer) {
            super(infectedSpiderRenderer);
        }

        @Override
        public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, InfectedSpiderEntity entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
            class_1921 glow = entity.isInfector() ? class_1921.method_23689(new class_2960("melnorel", "textures/infection/spider/infector_spider_glow.png")) : class_1921.method_23689(new class_2960("melnorel", "textures/infection/spider/infected_spawn_glow.png"));

            class_4588 vertexConsumer = vertexConsumers.getBuffer(glow);
            // With no variation, green 0.95 and blue 1 are used. Red is fixed at 0 below, so the
            // tint never has red in it.
            class_241 colors = entity.getColorVariation() == null ? new class_241(0.95f, 1f) : entity.getColorVariation();
            // Packed light GLOW makes the glow ignore world lighting. Alpha follows the
            // pulsing brightness.
            this.method_17165().method_2828(matrices, vertexConsumer, Utils.GLOW, class_4608.field_21444, 0.0f, colors.field_1343, colors.field_1342, entity.getBrightness());
        }

        public class_1921 method_23193() {
            return null;
        }
    }
}
