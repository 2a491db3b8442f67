// Stand-in for the game's PositionSource (Yarn: net.minecraft.world.event.PositionSource); members this mod uses.
package net.minecraft;

public interface class_5716 {
    // getPos
    java.util.Optional<class_243> method_32956(class_1937 world);
}
