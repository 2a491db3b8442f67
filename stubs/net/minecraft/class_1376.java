// Stand-in for the game's LookAroundGoal (Yarn: net.minecraft.entity.ai.goal.LookAroundGoal); members this mod uses.
package net.minecraft;

import java.util.EnumSet;

/** Now and then (2 % of full ticks) looks in a random direction for 20 to 39 ticks. */
public class class_1376 extends class_1352 {
    private final class_1308 mob;
    private double deltaX, deltaZ;
    private int lookTime;

    public class_1376(class_1308 mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407));
    }

    public boolean method_6264() { return mob.method_6051().method_43057() < 0.02f; }

    public boolean method_6266() { return lookTime >= 0; }

    public void method_6269() {
        double angle = Math.PI * 2 * mob.method_6051().method_43058();
        deltaX = Math.cos(angle);
        deltaZ = Math.sin(angle);
        lookTime = 20 + mob.method_6051().method_43048(20);
    }

    public boolean method_38846() { return true; }

    public void method_6268() {
        lookTime--;
        mob.method_5988().method_6230(mob.method_23317() + deltaX, mob.method_23320(), mob.method_23321() + deltaZ, 10.0f, 40.0f);
    }
}
