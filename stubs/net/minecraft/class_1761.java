// Stand-in for the game's ItemGroup (Yarn: net.minecraft.item.ItemGroup); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final String name;
    private final Supplier<List<class_1935>> vanillaEntries;
    private List<class_1792> entries = List.of();

    public class_1761(String name, Supplier<List<class_1935>> vanillaEntries) {
        this.name = name;
        this.vanillaEntries = vanillaEntries;
    }

    /** The tab's own entries, in the game's order, before any mod adds to it. */
    public List<class_1792> vanillaEntries() {
        List<class_1792> items = new ArrayList<>();
        for (class_1935 entry : vanillaEntries.get()) items.add(entry.method_8389());
        return items;
    }

    /** The built tab: its vanilla entries with what the mods added. */
    public void setEntries(List<class_1792> entries) {
        this.entries = List.copyOf(entries);
    }

    public List<class_1792> entries() {
        return entries;
    }

    @Override
    public String toString() {
        return name;
    }
}
