// Stand-in for the game's PassiveEntity (Yarn: net.minecraft.entity.passive.PassiveEntity); members this mod uses.
package net.minecraft;

public abstract class class_1296 extends class_1314 {
    // Synced as in the game: whether it is a baby.
    private static final class_2940<Boolean> CHILD = class_2945.method_12791(class_1296.class, class_2943.field_13323);

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    protected void method_5693() {
        super.method_5693();
        field_6011.method_12784(CHILD, false);
    }

    public boolean method_6109() { return field_6011.method_12789(CHILD); }

    /**
     * Unlike the game, breeding age stays untouched.
     */
    public void method_7217(boolean baby) { field_6011.method_12778(CHILD, baby); }
}
