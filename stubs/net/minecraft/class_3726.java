// Stand-in for the game's ShapeContext (Yarn: net.minecraft.block.ShapeContext); members this mod uses.
package net.minecraft;

/** Who asks for a block's shape; the stand-in's shapes do not depend on it. */
public interface class_3726 {
    class_3726 ABSENT = new class_3726() {};

    // absent
    static class_3726 method_16194() { return ABSENT; }
}
