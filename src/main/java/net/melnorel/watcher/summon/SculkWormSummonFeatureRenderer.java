/*
 * Draws the summoned worm head as an extra layer on a SculkWatcherEntity while its animating
 * distance is below 3. The pose comes entirely from the entity: a random yaw, a vertical offset
 * and a mandible angle applied to the four mandible base parts before the model is drawn.
 */
package net.melnorel.watcher.summon;

import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.melnorel.SculkWormClient;
import net.melnorel.watcher.SculkWatcherEntity;

import org.joml.Quaternionf;

public class SculkWormSummonFeatureRenderer<T extends SculkWatcherEntity, M extends class_583<T>> extends class_3887<T, M> {
    private final SculkWormSummonModel<T> worm;

    public SculkWormSummonFeatureRenderer(class_3883<T, M> context, class_5617.class_5618 parentContext) {
        super(context);
        this.worm = new SculkWormSummonModel<>(parentContext.method_32167(SculkWormClient.MELNOREL_SUMMON));
    }

    @Override
    public void method_4199(class_4587 matrixStack, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        if(entity.getAnimatingDist() < 3) {
            class_2960 texture = new class_2960("melnorel", "textures/worm/melnorel_head.png");

            matrixStack.method_22905(1.2f, 1.4f, 1.2f);
            matrixStack.method_22907(new Quaternionf().rotateY(entity.randomRotationForWorm));

            float translate = entity.getAnimatingDist();
            // The offset never drops below 0.8: a distance of 0.5 draws at 0.8, while 2 draws at
            // 2.
            matrixStack.method_22904(0, Math.max(translate, 0.8), 0);

            float animatingMandibles = entity.getMandibleAngle();
            // The entity supplies degrees; each base part gets the same radians, so all four jaws
            // open together and their children follow through the part tree.
            this.worm.method_32008().method_32086("head").method_32086("mandible_base_top").field_3654 = (float)Math.toRadians(animatingMandibles);
            this.worm.method_32008().method_32086("head").method_32086("mandible_base_left").field_3654 = (float)Math.toRadians(animatingMandibles);
            this.worm.method_32008().method_32086("head").method_32086("mandible_base_right").field_3654 = (float)Math.toRadians(animatingMandibles);
            this.worm.method_32008().method_32086("head").method_32086("mandible_base_bottom").field_3654 = (float)Math.toRadians(animatingMandibles);

            // Colour multipliers of 1 leave the texture untinted.
            method_23199(this.worm, texture, matrixStack, vertexConsumers, light, entity, 1F, 1F, 1F);
        }
    }
}
