// Stand-in for the game's Nameable (Yarn: net.minecraft.util.Nameable); members this mod uses.
package net.minecraft;

/**
 * The hasCustomName default is false here; the game's default checks for a custom name.
 */
public interface class_1275 {
    // hasCustomName
    default boolean method_16914() { return false; }
}
