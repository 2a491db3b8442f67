// Stand-in for the game's SpiderEntityRenderer (Yarn: net.minecraft.client.render.entity.SpiderEntityRenderer); members this mod uses.
package net.minecraft;

public class class_949<T extends class_1628> extends class_927<T, class_611<T>> {
    private static final class_2960 TEXTURE = new class_2960("textures/entity/spider/spider.png");

    public class_949(class_5617.class_5618 ctx) {
        this(ctx, class_5602.field_27658);
    }

    public class_949(class_5617.class_5618 ctx, class_5601 layer) {
        // Unlike the game, no glowing eyes layer is added.
        super(ctx, new class_611<>(ctx.method_32167(layer)), 0.8f);
    }

    public class_2960 method_3931(T entity) { return method_4123(entity); }

    protected float method_4039(T entity) { return method_4124(entity); }

    // getTexture (specialised form of method_3931)
    public class_2960 method_4123(T entity) { return TEXTURE; }

    // getLyingAngle (specialised form of method_4039): spiders roll onto their back
    protected float method_4124(T entity) { return 180.0f; }
}
