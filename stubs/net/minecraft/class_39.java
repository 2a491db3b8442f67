// Stand-in for the game's LootTables (Yarn: net.minecraft.loot.LootTables); members this mod uses.
package net.minecraft;

public class class_39 {
    // ANCIENT_CITY_ICE_BOX_CHEST (chests/ancient_city_ice_box)
    public static final class_2960 field_38439 = new class_2960("chests/ancient_city_ice_box");
}
