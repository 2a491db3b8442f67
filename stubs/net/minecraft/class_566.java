// Stand-in for the game's EndermanEntityModel (Yarn: net.minecraft.client.render.entity.model.EndermanEntityModel); members this mod uses.
package net.minecraft;

public class class_566<T extends class_1309> extends class_572<T> {
    // angry
    public boolean field_3370;
    // carryingBlock
    public boolean field_3371;

    public class_566(class_630 root) { super(root); }

    // getTexturedModelData: long thin limbs under a raised body
    public static class_5607 method_31995() { return biped(2, 30, 30, -14, 32); }

    @Override
    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        super.method_17087(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
        // Arms held forward around a carried block; an angry head rises out of the body.
        if (field_3371) field_3401.field_3654 = field_27433.field_3654 = -0.5f;
        field_3398.field_3656 = field_3394.field_3656 = field_3370 ? -19 : -14;
    }
}
