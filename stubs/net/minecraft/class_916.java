// Stand-in for the game's ItemEntityRenderer (Yarn: net.minecraft.client.render.entity.ItemEntityRenderer): a dropped item drawn as its item, turning with its age.
package net.minecraft;

public class class_916 extends class_897<class_1542> {
    private final class_918 itemRenderer;

    public class_916(class_5617.class_5618 ctx) {
        super(ctx);
        itemRenderer = ctx.method_32168();
    }

    public void method_3936(class_1542 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        // The lift is fixed here, while the game bobs the item, offsets each one's spin and draws
        // stacked copies.
        matrices.method_22904(0.0, 0.25, 0.0);
        matrices.method_22907(class_7833.field_40716.rotation((entity.field_6012 + tickDelta) / 20.0f));
        matrices.method_22905(0.5f, 0.5f, 0.5f);
        itemRenderer.renderItem(entity.method_6983(), matrices, vertexConsumers, light);
        matrices.method_22909();
    }

    public class_2960 method_3931(class_1542 entity) { return class_1059.field_5275; }
}
