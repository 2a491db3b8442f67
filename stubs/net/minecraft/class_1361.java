// Stand-in for the game's LookAtEntityGoal (Yarn: net.minecraft.entity.ai.goal.LookAtEntityGoal); members this mod uses.
package net.minecraft;

import java.util.EnumSet;

/** Now and then (2 % of full ticks) looks at the mob's target, or else the closest entity of a class within range, for 40 to 79 ticks. */
public class class_1361 extends class_1352 {
    private final class_1308 mob;
    private class_1297 target;
    private final Class<? extends class_1309> targetType;
    private final float range, chance;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) { this(mob, targetType, range, 0.02f); }

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
        this.chance = chance;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18407));
    }

    public boolean method_6264() {
        if (mob.method_6051().method_43057() >= chance) return false;
        target = mob.method_5968();
        if (target == null) {
            double best = Double.MAX_VALUE;
            class_238 box = mob.method_5829().method_1009(range, 3.0, range);
            for (class_1297 e : mob.field_6002.method_8333(mob, box, targetType::isInstance)) {
                double d = e.method_5649(mob.method_23317(), mob.method_23320(), mob.method_23321());
                if (d <= range * range && d < best && !e.method_7325()) {
                    best = d;
                    target = e;
                }
            }
        }
        return target != null;
    }

    public boolean method_6266() {
        return target.method_5805() && mob.method_5858(target) <= range * range && lookTime > 0;
    }

    public void method_6269() { lookTime = method_38847(40 + mob.method_6051().method_43048(40)); }

    public void method_6270() { target = null; }

    public void method_6268() {
        if (target.method_5805()) {
            mob.method_5988().method_6230(target.method_23317(), target.method_23320(), target.method_23321(), 10.0f, 40.0f);
            lookTime--;
        }
    }
}
