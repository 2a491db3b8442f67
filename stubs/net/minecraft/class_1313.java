// Stand-in for the game's MovementType (Yarn: net.minecraft.entity.MovementType); members this mod uses.
package net.minecraft;

public enum class_1313 {
    // SELF, PLAYER
    field_6308, field_6305
}
