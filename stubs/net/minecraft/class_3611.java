// Stand-in for the game's Fluid (Yarn: net.minecraft.fluid.Fluid); members this mod uses.
package net.minecraft;

public abstract class class_3611 {
    private final class_3610 defaultState = new class_3610(this);

    // getDefaultState (the stand-in's fluids have one state each: still and full)
    public class_3610 method_15785() { return defaultState; }
}
