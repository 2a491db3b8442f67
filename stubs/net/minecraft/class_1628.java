// Stand-in for the game's SpiderEntity (Yarn: net.minecraft.entity.mob.SpiderEntity); members this mod uses.
package net.minecraft;

public class class_1628 extends class_1588 {
    public class_1628(class_1299<? extends class_1628> type, class_1937 world) {
        super(type, world);
    }

    // initGoals: pounce and bite players
    protected void method_5959() {
        this.field_6201.method_6277(3, new class_1359(this, 0.4F));
        this.field_6201.method_6277(4, new class_1366(this, 1.0, true));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6185.method_6277(1, new class_1399(this));
        // The game's spider seeks players only in darkness; this one hunts by day too.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    // createSpiderAttributes
    public static class_5132.class_5133 method_26923() {
        return class_1588.method_26918().method_26868(class_5134.field_23716, 16.0).method_26868(class_5134.field_23719, 0.3);
    }
}
