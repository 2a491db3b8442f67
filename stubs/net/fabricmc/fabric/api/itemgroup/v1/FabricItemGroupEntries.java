// Stand-in for Fabric API's FabricItemGroupEntries: the ordered entry list of one creative tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1935;

public class FabricItemGroupEntries {
    private final List<class_1792> entries;

    public FabricItemGroupEntries(List<class_1792> entries) {
        this.entries = new ArrayList<>(entries);
    }

    public List<class_1792> getEntries() {
        return entries;
    }

    /** Inserts the new entries right after the first entry holding {@code after}, or at the end when it is absent. */
    public void addAfter(class_1935 after, class_1935... newEntries) {
        int index = entries.indexOf(after.method_8389());
        int at = index < 0 ? entries.size() : index + 1;
        for (class_1935 entry : newEntries) {
            entries.add(at++, entry.method_8389());
        }
    }
}
