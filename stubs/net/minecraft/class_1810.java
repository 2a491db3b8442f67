// Stand-in for the game's PickaxeItem (Yarn: net.minecraft.item.PickaxeItem); members this mod uses.
package net.minecraft;

public class class_1810 extends class_1766 {
    public class_1810(float miningSpeed, int durability) {
        super(miningSpeed, class_3481.field_33715, new class_1792.class_1793().method_7895(durability));
    }
}
