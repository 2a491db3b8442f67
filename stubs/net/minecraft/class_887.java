// Stand-in for the game's CreeperEntityRenderer (Yarn: net.minecraft.client.render.entity.CreeperEntityRenderer); members this mod uses.
package net.minecraft;

public class class_887 extends class_927<class_1548, class_562<class_1548>> {
    private static final class_2960 TEXTURE = new class_2960("textures/entity/creeper/creeper.png");

    /**
     * Unlike the game, there is no charge overlay or fuse swelling.
     */
    public class_887(class_5617.class_5618 ctx) {
        super(ctx, new class_562<>(ctx.method_32167(class_5602.CREEPER)), 0.5f);
    }

    public class_2960 method_3931(class_1548 entity) { return TEXTURE; }
}
