// Stand-in for the game's BatEntityRenderer (Yarn: net.minecraft.client.render.entity.BatEntityRenderer); members this mod uses.
package net.minecraft;

/**
 * Unlike the game's dispatcher, which builds a renderer for every entity type and keeps separate
 * default and slim player renderers chosen by each player's model, this one builds only eight
 * built-in types plus Fabric's registered ones and gives every player the same renderer; its
 * render only moves by the offset and calls the renderer, without the game's shadow, fire or
 * hitbox drawing.
 */
public class class_879 extends class_927<class_1420, class_553> {
    private static final class_2960 TEXTURE = new class_2960("textures/entity/bat.png");

    public class_879(class_5617.class_5618 ctx) {
        super(ctx, new class_553(ctx.method_32167(class_5602.BAT)), 0.25f);
    }

    public class_2960 method_3931(class_1420 entity) { return TEXTURE; }

    protected void method_4042(class_1420 entity, class_4587 matrices, float amount) { matrices.method_22905(0.35f, 0.35f, 0.35f); }
}
