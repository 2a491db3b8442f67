// Stand-in for the game's SpriteAtlasTexture (Yarn: net.minecraft.client.texture.SpriteAtlasTexture); members this mod uses.
package net.minecraft;

public class class_1059 extends class_1044 {
    // BLOCK_ATLAS_TEXTURE
    public static final class_2960 field_5275 = new class_2960("textures/atlas/blocks.png");
    // PARTICLE_ATLAS_TEXTURE
    public static final class_2960 field_17898 = new class_2960("textures/atlas/particles.png");
}
