// Stand-in for the game's FlyingItemEntityRenderer (Yarn: net.minecraft.client.render.entity.FlyingItemEntityRenderer): a thrown item drawn as its item, facing the camera.
package net.minecraft;

public class class_953<T extends class_1297 & class_3856> extends class_897<T> {
    // itemRenderer
    private final class_918 field_4792;

    public class_953(class_5617.class_5618 ctx) {
        super(ctx);
        field_4792 = ctx.method_32168();
    }

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        // Unlike the game, there is no size factor and young projectiles near the camera are not
        // hidden.
        matrices.method_22907(field_4676.field_4686.method_23767());
        field_4792.renderItem(entity.method_7495(), matrices, vertexConsumers, light);
        matrices.method_22909();
    }

    public class_2960 method_3931(T entity) { return class_1059.field_5275; }
}
