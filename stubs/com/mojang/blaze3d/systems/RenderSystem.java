// Stand-in for the game's RenderSystem (com.mojang.blaze3d.systems.RenderSystem): the render state the mod sets, kept as plain fields.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

/**
 * Each method here only stores its argument in a static field, while the game's RenderSystem sets
 * OpenGL state instead.
 */
public class RenderSystem {
    public static boolean depthTest = true;
    public static boolean blend;
    public static boolean depthMask = true;
    public static Supplier<class_5944> shader;
    public static final class_2960[] shaderTextures = new class_2960[12];
    public static GlStateManager.class_4535 srcFactor;
    public static GlStateManager.class_4534 dstFactor;

    public static void disableDepthTest() { depthTest = false; }
    public static void enableDepthTest() { depthTest = true; }
    public static void disableBlend() { blend = false; }
    public static void enableBlend() { blend = true; }
    public static void depthMask(boolean mask) { depthMask = mask; }
    public static void setShader(Supplier<class_5944> supplier) { shader = supplier; }
    public static void setShaderTexture(int unit, class_2960 texture) { shaderTextures[unit] = texture; }
    public static void blendFunc(GlStateManager.class_4535 src, GlStateManager.class_4534 dst) { srcFactor = src; dstFactor = dst; }
}
