// Stand-in for the game's LightingProvider (Yarn: net.minecraft.world.chunk.light.LightingProvider); members this mod uses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Block light: each source shines its level, one less per block of (Manhattan) distance. Sources are
 * the glowing blocks of the world plus any placed by addLightSource until checkBlock clears them.
 */
public class class_3568 implements class_3565 {
    private final class_1937 world;
    private final Map<class_2338, Integer> placed = new HashMap<>();

    public class_3568(class_1937 world) {
        this.world = world;
    }

    // checkBlock: the light at pos is again what its block gives
    @Override
    public void method_15513(class_2338 pos) { placed.remove(pos.method_10062()); }

    // addLightSource
    @Override
    public void method_15514(class_2338 pos, int level) { placed.put(pos.method_10062(), level); }

    /** The block light at pos. */
    public int blockLight(class_2338 pos) {
        int light = 0;
        // Light passes through every block here, while in the game opaque blocks stop it.
        for (Map.Entry<class_2338, Integer> e : placed.entrySet()) light = Math.max(light, e.getValue() - e.getKey().method_19455(pos));
        for (Map.Entry<class_2338, Integer> e : world.glowingBlocks().entrySet()) light = Math.max(light, e.getValue() - e.getKey().method_19455(pos));
        return light;
    }
}
