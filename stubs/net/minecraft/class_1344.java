// Stand-in for the game's EscapeSunlightGoal (Yarn: net.minecraft.entity.ai.goal.EscapeSunlightGoal); members this mod uses.
package net.minecraft;

import java.util.EnumSet;

/** A mob burning under the open day sky, without a helmet and target, walks to a nearby spot with something above it. */
public class class_1344 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private class_243 shade;

    public class_1344(class_1314 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    public boolean method_6264() {
        if (mob.method_5968() != null || mob.field_6002.method_23886() || !mob.method_5809()) return false;
        if (!mob.field_6002.method_8311(mob.method_24515()) || !mob.method_6118(class_1304.field_6169).method_7960()) return false;
        shade = null;
        class_2338 origin = mob.method_24515();
        for (int i = 0; i < 10 && shade == null; i++) {
            class_5819 r = mob.method_6051();
            class_2338 pos = origin.method_10069(r.method_43048(20) - 10, r.method_43048(6) - 3, r.method_43048(20) - 10);
            // The game also requires the mob's pathfinding favor for this spot below zero.
            if (!mob.field_6002.method_8311(pos)) shade = new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        }
        return shade != null;
    }

    public void method_6269() { mob.method_5942().method_6337(shade.field_1352, shade.field_1351, shade.field_1350, speed); }

    public boolean method_6266() { return !mob.method_5942().method_6357(); }
}
