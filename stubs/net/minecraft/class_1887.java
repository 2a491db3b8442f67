// Stand-in for the game's Enchantment (Yarn: net.minecraft.enchantment.Enchantment); members this mod uses.
package net.minecraft;

public abstract class class_1887 {
}
