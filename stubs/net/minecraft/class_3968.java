// Stand-in for the game's AbstractZombieModel (Yarn: net.minecraft.client.render.entity.model.AbstractZombieModel); members this mod uses.
package net.minecraft;

public abstract class class_3968<T extends class_1588> extends class_572<T> {
    protected class_3968(class_630 root) { super(root); }
}
