// Stand-in for the game's CreeperEntityModel (Yarn: net.minecraft.client.render.entity.model.CreeperEntityModel); members this mod uses.
package net.minecraft;

public class class_562<T extends class_1297> extends class_5597<T> {
    // root
    private final class_630 field_27406;
    // head
    private final class_630 field_3360;
    private final class_630[] legs = new class_630[4];

    public class_562(class_630 root) {
        field_27406 = root;
        field_3360 = root.method_32086("head");
        // Legs are leg0 to leg3 here; the game names them right_hind_leg, left_hind_leg,
        // right_front_leg, left_front_leg.
        for (int i = 0; i < 4; i++) legs[i] = root.method_32086("leg" + i);
    }

    /** A head and body on four short legs, on a 64 by 32 texture. */
    public static class_5607 texturedModelData() {
        // No dilation here; the game's takes one, to inflate the charged overlay.
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32097(-4, -8, -4, 8, 8, 8), class_5603.method_32090(0, 6, 0));
        root.method_32117("body", class_5606.method_32108().method_32101(16, 16).method_32097(-4, 0, -2, 8, 12, 4), class_5603.method_32090(0, 6, 0));
        for (int i = 0; i < 4; i++) {
            root.method_32117("leg" + i, class_5606.method_32108().method_32101(0, 16).method_32097(-2, 0, -2, 4, 6, 4),
                    class_5603.method_32090(i % 2 == 0 ? -2 : 2, 18, i < 2 ? 4 : -4));
        }
        return class_5607.method_32110(data, 64, 32);
    }

    // getPart
    public class_630 method_32008() { return field_27406; }

    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        field_3360.field_3675 = headYaw * ((float) Math.PI / 180f);
        field_3360.field_3654 = headPitch * ((float) Math.PI / 180f);
        float swing = (float) Math.cos(limbAngle * 0.6662f) * 1.4f * limbDistance;
        for (int i = 0; i < 4; i++) legs[i].field_3654 = (i == 0 || i == 3) ? swing : -swing;
    }
}
