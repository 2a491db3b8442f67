// Stand-in for the game's HostileEntity (Yarn: net.minecraft.entity.mob.HostileEntity); members this mod uses.
package net.minecraft;

public abstract class class_1588 extends class_1314 implements class_1569 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 5;
    }

    // createHostileAttributes
    public static class_5132.class_5133 method_26918() {
        return class_1308.method_26828().method_26867(class_5134.field_23721);
    }

    public class_3419 method_5634() { return class_3419.field_15251; }

    protected boolean method_23734() { return true; }
}
