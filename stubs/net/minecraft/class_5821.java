// Stand-in for the game's FeatureContext (Yarn: net.minecraft.world.gen.feature.util.FeatureContext); members this mod uses.
package net.minecraft;

/** Where a feature is being generated. */
public class class_5821<FC extends class_3037> {
    private final class_5281 world;
    private final class_2338 origin;

    public class_5821(class_5281 world, class_2338 origin) {
        this.world = world;
        this.origin = origin;
    }

    // getWorld
    public class_5281 method_33652() { return world; }
    // getOrigin
    public class_2338 method_33655() { return origin; }
}
