// Stand-in for the game's Rarity (Yarn: net.minecraft.util.Rarity); members this mod uses.
package net.minecraft;

/**
 * Only COMMON and RARE exist here; the game's Rarity also has UNCOMMON and EPIC, so the ordinals
 * differ.
 */
public enum class_1814 {
    // COMMON, RARE
    field_8906, field_8903;
}
