package net.melnorel.item;

import net.minecraft.class_1792;

/**
 * What a worm leaves behind when it dies; a plain crafting ingredient.
 */
public class SculkMucus extends class_1792 {
    /**
     * Takes only the settings it is registered with and adds no behaviour of its own.
     */
    public SculkMucus(class_1792.class_1793 settings) {
        super(settings);
    }
}
