// Stand-in for the game's FlyingItemEntity (Yarn: net.minecraft.entity.FlyingItemEntity); members this mod uses.
package net.minecraft;

/** An entity drawn as an item (its renderer asks for the stack). */
public interface class_3856 {
    // getStack
    class_1799 method_7495();
}
