// Stand-in for the game's PlayerAbilities (Yarn: net.minecraft.entity.player.PlayerAbilities): what a player's game mode allows.
package net.minecraft;

public class class_1656 {
    // invulnerable, flying, allowFlying, creativeMode
    public boolean field_7480, field_7479, field_7478, field_7477;
}
