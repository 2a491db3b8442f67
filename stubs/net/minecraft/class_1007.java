// Stand-in for the game's PlayerEntityRenderer (Yarn: net.minecraft.client.render.entity.PlayerEntityRenderer); draws players with the default skin.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_572<class_742>> {
    private static final class_2960 TEXTURE = new class_2960("textures/entity/player/wide/steve.png");

    public class_1007(class_5617.class_5618 ctx) {
        super(ctx, new class_572<>(ctx.method_32167(class_5602.PLAYER)), 0.5f);
    }

    public class_2960 method_3931(class_742 player) { return TEXTURE; }
}
