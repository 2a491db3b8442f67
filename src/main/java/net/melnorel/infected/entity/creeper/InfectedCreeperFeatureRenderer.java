/*
 * Draws a pair of sculk ear parts on a creeper-shaped model, but only for InfectedCreeperEntity.
 * The constructor bakes the ear model from the INFECTED_CREEPER_EARS layer. Each render call
 * attaches the ears to the parent model's head transform, sets their angles for that frame from
 * the entity, and draws them at full brightness with a tint that follows sculkActive().
 */
package net.melnorel.infected.entity.creeper;

import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_562;
import net.minecraft.class_583;
import net.melnorel.SculkWormClient;
import net.melnorel.help.Utils;

import org.joml.Quaternionf;

/**
 * Accepts any living entity and model type, but render casts the context model to class_562, so it
 * has to be attached to a renderer whose model is that class.
 */
public class InfectedCreeperFeatureRenderer<T extends class_1309, M extends class_583<T>>
        extends class_3887<T, M> {
    private final InfectedCreeperEarsModel<T> sculk;

    public InfectedCreeperFeatureRenderer(class_3883<T, M> context, class_5617.class_5618 parentContext) {
        super(context);
        sculk = new InfectedCreeperEarsModel<>(parentContext.method_32167(SculkWormClient.INFECTED_CREEPER_EARS));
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
        // Other entity types that share this renderer draw nothing.
        if (entity instanceof InfectedCreeperEntity) {
            class_2960 texture = new class_2960("melnorel", "textures/infection/creeper/ears.png");

            matrixStack.method_22905(1.0f, 1.0f, 1.0f);
            ((class_562) this.method_17165()).method_32008().method_32086("head").method_22703(matrixStack);
            // The two parts are set 10 degrees apart in opposite directions and both get a pivot
            // value of 1. The baked model is one instance shared by every entity this renderer
            // draws, so these values are rewritten on every call.
            this.sculk.leftPart.field_3674 = (float) Math.toRadians(10.0);
            this.sculk.rightPart.field_3674 = (float) Math.toRadians(-10.0);
            this.sculk.leftPart.field_3656 = 1.0f;
            this.sculk.rightPart.field_3656 = 1.0f;
            // Both ears use the same yaw, read from the entity in degrees and converted to
            // radians; for example, 90 becomes about 1.571.
            this.sculk.leftPart.field_3675 = (float) Math.toRadians(((InfectedCreeperEntity) entity).getEarsYaw());
            this.sculk.rightPart.field_3675 = (float) Math.toRadians(((InfectedCreeperEntity) entity).getEarsYaw());
            matrixStack.method_22907(new Quaternionf().rotateXYZ(0F, 0F, 0F));
            // Shifts the ears by -0.35 on y, measured in the head's space set up above.
            matrixStack.method_22904(0d, -0.35, 0d);
            // Tint is pale yellow (1, 1, 0.75) when sculk is active and black otherwise; GLOW is
            // full brightness, so the ears light up regardless of world light.
            float redGreen = ((InfectedCreeperEntity) entity).sculkActive() ? 1f : 0f;
            float blue = ((InfectedCreeperEntity) entity).sculkActive() ? 0.75f : 0f;
            method_23199(this.sculk, texture, matrixStack, vertexConsumers, Utils.GLOW, entity, redGreen, redGreen, blue);
        }
    }

}
