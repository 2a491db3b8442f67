// Stand-in for the game's BlockMirror (Yarn: net.minecraft.util.BlockMirror); members this mod uses.
package net.minecraft;

public enum class_2415 {
    // NONE, LEFT_RIGHT, FRONT_BACK
    field_11302, field_11300, field_11301;
}
