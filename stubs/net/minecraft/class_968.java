// Stand-in for the game's ZombieBaseEntityRenderer (Yarn: net.minecraft.client.render.entity.ZombieBaseEntityRenderer); members this mod uses.
package net.minecraft;

public abstract class class_968<T extends class_1642, M extends class_623<T>> extends class_909<T, M> {
    // TEXTURE
    private static final class_2960 field_4819 = new class_2960("textures/entity/zombie/zombie.png");

    // the two armour models are kept for the game's constructor shape; the stand-in draws no armour
    protected class_968(class_5617.class_5618 ctx, M bodyModel, M legsArmorModel, M bodyArmorModel) {
        super(ctx, bodyModel, 0.5f);
    }

    public class_2960 method_3931(T entity) { return method_4163(entity); }

    // getTexture (specialised form of method_3931)
    public class_2960 method_4163(class_1642 entity) { return field_4819; }
}
