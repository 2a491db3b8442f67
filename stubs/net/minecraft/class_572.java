// Stand-in for the game's BipedEntityModel (Yarn: net.minecraft.client.render.entity.model.BipedEntityModel); members this mod uses.
package net.minecraft;

import java.util.List;

public class class_572<T extends class_1309> extends class_583<T> implements class_3882, class_3881 {
    // head
    public final class_630 field_3398;
    // hat
    public final class_630 field_3394;
    // body
    public final class_630 field_3391;
    // rightArm
    public final class_630 field_3401;
    // leftArm
    public final class_630 field_27433;
    // rightLeg
    public final class_630 field_3392;
    // leftLeg
    public final class_630 field_3397;

    public class_572(class_630 root) {
        field_3398 = root.method_32086("head");
        field_3394 = root.method_32086("hat");
        field_3391 = root.method_32086("body");
        field_3401 = root.method_32086("right_arm");
        field_27433 = root.method_32086("left_arm");
        field_3392 = root.method_32086("right_leg");
        field_3397 = root.method_32086("left_leg");
    }

    /** Head, hat, body, arms and legs; limbs of the given width and lengths, the upper body raised by offsetY. */
    static class_5607 biped(float limb, float armLength, float legLength, float offsetY, int textureHeight) {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32097(-4, -8, -4, 8, 8, 8), class_5603.method_32090(0, offsetY, 0));
        // The game's hat box is the head box grown by half a unit on every side, but here it is
        // exactly the head's size.
        root.method_32117("hat", class_5606.method_32108().method_32101(32, 0).method_32097(-4, -8, -4, 8, 8, 8), class_5603.method_32090(0, offsetY, 0));
        root.method_32117("body", class_5606.method_32108().method_32101(16, 16).method_32097(-4, 0, -2, 8, 12, 4), class_5603.method_32090(0, offsetY, 0));
        root.method_32117("right_arm", class_5606.method_32108().method_32101(40, 16).method_32097(-limb + 1, -2, -limb / 2, limb, armLength, limb), class_5603.method_32090(-5, 2 + offsetY, 0));
        // The game mirrors the texture of the left arm and left leg, but these left limbs take the
        // right limbs' texture unmirrored.
        root.method_32117("left_arm", class_5606.method_32108().method_32101(40, 16).method_32097(-1, -2, -limb / 2, limb, armLength, limb), class_5603.method_32090(5, 2 + offsetY, 0));
        root.method_32117("right_leg", class_5606.method_32108().method_32101(0, 16).method_32097(-limb / 2, 0, -limb / 2, limb, legLength, limb), class_5603.method_32090(-1.9f, 12 + offsetY, 0));
        root.method_32117("left_leg", class_5606.method_32108().method_32101(0, 16).method_32097(-limb / 2, 0, -limb / 2, limb, legLength, limb), class_5603.method_32090(1.9f, 12 + offsetY, 0));
        return class_5607.method_32110(data, 64, textureHeight);
    }

    // getHead
    public class_630 method_2838() { return field_3398; }

    public void method_2816(T entity, float limbAngle, float limbDistance, float tickDelta) { method_17086(entity, limbAngle, limbDistance, tickDelta); }

    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        method_17087(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }

    // animateModel (specialised form of method_2816)
    public void method_17086(T entity, float limbAngle, float limbDistance, float tickDelta) { }

    // setAngles (specialised form of method_2819): head follows the look, arms and legs swing with the walk
    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Only the head turn and the walk swing are set here, while the game's biped model also
        // poses the arms for held items and attacks and poses riding and sneaking bodies.
        field_3398.field_3675 = field_3394.field_3675 = headYaw * ((float) Math.PI / 180f);
        field_3398.field_3654 = field_3394.field_3654 = headPitch * ((float) Math.PI / 180f);
        float swing = (float) Math.cos(limbAngle * 0.6662f) * limbDistance;
        field_3401.field_3654 = -swing;
        field_27433.field_3654 = swing;
        field_3392.field_3654 = 1.4f * swing;
        field_3397.field_3654 = -1.4f * swing;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        // Young entities draw at full size here, while the game scales down a baby's head and
        // body.
        for (class_630 part : List.of(field_3398, field_3391, field_3401, field_27433, field_3392, field_3397, field_3394)) {
            part.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        }
    }
}
