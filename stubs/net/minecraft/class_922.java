// Stand-in for the game's LivingEntityRenderer (Yarn: net.minecraft.client.render.entity.LivingEntityRenderer); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the game's living renderer, this one always draws with the default overlay, so there is
 * no red hurt flash, skips the sleeping, riding, baby and freezing-shake handling, never draws a
 * label, and drops the model entirely for an invisible entity, with no translucent pass for
 * players who can see it, while still drawing its features.
 */
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    // model
    protected M field_4737;
    // features
    protected final List<class_3887<T, M>> field_4738 = new ArrayList<>();

    public class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        field_4737 = model;
        field_4673 = shadowRadius;
    }

    // getModel
    public M method_4038() { return field_4737; }

    // addFeature
    public final boolean method_4046(class_3887<T, M> feature) { return field_4738.add(feature); }

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    // render: turn to the body yaw, flip into model space, pose the model, draw it and then each feature
    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        float bodyYaw = lerpDegrees(tickDelta, entity.field_6220, entity.field_6283);
        float headYaw = lerpDegrees(tickDelta, entity.field_6259, entity.field_6241) - bodyYaw;
        float pitch = entity.field_6004 + tickDelta * (entity.method_36455() - entity.field_6004);
        float animationProgress = entity.field_6012 + tickDelta;
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0f - bodyYaw));
        if (entity.field_6213 > 0) {
            float dying = (float) Math.sqrt(Math.min(1.0f, (entity.field_6213 + tickDelta - 1.0f) / 20.0f * 1.6f));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(dying * method_4039(entity)));
        }
        matrices.method_22905(-1.0f, -1.0f, 1.0f);
        method_4042(entity, matrices, tickDelta);
        matrices.method_22904(0.0, -1.501, 0.0);
        float limbDistance = Math.min(1.0f, entity.field_6211 + tickDelta * (entity.field_6225 - entity.field_6211));
        float limbAngle = entity.field_6249 - entity.field_6225 * (1.0f - tickDelta);
        field_4737.method_2816(entity, limbAngle, limbDistance, tickDelta);
        field_4737.method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw, pitch);
        if (!entity.method_5767()) {
            class_4588 vertices = vertexConsumers.getBuffer(class_1921.method_23578(method_3931(entity)));
            field_4737.method_2828(matrices, vertices, light, class_4608.field_21444, 1.0f, 1.0f, 1.0f, 1.0f);
        }
        for (class_3887<T, M> feature : field_4738) {
            feature.method_4199(matrices, vertexConsumers, light, entity, limbAngle, limbDistance, tickDelta, animationProgress, headYaw, pitch);
        }
        matrices.method_22909();
    }

    private static float lerpDegrees(float delta, float from, float to) {
        float d = ((to - from) % 360.0f + 540.0f) % 360.0f - 180.0f;
        return from + delta * d;
    }

    // scale
    protected void method_4042(T entity, class_4587 matrices, float amount) { }

    // getLyingAngle: how far a dying entity tips over
    protected float method_4039(T entity) { return 90.0f; }

    // hasLabel (specialised form of method_3921): no name tags are drawn
    protected boolean method_4055(class_1309 entity) { return false; }
}
