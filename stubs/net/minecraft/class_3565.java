// Stand-in for the game's LightingView (Yarn: net.minecraft.world.chunk.light.LightingView); members this mod uses.
package net.minecraft;

public interface class_3565 {
    // checkBlock
    void method_15513(class_2338 pos);
    // addLightSource
    void method_15514(class_2338 pos, int level);
}
