/*
 * Draws an ears model over an entity's head when its head slot holds SculkWorm.SENSOR_HELMET, and
 * picks the "_on" texture while the helmet's cooldown is inside its active window. The constructor
 * builds the ears model once, from the layer SculkWormClient.SENSOR_HELMET. Each render call reads
 * the stack's tag and chooses the texture. It then scales the matrices, applies the head part's
 * transform and the stored ears yaw, and draws. All of this happens between method_22903 and
 * method_22909.
 */
package net.melnorel.item;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3882;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_7833;
import net.melnorel.SculkWorm;
import net.melnorel.SculkWormClient;
import net.melnorel.help.Utils;

public class SensorHelmentFeatureRenderer<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {

    private final SensorHelmetEarsModel<T> ears;


    public SensorHelmentFeatureRenderer(class_3883<T, M> context, class_5617.class_5618 ctx) {
        super(context);


        this.ears = new SensorHelmetEarsModel<>(ctx.method_32167(SculkWormClient.SENSOR_HELMET));


    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        if (entity.method_6118(class_1304.field_6169).method_31574(SculkWorm.SENSOR_HELMET)) {
            class_1799 helmetStack = entity.method_6118(class_1304.field_6169);
            // The cast depends on the check above having matched the stack's item to
            // SculkWorm.SENSOR_HELMET.
            SensorHelmet hat = (SensorHelmet) entity.method_6118(class_1304.field_6169).method_7909();
            class_2487 tag = helmetStack.method_7969();

            // Active means the cooldown read from the tag lies strictly between 0 and 193 (200 -
            // 7). For example, 150 lights the ears, while 0 and 195 leave them dark.
            boolean active = hat.getCooldownTicks(tag) < 200 - 7 && hat.getCooldownTicks(tag) > 0;

            class_2960 texturePath = new class_2960("melnorel", "textures/armor/sensor_helmet_ears" + (active ? "_on" : "") + ".png");

            matrices.method_22903();
            // Scales x and z to three quarters and leaves y as it is, inside the
            // method_22903/method_22909 pair so that only these ears are affected.
            matrices.method_22905(0.75f, 1.0f, 0.75f);

            ((class_3882) this.method_17165()).method_2838().method_22703(matrices);
            // Turns the ears about the vertical axis by the yaw stored on the stack, in degrees.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(hat.getEarsYaw(tag)));

            // While active the ears use full brightness (GLOW packs block and sky light at
            // maximum) so they glow regardless of the surrounding light.
            method_23199(ears, texturePath, matrices, vertexConsumers, active ? Utils.GLOW : light, entity, 1.0f, 1.0f, 1.0f);
            matrices.method_22909();
        }
    }


}
