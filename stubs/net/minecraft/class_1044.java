// Stand-in for the game's AbstractTexture (Yarn: net.minecraft.client.texture.AbstractTexture); members this mod uses.
package net.minecraft;

public abstract class class_1044 {
}
