// Stand-in for the game's AvoidSunlightGoal (Yarn: net.minecraft.entity.ai.goal.AvoidSunlightGoal); members this mod uses.
package net.minecraft;

/** Runs by day while the head is bare; the game's path search then avoids the sun, which the stand-in's straight navigation cannot. */
public class class_1384 extends class_1352 {
    private final class_1314 mob;

    public class_1384(class_1314 mob) {
        this.mob = mob;
    }

    public boolean method_6264() { return !mob.field_6002.method_23886() && mob.method_6118(class_1304.field_6169).method_7960(); }
}
