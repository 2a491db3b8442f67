// Stand-in for the game's ZombieEntity (Yarn: net.minecraft.entity.mob.ZombieEntity); members this mod uses.
package net.minecraft;

public class class_1642 extends class_1588 {
    // Synced as in the game: whether it is a baby.
    private static final class_2940<Boolean> BABY = class_2945.method_12791(class_1642.class, class_2943.field_13323);

    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    protected void method_5693() {
        super.method_5693();
        field_6011.method_12784(BABY, false);
    }

    public boolean method_6109() { return field_6011.method_12789(BABY); }

    /**
     * The game's setter also adds or removes a baby speed bonus; here only the flag changes.
     */
    public void method_7217(boolean baby) { field_6011.method_12778(BABY, baby); }

    // initGoals
    protected void method_5959() {
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0F));
        this.method_7208();
    }

    // initCustomGoals: melee attack on players, merchants and iron golems
    protected void method_7208() {
        this.field_6201.method_6277(2, new class_1396(this, 1.0, false));
        this.field_6201.method_6277(7, new class_1394(this, 1.0));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        this.field_6185.method_6277(3, new class_1400<>(this, class_3988.class, false));
        // The game's zombie also targets baby turtles on land and stomps turtle eggs.
        this.field_6185.method_6277(3, new class_1400<>(this, class_1439.class, true));
    }

    // canConvertInWater
    protected boolean method_7209() { return true; }
    // canBreakDoors
    public boolean method_7211() { return false; }

    // createZombieAttributes
    public static class_5132.class_5133 method_26940() {
        return class_1588.method_26918().method_26868(class_5134.field_23717, 35.0).method_26868(class_5134.field_23719, 0.23)
                .method_26868(class_5134.field_23721, 3.0).method_26867(class_5134.field_23727);
    }
}
