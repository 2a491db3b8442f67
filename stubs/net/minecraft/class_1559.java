// Stand-in for the game's EndermiteEntity (Yarn: net.minecraft.entity.mob.EndermiteEntity); members this mod uses.
package net.minecraft;

public class class_1559 extends class_1588 {
    public class_1559(class_1299<? extends class_1559> type, class_1937 world) {
        super(type, world);
    }

    // initGoals
    protected void method_5959() {
        // Unlike the game's endermite, it neither wanders nor fights back when hurt.
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    // createEndermiteAttributes
    public static class_5132.class_5133 method_26911() {
        return class_1588.method_26918().method_26868(class_5134.field_23716, 8.0).method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23721, 2.0);
    }
}
