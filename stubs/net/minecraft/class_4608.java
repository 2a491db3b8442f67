// Stand-in for the game's OverlayTexture (Yarn: net.minecraft.client.render.OverlayTexture); members this mod uses.
package net.minecraft;

public class class_4608 {
    // DEFAULT_UV: u 0, v 10
    public static final int field_21444 = 10 << 16;
}
