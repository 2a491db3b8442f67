// Stand-in for the game's EntityModel (Yarn: net.minecraft.client.render.entity.model.EntityModel); members this mod uses.
package net.minecraft;

public abstract class class_583<T extends class_1297> extends class_3879 {
    // setAngles
    public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch);

    // animateModel
    public void method_2816(T entity, float limbAngle, float limbDistance, float tickDelta) { }
}
