// Stand-in for the game's LootManager (Yarn: net.minecraft.loot.LootManager); members this mod uses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_60 {
    // tables
    public final Map<class_2960, class_52> field_970 = new HashMap<>();

    // getTable
    public class_52 method_367(class_2960 a0) { return field_970.get(a0); }
}
