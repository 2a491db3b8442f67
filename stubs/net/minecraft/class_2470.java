// Stand-in for the game's BlockRotation (Yarn: net.minecraft.util.BlockRotation); members this mod uses.
package net.minecraft;

public enum class_2470 {
    // NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90
    field_11467, field_11463, field_11464, field_11465;
}
