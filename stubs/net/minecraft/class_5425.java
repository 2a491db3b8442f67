// Stand-in for the game's ServerWorldAccess (Yarn: net.minecraft.world.ServerWorldAccess); members this mod uses.
package net.minecraft;

public interface class_5425 extends class_1936 {
}
