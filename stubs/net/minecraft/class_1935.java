// Stand-in for the game's ItemConvertible (Yarn: net.minecraft.item.ItemConvertible); members this mod uses.
package net.minecraft;

public interface class_1935 {
    // asItem
    class_1792 method_8389();
}
