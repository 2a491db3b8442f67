// Stand-in for the game's Position (Yarn: net.minecraft.util.math.Position); members this mod uses.
package net.minecraft;

public interface class_2374 {
    // getY
    double method_10214();
    // getZ
    double method_10215();
    // getX
    double method_10216();
}
