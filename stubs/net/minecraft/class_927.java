// Stand-in for the game's MobEntityRenderer (Yarn: net.minecraft.client.render.entity.MobEntityRenderer); members this mod uses.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_922<T, M> {
    public class_927(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx, model, shadowRadius);
    }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        method_4072(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    // render (specialised form of method_4054/method_3936); no leashes in the stand-in
    public void method_4072(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    // hasLabel (specialised form of method_4055): no name tags are drawn
    public boolean method_4071(class_1308 entity) { return false; }
}
