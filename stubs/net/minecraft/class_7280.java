// Stand-in for the game's WardenEntityModel (Yarn: net.minecraft.client.render.entity.model.WardenEntityModel); members this mod uses.
package net.minecraft;

import java.util.List;

public class class_7280<T extends class_7260> extends class_5597<T> {
    // root
    private final class_630 field_38327;
    // bone
    protected final class_630 field_38315;
    // body
    protected final class_630 field_38316;
    // head
    protected final class_630 field_38317;
    // leftLeg
    protected final class_630 field_38320;
    // leftArm
    protected final class_630 field_38321;
    // rightArm
    protected final class_630 field_38322;
    // rightLeg
    protected final class_630 field_38323;

    public class_7280(class_630 root) {
        field_38327 = root;
        field_38315 = root.method_32086("bone");
        field_38316 = field_38315.method_32086("body");
        field_38317 = field_38316.method_32086("head");
        field_38322 = field_38316.method_32086("right_arm");
        field_38321 = field_38316.method_32086("left_arm");
        field_38323 = field_38315.method_32086("right_leg");
        field_38320 = field_38315.method_32086("left_leg");
    }

    // getTexturedModelData: a body with head and long arms over two short legs, on a 128 by 128 texture
    public static class_5607 method_42578() {
        // This stub builds only the bone, body, head, arms and legs; the game's warden model also
        // has tendrils and ribcage parts, which this one lacks.
        class_5609 data = new class_5609();
        class_5610 bone = data.method_32111().method_32117("bone", class_5606.method_32108(), class_5603.method_32090(0, 24, 0));
        class_5610 body = bone.method_32117("body", class_5606.method_32108().method_32101(0, 0).method_32097(-9, -13, -4, 18, 21, 11), class_5603.method_32090(0, -21, 0));
        body.method_32117("head", class_5606.method_32108().method_32101(0, 32).method_32097(-8, -16, -5, 16, 16, 10), class_5603.method_32090(0, -13, 0));
        body.method_32117("right_arm", class_5606.method_32108().method_32101(44, 50).method_32097(-4, 0, -4, 8, 28, 8), class_5603.method_32090(-13, -13, 1));
        body.method_32117("left_arm", class_5606.method_32108().method_32101(0, 58).method_32097(-4, 0, -4, 8, 28, 8), class_5603.method_32090(13, -13, 1));
        bone.method_32117("right_leg", class_5606.method_32108().method_32101(76, 48).method_32097(-3, 0, -3, 6, 13, 6), class_5603.method_32090(-6, -13, 0));
        bone.method_32117("left_leg", class_5606.method_32108().method_32101(76, 76).method_32097(-3, 0, -3, 6, 13, 6), class_5603.method_32090(6, -13, 0));
        return class_5607.method_32110(data, 128, 128);
    }

    // getPart
    public class_630 method_32008() { return field_38327; }

    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        method_42580(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }

    // setAngles (specialised form of method_2819): from the rest pose, the head follows the look and limbs swing
    public void method_42580(T warden, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Here only the head look and limb swing are posed; the game's warden model also moves its
        // tendrils and plays keyframe animations such as emerging, digging, roaring, sniffing and
        // attacking, none of which this stub does.
        for (class_630 part : List.of(field_38315, field_38316, field_38317, field_38320, field_38321, field_38322, field_38323)) part.method_41923();
        field_38317.field_3675 = headYaw * ((float) Math.PI / 180f);
        field_38317.field_3654 = headPitch * ((float) Math.PI / 180f);
        float swing = Math.min(0.5f, 3.0f * limbDistance), cos = (float) Math.cos(limbAngle * 0.8662f);
        field_38320.field_3654 = cos * swing;
        field_38323.field_3654 = -cos * swing;
        field_38321.field_3654 = -0.8f * cos * swing;
        field_38322.field_3654 = 0.8f * cos * swing;
    }
}
