// Stand-in for the game's WanderAroundGoal (Yarn: net.minecraft.entity.ai.goal.WanderAroundGoal); members this mod uses.
package net.minecraft;

import java.util.EnumSet;

/** Now and then (one try in 120 full ticks) walks to a random open spot within 10 blocks. */
public class class_1379 extends class_1352 {
    // mob
    protected final class_1314 field_6566;
    private final double speed;
    private final int chance;
    private class_243 target;

    public class_1379(class_1314 mob, double speed) { this(mob, speed, 120); }

    public class_1379(class_1314 mob, double speed, int chance) {
        this.field_6566 = mob;
        this.speed = speed;
        this.chance = chance;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    public boolean method_6264() {
        if (field_6566.method_5782() || field_6566.field_6278 >= 100) return false;
        if (field_6566.method_6051().method_43048(method_38848(chance)) != 0) return false;
        target = method_6302();
        return target != null;
    }

    // getWanderTarget
    protected class_243 method_6302() { return class_5532.method_31510(field_6566, 10, 7); }

    public boolean method_6266() { return !field_6566.method_5942().method_6357() && !field_6566.method_5782(); }

    public void method_6269() { field_6566.method_5942().method_6337(target.field_1352, target.field_1351, target.field_1350, speed); }

    public void method_6270() { field_6566.method_5942().method_6340(); }
}
