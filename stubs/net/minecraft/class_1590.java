// Stand-in for the game's ZombifiedPiglinEntity (Yarn: net.minecraft.entity.mob.ZombifiedPiglinEntity); members this mod uses.
package net.minecraft;

public class class_1590 extends class_1642 {
    public class_1590(class_1299<? extends class_1590> type, class_1937 world) {
        super(type, world);
    }

    // initCustomGoals: neutral, only fights back
    protected void method_7208() {
        this.field_6201.method_6277(2, new class_1396(this, 1.0, false));
        this.field_6185.method_6277(1, new class_1399(this));
    }
}
