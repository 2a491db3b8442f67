// Stand-in for the game's ShulkerEntity (Yarn: net.minecraft.entity.mob.ShulkerEntity); members this mod uses.
package net.minecraft;

public class class_1606 extends class_1427 implements class_1569 {
    public class_1606(class_1299<? extends class_1606> type, class_1937 world) {
        super(type, world);
    }

    // createShulkerAttributes
    public static class_5132.class_5133 method_26921() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 30.0);
    }
}
