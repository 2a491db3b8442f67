// Stand-in for the game's SkeletonEntityRenderer (Yarn: net.minecraft.client.render.entity.SkeletonEntityRenderer); members this mod uses.
package net.minecraft;

public class class_946 extends class_909<class_1547, class_606<class_1547>> {
    private static final class_2960 TEXTURE = new class_2960("textures/entity/skeleton/skeleton.png");

    public class_946(class_5617.class_5618 ctx) {
        // Unlike the game's renderer, no armour layer is added.
        super(ctx, new class_606<>(ctx.method_32167(class_5602.SKELETON)), 0.5f);
    }

    public class_2960 method_3931(class_1547 entity) { return TEXTURE; }
}
