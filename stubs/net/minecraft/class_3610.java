// Stand-in for the game's FluidState (Yarn: net.minecraft.fluid.FluidState); members this mod uses.
package net.minecraft;

public class class_3610 {
    private final class_3611 fluid;

    class_3610(class_3611 fluid) {
        this.fluid = fluid;
    }

    // isEmpty
    public boolean method_15769() { return fluid == class_3612.field_15906; }
    // getFluid
    public class_3611 method_15772() { return fluid; }
    // isOf
    public boolean method_39360(class_3611 f) { return fluid == f; }
}
