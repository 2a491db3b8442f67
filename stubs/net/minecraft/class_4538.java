// Stand-in for the game's WorldView (Yarn: net.minecraft.world.WorldView); members this mod uses.
package net.minecraft;

public interface class_4538 extends class_1920, class_1941 {
    // getLightLevel
    int method_22339(class_2338 pos);
    // getChunk
    class_2791 method_22350(class_2338 pos);
}
