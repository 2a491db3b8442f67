// Stand-in for the game's EntityRenderer (Yarn: net.minecraft.client.render.entity.EntityRenderer); members this mod uses.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    // dispatcher
    protected final class_898 field_4676;
    // shadowRadius
    protected float field_4673;

    protected class_897(class_5617.class_5618 ctx) { field_4676 = ctx.method_32166(); }

    // render: the base draws only a name tag, and the stand-in's entities carry no names
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { }

    // getTexture
    public abstract class_2960 method_3931(T entity);

    // hasLabel: no name tags are drawn
    protected boolean method_3921(class_1297 entity) { return false; }

    // getPositionOffset
    public class_243 method_23169(T entity, float tickDelta) { return class_243.field_1353; }
}
