// Stand-in for the game's GlStateManager (com.mojang.blaze3d.platform.GlStateManager): the blend factors this mod names.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum class_4534 { ONE_MINUS_SRC_ALPHA, ONE, ZERO }
    /**
     * Each enum here holds only three blend factors; the game's factor enums hold many more.
     */
    public enum class_4535 { SRC_ALPHA, ONE, ZERO }
}
