// Stand-in for the game's HoeItem (Yarn: net.minecraft.item.HoeItem); members this mod uses.
package net.minecraft;

public class class_1794 extends class_1766 {
    /**
     * Using this hoe on a block never tills, unlike the game's.
     */
    public class_1794(float miningSpeed, int durability) {
        super(miningSpeed, class_3481.field_33714, new class_1792.class_1793().method_7895(durability));
    }
}
