// Stand-in for the game's GameRules (Yarn: net.minecraft.world.GameRules); members this mod uses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A world's boolean rules, each starting at its game default. */
public class class_1928 {
    // DEFAULT_RANDOM_TICK_SPEED: random ticks per 16x16x16 section per tick
    public static final int field_30963 = 3;
    // DO_MOB_GRIEFING
    public static final class_1928.class_4313<class_4310> field_19388 = new class_4313<>("mobGriefing", true);
    // DO_MOB_LOOT
    public static final class_1928.class_4313<class_4310> field_19391 = new class_4313<>("doMobLoot", true);
    // DO_TILE_DROPS
    public static final class_1928.class_4313<class_4310> field_19392 = new class_4313<>("doTileDrops", true);

    private final Map<class_4313<class_4310>, class_4310> rules = new HashMap<>();

    // get
    public class_4310 method_20746(class_1928.class_4313<class_4310> key) { return rules.computeIfAbsent(key, k -> new class_4310(k.defaultValue)); }
    // getBoolean
    public boolean method_8355(class_1928.class_4313<class_4310> key) { return method_20746(key).method_20753(); }

    public static class class_4313<T> {
        private final String name;
        private final boolean defaultValue;

        class_4313(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        // getName
        public String method_20771() { return name; }
    }

    /**
     * Setting a value here tells no one; the game's rule also runs its change callback with the
     * server.
     */
    public static class class_4310 {
        private boolean value;

        class_4310(boolean value) { this.value = value; }

        // get
        public boolean method_20753() { return value; }
        // set
        public void method_20758(boolean value, net.minecraft.server.MinecraftServer server) { this.value = value; }
    }
}
