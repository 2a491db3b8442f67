// Stand-in for the game's Enchantments (Yarn: net.minecraft.enchantment.Enchantments); members this mod uses.
package net.minecraft;

public class class_1893 {
    // SILK_TOUCH
    public static final class_1887 field_9099 = new class_1887() {
        @Override
        public String toString() {
            return "minecraft:silk_touch";
        }
    };
}
