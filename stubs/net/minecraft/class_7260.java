// Stand-in for the game's WardenEntity (Yarn: net.minecraft.entity.mob.WardenEntity); members this mod uses.
package net.minecraft;

public class class_7260 extends class_1588 {
    public class_7260(class_1299<? extends class_7260> type, class_1937 world) {
        super(type, world);
    }

    // initGoals: the stand-in's warden senses at once the nearest valid target in sight, walks at it and strikes (the game's uses a brain)
    protected void method_5959() {
        this.field_6201.method_6277(2, new class_1366(this, 1.2, false));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1309.class, 1, true, false, this::method_42206));
    }

    // isValidTarget
    public boolean method_42206(class_1297 entity) {
        return entity instanceof class_1309 living && entity != this && entity.field_6002 == this.field_6002 && !living.method_29504() && !(entity instanceof class_7260)
                && !(entity instanceof class_1657 player && (player.method_7337() || player.method_7325()));
    }

    // addAttributes
    public static class_5132.class_5133 method_42221() {
        return class_1588.method_26918().method_26868(class_5134.field_23716, 500.0).method_26868(class_5134.field_23719, 0.3).method_26868(class_5134.field_23718, 1.0).method_26868(class_5134.field_23722, 1.5).method_26868(class_5134.field_23721, 30.0);
    }

    // initDataTracker
    @Override
    protected void method_5693() { super.method_5693(); }

    // tick
    @Override
    public void method_5773() { super.method_5773(); }

    // damage
    @Override
    public boolean method_5643(class_1282 source, float amount) { return super.method_5643(source, amount); }

    // getDimensions
    @Override
    public class_4048 method_18377(class_4050 pose) { return super.method_18377(pose); }
}
