// Stand-in for the game's LootPoolEntry (Yarn: net.minecraft.loot.entry.LootPoolEntry); members this mod uses.
package net.minecraft;

public abstract class class_79 {
    public static abstract class class_80 {
        // build
        public abstract class_79 method_419();
    }
}
