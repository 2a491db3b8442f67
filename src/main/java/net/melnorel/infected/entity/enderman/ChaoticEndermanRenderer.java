/*
 * Client-side renderer that draws ChaoticEndermanEntity with the standard enderman model and
 * texture, plus two features: cyan full-bright eyes and the carried block. Before each draw,
 * render copies the carried-block state and the method_7028 state onto the shared model so its
 * pose matches this entity. The position offset jitters the body on every frame. The block feature
 * reads the same carried block and stops early when there is none.
 */
package net.melnorel.infected.entity.enderman;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4606;
import net.minecraft.class_4608;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_776;
import net.minecraft.class_7833;
import net.minecraft.class_927;
import net.melnorel.help.Utils;

@Environment(EnvType.CLIENT)
public class ChaoticEndermanRenderer extends class_927<ChaoticEndermanEntity, ChaoticEndermanModel> {

    public ChaoticEndermanRenderer(class_5617.class_5618 context){
        // 0.5F is the shadow radius. Features are drawn in the order they are added, so the eyes
        // come first and the block second.
        super(context, new ChaoticEndermanModel(context.method_32167(class_5602.field_27560)), 0.5F);
        this.method_4046(new GlowingEyesFeature(this));
        this.method_4046(new ChaoticEndermanBlockFeatureRenderer(this, context.method_43337()));
    }

    @Override
    public void method_4072(
            ChaoticEndermanEntity endermanEntity,
            float yaw,
            float tickDelta,
            class_4587 matrixStack,
            class_4597 vertexConsumerProvider,
            int light
    ) {
        class_2680 blockState = endermanEntity.method_7027();
        ChaoticEndermanModel endermanEntityModel = this.method_4038();
        // One model instance serves every entity this renderer draws. These flags must therefore
        // be set on every call before super renders, or one entity's pose would carry over to the
        // next.
        endermanEntityModel.field_3371 = blockState != null;
        endermanEntityModel.field_3370 = endermanEntity.method_7028();
        super.method_4072(endermanEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }

    @Override
    public class_243 method_23169(ChaoticEndermanEntity endermanEntity, float tickDelta) {
        // The x jitter is Gaussian, scaled by 0.06 while method_7028 is true and by 0.02
        // otherwise. z always uses 0.02 and y never moves, so the body shakes in place.
        double d = endermanEntity.method_7028() ? 0.06 : 0.02;
        return new class_243(endermanEntity.method_6051().method_43059() * d, 0.0, endermanEntity.method_6051().method_43059() * 0.02);
    }

    @Override
    public class_2960 method_3931(ChaoticEndermanEntity entity) {
        // No namespace is given, so the path resolves in the default namespace.
        return new class_2960("textures/entity/enderman/enderman.png");
    }


    static class GlowingEyesFeature extends class_4606<ChaoticEndermanEntity, ChaoticEndermanModel> {
        /**
         * Created once per feature instance; render draws into this layer and method_23193 returns
         * the same one.
         */
        public class_1921 eyes = class_1921.method_23689(new class_2960("textures/entity/enderman/enderman_eyes.png"));
        public GlowingEyesFeature(class_3883<ChaoticEndermanEntity, ChaoticEndermanModel> featureRendererContext) {
            super(featureRendererContext);
        }

        @Override
        public void method_4199(
                class_4587 matrices,
                class_4597 vertexConsumers,
                int light,
                ChaoticEndermanEntity entity,
                float limbAngle,
                float limbDistance,
                float tickDelta,
                float animationProgress,
                float headYaw,
                float headPitch) {
            // render is overridden so the eyes are drawn with a fixed tint rather than through the
            // inherited drawing.
            class_4588 vertexConsumer = vertexConsumers.getBuffer(eyes);
            // GLOW is full light; the eyes are tinted cyan (0, 0.6, 1).
            this.method_17165().method_2828(matrices, vertexConsumer, Utils.GLOW, class_4608.field_21444, 0.0f, 0.6f, 1f, 1f);
        }

        @Override
        public class_1921 method_23193() {
            return this.eyes;
        }
    }

    @Environment(EnvType.CLIENT)
    public class ChaoticEndermanBlockFeatureRenderer extends class_3887<ChaoticEndermanEntity, ChaoticEndermanModel> {
        private final class_776 blockRenderManager;

        public ChaoticEndermanBlockFeatureRenderer(class_3883<ChaoticEndermanEntity, ChaoticEndermanModel> context, class_776 blockRenderManager) {
            super(context);
            this.blockRenderManager = blockRenderManager;
        }

        @Override
        public void method_4199(class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, ChaoticEndermanEntity endermanEntity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
            class_2680 blockState = endermanEntity.method_7027();
            // Nothing is drawn when the enderman carries no block.
            if (blockState == null) {
                return;
            }
            // The push/pop pair confines these transforms to the block, so they do not affect
            // whatever is drawn after it.
            matrixStack.method_22903();
            // Offsets by (0, 0.6875, -0.75), tilts by 20 degrees and turns by 45, then offsets by
            // (0.25, 0.1875, 0.25) before scaling.
            matrixStack.method_22904(0.0, 0.6875, -0.75);
            matrixStack.method_22907(class_7833.field_40714.rotationDegrees(20.0f));
            matrixStack.method_22907(class_7833.field_40716.rotationDegrees(45.0f));
            matrixStack.method_22904(0.25, 0.1875, 0.25);
            float scale = 0.5F;
            // The negative x and y factors mirror the block on those two axes, while all three
            // axes are halved.
            matrixStack.method_22905(-scale, -scale, scale);
            matrixStack.method_22907(class_7833.field_40716.rotationDegrees(90.0f));
            // Uses the light passed in and the default overlay, so the block never shows the hurt
            // tint.
            this.blockRenderManager.method_3353(blockState, matrixStack, vertexConsumerProvider, light, class_4608.field_21444);
            matrixStack.method_22909();
        }
    }
}
