// Stand-in for the game's MoveThroughVillageGoal (Yarn: net.minecraft.entity.ai.goal.MoveThroughVillageGoal); members this mod uses.
package net.minecraft;

import java.util.EnumSet;
import java.util.function.BooleanSupplier;

/** Walks through a village's doors; the stand-in's world has no villages, so it never finds one to start with. */
public class class_1368 extends class_1352 {
    public class_1368(class_1314 mob, double speed, boolean requiresNighttime, int distance, BooleanSupplier doorPassingThroughGetter) {
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    public boolean method_6264() { return false; }
}
