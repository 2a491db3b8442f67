// Stand-in for the game's WardenEntityRenderer (Yarn: net.minecraft.client.render.entity.WardenEntityRenderer); the renderer the warden model is drawn through.
package net.minecraft;

public class class_7287 extends class_927<class_7260, class_7280<class_7260>> {
    // TEXTURE
    private static final class_2960 field_38349 = new class_2960("textures/entity/warden/warden.png");

    /**
     * The game also adds glowing feature layers.
     */
    public class_7287(class_5617.class_5618 ctx) {
        super(ctx, new class_7280<>(ctx.method_32167(class_5602.WARDEN)), 0.9f);
    }

    public class_2960 method_3931(class_7260 entity) { return field_38349; }
}
