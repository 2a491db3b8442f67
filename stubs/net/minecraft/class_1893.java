// Stand-in for the game's Enchantments (Yarn: net.minecraft.enchantment.Enchantments); members this mod uses.
package net.minecraft;

public class class_1893 {
    // SILK_TOUCH: goes on digging tools
    public static final class_1887 field_9099 = class_2378.method_10226(class_7923.field_41176, "silk_touch", new class_1887() {
        @Override
        public boolean method_8192(class_1799 stack) {
            return stack.method_7909() instanceof class_1766;
        }

        @Override
        public String toString() {
            return "minecraft:silk_touch";
        }
    });
}
