// Stand-in for the game's LootPool (Yarn: net.minecraft.loot.LootPool); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    // entries
    public final List<class_79> field_953;

    /**
     * Holds only entries; the game's pool also keeps rolls, conditions and functions.
     */
    class_55(List<class_79> entries) {
        this.field_953 = List.copyOf(entries);
    }

    // builder
    public static class_55.class_56 method_347() { return new class_56(); }

    @Override
    public String toString() {
        return "pool" + field_953;
    }

    public static class class_56 {
        private final List<class_79> entries = new ArrayList<>();

        // with
        public class_55.class_56 method_351(class_79.class_80 a0) {
            entries.add(a0.method_419());
            return this;
        }

        // build
        public class_55 method_355() { return new class_55(entries); }
    }
}
