/*
 * Client-side renderer for the worm. It builds the model from the MELNOREL_HEAD layer, scales it
 * up and supplies the base texture. It also adds a feature layer that redraws the same model twice
 * with full-bright textures whose alpha comes from the entity's heart and sculk brightness.
 */
package net.melnorel.worm;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4606;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_927;
import net.melnorel.SculkWormClient;
import net.melnorel.help.Utils;

@Environment(EnvType.CLIENT)
public class SculkWormRenderer extends class_927<SculkWormEntity, SculkWormModel> {
    public SculkWormRenderer(class_5617.class_5618 context) {
        // The feature receives this renderer as its context, so it draws with this renderer's
        // model.
        super(context, new SculkWormModel(context.method_32167(SculkWormClient.MELNOREL_HEAD)), 0.5F);

        this.method_4046(new GlowingSculkFeature(this));
    }
    @Override
    protected void method_4042(SculkWormEntity entity, class_4587 matrices, float amount) {
        float s = 1.15f;
        // Uniform 1.15 scale on all three axes.
        matrices.method_22905(s, s, s);
    }
    @Override
    public class_2960 method_3931(SculkWormEntity entity) {
        return new class_2960("melnorel", "textures/worm/melnorel_head.png");
    }
    /**
     * Both overrides cast the entity to class_1308 and defer to the superclass method_4071 check.
     */
    protected boolean method_4055(class_1309 entity) {
        return super.method_4071((class_1308)entity);
    }
    protected boolean method_3921(class_1297 entity) {
        return super.method_4071((class_1308)entity);
    }

    static class GlowingSculkFeature extends class_4606<SculkWormEntity, SculkWormModel> {
        /**
         * Each render layer is built once per feature instance from its texture and reused every
         * frame.
         */
        public class_1921 heart = class_1921.method_23689(new class_2960("melnorel","textures/worm/melnorel_heart.png"));
        public class_1921 sculk = class_1921.method_23689(new class_2960("melnorel","textures/worm/melnorel_head_a.png"));

        public GlowingSculkFeature(class_3883<SculkWormEntity, SculkWormModel> featureRendererContext) {
            super(featureRendererContext);
        }
        @Override
        public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, SculkWormEntity entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
            {
                class_4588 vertexConsumer = vertexConsumers.getBuffer(heart);
                // Light GLOW is full-bright (sky and block light 15), so this layer glows
                // regardless of surroundings. The entity's alpha controls its visibility.
                this.method_17165().method_2828(matrices, vertexConsumer, Utils.GLOW, class_4608.field_21444, 1.0f, 1.0f, 1.0f, entity.getHeartBrightness());
            }
            {
                class_4588 vertexConsumer = vertexConsumers.getBuffer(sculk);
                // Same full-bright pass as the heart, but tinted with red 0, green 0.85 and blue 1
                // and faded by the entity's sculk brightness.
                this.method_17165().method_2828(matrices, vertexConsumer, Utils.GLOW, class_4608.field_21444, 0.0f, 0.85f, 1.0f, entity.getSculkBrightness());
            }
        }
        /**
         * Reports the heart layer, not the sculk layer.
         */
        public class_1921 method_23193() {
            return this.heart;
        }
    }
}
