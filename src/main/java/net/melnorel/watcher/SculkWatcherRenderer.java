/*
 * Renders a sculk watcher from its model and one base texture, with three layers added in order:
 * the frame-animated sculk glow, the glowing eye and the summon layer. Both glow layers draw at
 * full light in the same tint, but the eye layer draws only the eye part through renderEye and
 * takes its alpha from the eye glow brightness, while the sculk layer stays fully opaque.
 */
package net.melnorel.watcher;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_927;
import net.melnorel.SculkWormClient;
import net.melnorel.help.Utils;
import net.melnorel.watcher.summon.SculkWormSummonFeatureRenderer;

@Environment(EnvType.CLIENT)
public class SculkWatcherRenderer extends class_927<SculkWatcherEntity, SculkWatcherModel> {
    public SculkWatcherRenderer(class_5617.class_5618 context) {
        // The model is baked from the SCULK_WATCHER layer, and the shadow radius is 0.4 blocks.
        super(context, new SculkWatcherModel(context.method_32167(SculkWormClient.SCULK_WATCHER)), 0.4F);
        // Layers run in the order they are added, so the summon layer goes last.
        this.method_4046(new GlowingSculkFeature(this));
        this.method_4046(new GlowingEyeFeature(this));
        this.method_4046(new SculkWormSummonFeatureRenderer<>(this, context));
    }

    @Override
    public class_2960 method_3931(SculkWatcherEntity entity) {
        return new class_2960("melnorel", "textures/watcher/watcher.png");
    }

    /**
     * The pulsing sculk: one texture per body frame, 1 to 12, e.g. frame 3 uses watcher_glow_3.png.
     */
    static class GlowingSculkFeature extends class_3887<SculkWatcherEntity, SculkWatcherModel> {
        public GlowingSculkFeature(class_3883<SculkWatcherEntity, SculkWatcherModel> context) {
            super(context);
        }

        @Override
        public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, SculkWatcherEntity entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
            // The texture path is built on each render from getFrame(), with no blending between
            // frames.
            class_1921 glow = class_1921.method_23689(new class_2960("melnorel", "textures/watcher/glow/watcher_glow_" + entity.getFrame() + ".png"));
            // Full light and the same cyan tint as the worm's glow layers.
            this.method_17165().method_2828(matrices, vertexConsumers.getBuffer(glow), Utils.GLOW, class_4608.field_21444, 0.0F, 0.85F, 1.0F, 1.0F);
        }
    }

    /**
     * The eye: a texture per eye type and eye frame, e.g. heart_4.png, shown as bright as the eye
     * glow; while the heart shows it flickers by the flashing value.
     */
    static class GlowingEyeFeature extends class_3887<SculkWatcherEntity, SculkWatcherModel> {
        public GlowingEyeFeature(class_3883<SculkWatcherEntity, SculkWatcherModel> context) {
            super(context);
        }

        @Override
        public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, SculkWatcherEntity entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
            SculkWatcherEntity.EyeType type = entity.getEyeType();
            // Lowercasing with the root locale keeps the enum name the same under any system
            // language.
            class_2960 texture = new class_2960("melnorel", "textures/watcher/eye/" + type.name().toLowerCase(Locale.ROOT) + "_" + entity.getEyeFrame() + ".png");
            // Blends last tick's glow with this tick's by tickDelta; 0.2 and 0.6 at tickDelta 0.5
            // give 0.4.
            float brightness = class_3532.method_16439(tickDelta, entity.getPrevEyeGlowBrightness(), entity.getEyeGlowBrightness());
            if (type == SculkWatcherEntity.EyeType.HEART) {
                // The flashing value is added in quarters and the sum clamped to 0 to 1;
                // brightness 0.8 with flashing 2 gives 0.8 + 0.5 = 1.3, clamped to 1.
                brightness = class_3532.method_15363(brightness + entity.getFlashingHeart() / 4.0F, 0.0F, 1.0F);
            }
            // Unlike the sculk layer, the alpha here carries the brightness, so the eye can fade
            // out.
            this.method_17165().renderEye(matrices, vertexConsumers.getBuffer(class_1921.method_23689(texture)), Utils.GLOW, class_4608.field_21444, 0.0F, 0.85F, 1.0F, brightness);
        }
    }
}
