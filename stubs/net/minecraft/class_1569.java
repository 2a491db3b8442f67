// Stand-in for the game's Monster (Yarn: net.minecraft.entity.mob.Monster); members this mod uses.
package net.minecraft;

public interface class_1569 {
}
