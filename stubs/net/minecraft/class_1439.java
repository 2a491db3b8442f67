// Stand-in for the game's IronGolemEntity (Yarn: net.minecraft.entity.passive.IronGolemEntity); members this mod uses.
package net.minecraft;

public class class_1439 extends class_1427 {
    public class_1439(class_1299<? extends class_1439> type, class_1937 world) {
        super(type, world);
    }

    // initGoals: strikes back at whatever hurts it
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1366(this, 1.0, true));
        this.field_6185.method_6277(2, new class_1399(this));
    }

    // createIronGolemAttributes
    public static class_5132.class_5133 method_26886() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 100.0).method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23718, 1.0).method_26868(class_5134.field_23721, 15.0);
    }
}
