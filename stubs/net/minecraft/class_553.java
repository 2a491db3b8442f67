// Stand-in for the game's BatEntityModel (Yarn: net.minecraft.client.render.entity.model.BatEntityModel); members this mod uses.
package net.minecraft;

public class class_553 extends class_5597<class_1420> {
    // root
    private final class_630 field_27393;
    // rightWing
    private final class_630 field_3322;
    // leftWing
    private final class_630 field_3320;

    public class_553(class_630 root) {
        field_27393 = root;
        field_3322 = root.method_32086("right_wing");
        field_3320 = root.method_32086("left_wing");
    }

    // getTexturedModelData: head, body and two wings, on a 64 by 64 texture
    public static class_5607 method_31980() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32097(-3, -3, -3, 6, 6, 6), class_5603.field_27701);
        root.method_32117("body", class_5606.method_32108().method_32101(0, 16).method_32097(-3, 4, -3, 6, 12, 6), class_5603.field_27701);
        root.method_32117("right_wing", class_5606.method_32108().method_32101(42, 0).method_32097(-10, 1, 1.5f, 10, 16, 1), class_5603.method_32090(-3, 0, 0));
        root.method_32117("left_wing", class_5606.method_32108().method_32101(42, 0).method_32097(0, 1, 1.5f, 10, 16, 1), class_5603.method_32090(3, 0, 0));
        return class_5607.method_32110(data, 64, 64);
    }

    // getPart
    public class_630 method_32008() { return field_27393; }

    /**
     * Only the wings move here; the game's bat also turns its head and has a roosting pose.
     */
    public void method_2819(class_1420 entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // The wings beat with the age of the bat.
        float beat = (float) Math.cos(animationProgress * 1.3f) * (float) Math.PI * 0.25f;
        field_3322.field_3675 = beat;
        field_3320.field_3675 = -beat;
    }
}
