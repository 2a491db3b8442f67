// Stand-in for the game's FeatureConfig (Yarn: net.minecraft.world.gen.feature.FeatureConfig); members this mod uses.
package net.minecraft;

public interface class_3037 {
}
