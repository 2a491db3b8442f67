// Stand-in for the game's RangedAttackMob (Yarn: net.minecraft.entity.ai.RangedAttackMob); members this mod uses.
package net.minecraft;

public interface class_1603 {
    // attack
    void method_7105(class_1309 target, float pullProgress);
}
