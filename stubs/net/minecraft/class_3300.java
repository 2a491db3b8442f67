// Stand-in for the game's ResourceManager (Yarn: net.minecraft.resource.ResourceManager); members this mod uses.
package net.minecraft;

public interface class_3300 {
}
