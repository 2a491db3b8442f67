// Stand-in for the game's Hand (Yarn: net.minecraft.util.Hand); members this mod uses.
package net.minecraft;

public enum class_1268 {
    // MAIN_HAND, OFF_HAND
    field_5808, field_5810
}
