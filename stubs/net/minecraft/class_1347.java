// Stand-in for the game's SwimGoal (Yarn: net.minecraft.entity.ai.goal.SwimGoal); members this mod uses.
package net.minecraft;

import java.util.EnumSet;

/** In water or lava the mob keeps jumping (80 % of ticks), so it stays afloat. */
public class class_1347 extends class_1352 {
    private final class_1308 mob;

    public class_1347(class_1308 mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    /**
     * The game also checks water height.
     */
    public boolean method_6264() { return mob.method_5799() || mob.method_5771(); }

    public boolean method_38846() { return true; }

    public void method_6268() {
        if (mob.method_6051().method_43057() < 0.8f) mob.method_6100(true);
    }
}
