// Stand-in for the game's FeatureRenderer (Yarn: net.minecraft.client.render.entity.feature.FeatureRenderer); members this mod uses.
package net.minecraft;

public abstract class class_3887<T extends class_1297, M extends class_583<T>> {
    // context
    private final class_3883<T, M> field_17155;

    public class_3887(class_3883<T, M> context) { field_17155 = context; }

    // render
    public abstract void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch);

    // getContextModel
    public M method_17165() { return field_17155.method_4038(); }

    // renderModel
    protected static <T extends class_1309> void method_23199(class_583<T> model, class_2960 texture, class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float red, float green, float blue) {
        class_4588 vertices = vertexConsumers.getBuffer(class_1921.method_23578(texture));
        // Always the default overlay; the game's renderModel uses the entity's overlay, which
        // turns red while it is hurt.
        model.method_2828(matrices, vertices, light, class_4608.field_21444, red, green, blue, 1.0f);
    }
}
