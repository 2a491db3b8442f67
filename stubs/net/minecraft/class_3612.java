// Stand-in for the game's Fluids (Yarn: net.minecraft.fluid.Fluids); members this mod uses.
package net.minecraft;

public class class_3612 {
    // EMPTY
    public static final class_3611 field_15906 = new class_3611() {};
    // WATER
    public static final class_3609 field_15910 = new class_3609() {};
}
