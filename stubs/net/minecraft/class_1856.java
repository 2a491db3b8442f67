// Stand-in for the game's Ingredient (Yarn: net.minecraft.recipe.Ingredient); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1856 {
    private final List<class_1792> items;

    private class_1856(List<class_1792> items) {
        this.items = items;
    }

    // ofItems
    public static class_1856 method_8091(class_1935... items) {
        List<class_1792> list = new ArrayList<>();
        for (class_1935 item : items) list.add(item.method_8389());
        return new class_1856(list);
    }
}
