// Stand-in for the game's ArmorMaterial (Yarn: net.minecraft.item.ArmorMaterial); members this mod uses.
package net.minecraft;

public interface class_1741 {
    // getDurability
    int method_7696(class_1304 slot);
    // getProtectionAmount
    int method_7697(class_1304 slot);
    // getEnchantability
    int method_7699();
    // getEquipSound
    class_3414 method_7698();
    // getRepairIngredient
    class_1856 method_7695();
    // getName
    String method_7694();
    // getToughness
    float method_7700();
    // getKnockbackResistance
    float method_24355();
}
