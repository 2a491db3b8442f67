/*
 * Draws an animated crown on the head of InfectedBonemanEntity. On every frame it picks a crown
 * texture from the entity's getFrame() value, follows the head transform of the context model, and
 * renders the crown at full brightness with a slight yellow tint, all inside a push/pop pair.
 */
package net.melnorel.infected.entity.skeleton;

import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_583;
import net.melnorel.SculkWormClient;
import net.melnorel.help.Utils;

import org.joml.Quaternionf;

/**
 * The context model must be a class_572, because render casts it to reach the head.
 */
public class InfectedSkeletonFeatureRenderer<T extends class_1309, M extends class_583<T>>
        extends class_3887<T, M> {
    private final InfectedSkeletonCrownModel<T> sculk;

    public InfectedSkeletonFeatureRenderer(class_3883<T, M> context, class_5617.class_5618 parentContext) {
        super(context);
        sculk = new InfectedSkeletonCrownModel<>(parentContext.method_32167(SculkWormClient.INFECTED_SKELETON_CROWN));
    }

    @Override
    public void method_4199(
            class_4587 matrixStack,
            class_4597 vertexConsumers,
            int light,
            T entity,
            float limbAngle,
            float limbDistance,
            float tickDelta,
            float animationProgress,
            float headYaw,
            float headPitch
    ) {
        if (entity instanceof InfectedBonemanEntity) {
            int frame = ((InfectedBonemanEntity) entity).getFrame();
            // Frame 5, for example, selects
            // textures/infection/skeleton/infected_skeleton_crown5.png in the melnorel namespace.
            class_2960 texture = new class_2960("melnorel", ("textures/infection/skeleton/infected_skeleton_crown")+frame+(".png"));

            // The push/pop pair keeps the head transform from reaching features drawn after this
            // one.
            matrixStack.method_22903();
            matrixStack.method_22905(1.0f, 1.0f, 1.0f);
            ((class_572) this.method_17165()).method_2838().method_22703(matrixStack);

            matrixStack.method_22907(new Quaternionf().rotateXYZ(0F, 0F, 0F));
            matrixStack.method_46416(0f, 0f, 0f);
            // The tint (1, 1, 0.85) is the same whether or not sculk mode is on.
            method_23199(this.sculk, texture, matrixStack, vertexConsumers, Utils.GLOW, entity, 1f, 1f, 0.85f);
            matrixStack.method_22909();
        }
    }
}
