/*
 * An enderman model for ChaoticEndermanEntity that adds no behaviour: both pose hooks pass
 * straight through to the parent model.
 */
package net.melnorel.infected.entity.enderman;

import net.minecraft.class_566;
import net.minecraft.class_630;

public class ChaoticEndermanModel extends class_566<ChaoticEndermanEntity> {
    public ChaoticEndermanModel(class_630 root) {
        super(root);
    }
    /**
     * Kept as an override point; every angle still comes from the parent.
     */
    @Override
    public void method_17087(ChaoticEndermanEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Default stuff
        super.method_17087(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }

    @Override
    public void method_17086(ChaoticEndermanEntity entity, float limbAngle, float limbDistance, float tickDelta) {
        // Default stuff
        super.method_17086(entity, limbAngle, limbDistance, tickDelta);
    }
}
