// Stand-in for the game's EnchantmentHelper (Yarn: net.minecraft.enchantment.EnchantmentHelper); members this mod uses.
package net.minecraft;

public class class_1890 {
    // getLevel: the level the stack carries of that enchantment, 0 if none
    public static int method_8225(class_1887 enchantment, class_1799 stack) {
        return stack.enchantmentLevel(enchantment);
    }
}
