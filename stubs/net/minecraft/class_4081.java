// Stand-in for the game's StatusEffectCategory (Yarn: net.minecraft.entity.effect.StatusEffectCategory); members this mod uses.
package net.minecraft;

public enum class_4081 {
    // BENEFICIAL, HARMFUL, NEUTRAL
    field_18271, field_18272, field_18273
}
