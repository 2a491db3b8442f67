// Stand-in for the game's Enchantment (Yarn: net.minecraft.enchantment.Enchantment); members this mod uses.
package net.minecraft;

public abstract class class_1887 {
    // isAcceptableItem: whether the enchantment's target takes the stack
    public abstract boolean method_8192(class_1799 stack);
}
