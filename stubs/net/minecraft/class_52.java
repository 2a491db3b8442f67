// Stand-in for the game's LootTable (Yarn: net.minecraft.loot.LootTable); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    // pools
    public final List<class_55> field_943;

    class_52(List<class_55> pools) {
        this.field_943 = List.copyOf(pools);
    }

    // builder
    public static class_52.class_53 method_324() { return new class_53(); }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        // pool
        public class_52.class_53 method_336(class_55.class_56 a0) {
            pools.add(a0.method_355());
            return this;
        }

        // build
        public class_52 method_338() { return new class_52(pools); }
    }
}
