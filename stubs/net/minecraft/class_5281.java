// Stand-in for the game's StructureWorldAccess (Yarn: net.minecraft.world.StructureWorldAccess); members this mod uses.
package net.minecraft;

public interface class_5281 extends class_5425 {
}
