// Stand-in for the game's PigEntity (Yarn: net.minecraft.entity.passive.PigEntity); members this mod uses.
package net.minecraft;

public class class_1452 extends class_1429 {
    public class_1452(class_1299<? extends class_1452> type, class_1937 world) {
        super(type, world);
    }

    // initGoals
    protected void method_5959() {
        this.field_6201.method_6277(6, new class_1394(this, 1.0));
    }

    // createPigAttributes
    public static class_5132.class_5133 method_26890() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 10.0).method_26868(class_5134.field_23719, 0.25);
    }
}
