// Stand-in for the game's SkeletonEntityModel (Yarn: net.minecraft.client.render.entity.model.SkeletonEntityModel); members this mod uses.
package net.minecraft;

public class class_606<T extends class_1308> extends class_572<T> {
    public class_606(class_630 root) { super(root); }

    // getTexturedModelData: thin limbs
    public static class_5607 method_32047() { return biped(2, 12, 12, 0, 32); }
}
