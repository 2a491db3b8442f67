// Stand-in for the game's EndermanEntity (Yarn: net.minecraft.entity.mob.EndermanEntity); members this mod uses.
package net.minecraft;

public class class_1560 extends class_1588 {
    // ANGRY: synced so the client copy knows it too
    private static final class_2940<Boolean> ANGRY = class_2945.method_12791(class_1560.class, class_2943.field_13323);

    public class_1560(class_1299<? extends class_1560> type, class_1937 world) {
        super(type, world);
    }

    // initGoals: fights back when hurt and goes for endermites
    protected void method_5959() {
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(7, new class_1394(this, 1.0));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0F));
        this.field_6185.method_6277(2, new class_1399(this));
        this.field_6185.method_6277(3, new class_1400<>(this, class_1559.class, true, false));
    }

    // initDataTracker
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(ANGRY, false);
    }

    // setTarget: an enderman with a target is angry
    public void method_5980(class_1309 target) {
        super.method_5980(target);
        this.field_6011.method_12778(ANGRY, target != null);
    }

    // isAngry
    public boolean method_7028() { return this.field_6011.method_12789(ANGRY); }

    // getCarriedBlock: the stand-in's endermen pick up no blocks, so their hands stay empty
    public class_2680 method_7027() { return null; }

    // createEndermanAttributes
    public static class_5132.class_5133 method_26910() {
        return class_1588.method_26918().method_26868(class_5134.field_23716, 40.0).method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 7.0).method_26868(class_5134.field_23717, 64.0);
    }
}
