// Stand-in for the game's Tameable (Yarn: net.minecraft.entity.Tameable); members this mod uses.
package net.minecraft;

public interface class_6025 {
    // getOwner
    default class_1297 method_35057() { return null; }
}
