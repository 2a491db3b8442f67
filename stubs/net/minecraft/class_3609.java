// Stand-in for the game's FlowableFluid (Yarn: net.minecraft.fluid.FlowableFluid); members this mod uses.
package net.minecraft;

public abstract class class_3609 extends class_3611 {
}
