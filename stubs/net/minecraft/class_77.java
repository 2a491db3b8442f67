// Stand-in for the game's ItemEntry (Yarn: net.minecraft.loot.entry.ItemEntry); members this mod uses.
package net.minecraft;

public class class_77 extends class_85 {
    // item
    public final class_1792 field_987;

    private class_77(class_1792 item) {
        this.field_987 = item;
    }

    // builder
    public static class_85.class_86 method_411(class_1935 a0) { return new class_85.class_86(() -> new class_77(a0.method_8389())); }

    @Override
    public String toString() {
        return class_7923.field_41178.method_10221(field_987).toString();
    }
}
