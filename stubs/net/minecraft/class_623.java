// Stand-in for the game's ZombieEntityModel (Yarn: net.minecraft.client.render.entity.model.ZombieEntityModel); members this mod uses.
package net.minecraft;

public class class_623<T extends class_1642> extends class_3968<T> {
    public class_623(class_630 root) { super(root); }
}
