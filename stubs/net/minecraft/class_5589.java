// Stand-in for the game's GeodeFeatureConfig (Yarn: net.minecraft.world.gen.feature.GeodeFeatureConfig); members this mod uses.
package net.minecraft;

public class class_5589 implements class_3037 {
}
