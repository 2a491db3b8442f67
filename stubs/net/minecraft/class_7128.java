// Stand-in for the game's SculkSpreadManager (Yarn: net.minecraft.block.entity.SculkSpreadManager); members this mod uses.
package net.minecraft;

/**
 * Carries sculk charges outward from a catalyst. Charges are only added by spreading, which this mod
 * never asks for, so a tick has no charge to move.
 */
public class class_7128 {
    // create
    public static class_7128 method_41478() { return new class_7128(); }

    // tick
    public void method_41479(class_1936 world, class_2338 pos, class_5819 random, boolean shouldConvertToBlock) { }
}
