// Stand-in for the game's SpiderEntityModel (Yarn: net.minecraft.client.render.entity.model.SpiderEntityModel); members this mod uses.
package net.minecraft;

public class class_611<T extends class_1297> extends class_5597<T> {
    // root
    private final class_630 field_27504;
    // head
    private final class_630 field_3583;
    private final class_630[] legs = new class_630[8];

    public class_611(class_630 root) {
        field_27504 = root;
        field_3583 = root.method_32086("head");
        // The game names these parts by side and place, such as right_hind_leg, not leg0 to leg7,
        // so a part tree built to the game's layout would throw here.
        for (int i = 0; i < 8; i++) legs[i] = root.method_32086("leg" + i);
    }

    // getTexturedModelData: head, neck and abdomen with four legs a side, on a 64 by 32 texture
    public static class_5607 method_32054() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        root.method_32117("head", class_5606.method_32108().method_32101(32, 4).method_32097(-4, -4, -8, 8, 8, 8), class_5603.method_32090(0, 15, -3));
        root.method_32117("body0", class_5606.method_32108().method_32101(0, 0).method_32097(-3, -3, -3, 6, 6, 6), class_5603.method_32090(0, 15, 0));
        root.method_32117("body1", class_5606.method_32108().method_32101(0, 12).method_32097(-5, -4, -6, 10, 8, 12), class_5603.method_32090(0, 15, 9));
        for (int i = 0; i < 8; i++) {
            boolean right = i % 2 == 0;
            // Every leg rests at the same roll of 0.6 with no rest yaw, while the game fans its
            // legs out with different yaw and roll at each place.
            root.method_32117("leg" + i, class_5606.method_32108().method_32101(18, 0).method_32097(right ? -15 : -1, -1, -1, 16, 2, 2),
                    class_5603.method_32091(right ? -4 : 4, 15, 2 - i / 2, 0, 0, right ? 0.6f : -0.6f));
        }
        return class_5607.method_32110(data, 64, 32);
    }

    // getPart
    public class_630 method_32008() { return field_27504; }

    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        field_3583.field_3675 = headYaw * ((float) Math.PI / 180f);
        field_3583.field_3654 = headPitch * ((float) Math.PI / 180f);
        for (int i = 0; i < 8; i++) {
            float phase = (i / 2) % 2 == 0 ? 0 : (float) Math.PI;
            // Legs swing in yaw only, while the game's legs also lift by roll as they walk.
            legs[i].field_3675 = (i % 2 == 0 ? 1 : -1) * (float) Math.cos(limbAngle * 0.6662f * 2 + phase) * 0.4f * limbDistance;
        }
    }
}
