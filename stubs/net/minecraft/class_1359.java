// Stand-in for the game's PounceAtTargetGoal (Yarn: net.minecraft.entity.ai.goal.PounceAtTargetGoal); members this mod uses.
package net.minecraft;

import java.util.EnumSet;

/** From the ground, a target 2 to 4 blocks away is now and then leapt at, with the given upward speed. */
public class class_1359 extends class_1352 {
    private final class_1308 mob;
    private final float velocity;
    private class_1309 target;

    public class_1359(class_1308 mob, float velocity) {
        this.mob = mob;
        this.velocity = velocity;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406, class_1352.class_4134.field_18405));
    }

    public boolean method_6264() {
        if (mob.method_5782()) return false;
        target = mob.method_5968();
        if (target == null) return false;
        double d = mob.method_5858(target);
        if (d < 4.0 || d > 16.0 || !mob.method_24828()) return false;
        return mob.method_6051().method_43048(method_38848(5)) == 0;
    }

    public boolean method_6266() { return !mob.method_24828(); }

    public void method_6269() {
        class_243 v = mob.method_18798();
        class_243 toward = new class_243(target.method_23317() - mob.method_23317(), 0.0, target.method_23321() - mob.method_23321());
        if (toward.method_1027() > 1.0E-7) toward = toward.method_1029().method_1021(0.4).method_1019(v.method_1021(0.2));
        mob.method_18800(toward.field_1352, velocity, toward.field_1350);
    }
}
