// Stand-in for the game's BlockRenderView (Yarn: net.minecraft.world.BlockRenderView); members this mod uses.
package net.minecraft;

public interface class_1920 extends class_1922 {
    // isSkyVisible
    boolean method_8311(class_2338 pos);
    // getLightingProvider
    class_3568 method_22336();
}
