// Stand-in for the game's CreeperIgniteGoal (Yarn: net.minecraft.entity.ai.goal.CreeperIgniteGoal); members this mod uses.
package net.minecraft;

import java.util.EnumSet;

/** A creeper near its target (within 3 blocks to start, 7 to go on) that sees it burns its fuse; otherwise the fuse goes back. */
public class class_1389 extends class_1352 {
    private final class_1548 creeper;
    private class_1309 target;

    public class_1389(class_1548 creeper) {
        this.creeper = creeper;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    public boolean method_6264() {
        class_1309 t = creeper.method_5968();
        return creeper.method_7007() > 0 || t != null && creeper.method_5858(t) < 9.0;
    }

    public void method_6269() {
        creeper.method_5942().method_6340();
        target = creeper.method_5968();
    }

    public void method_6270() { target = null; }

    public boolean method_38846() { return true; }

    public void method_6268() {
        if (target == null || creeper.method_5858(target) > 49.0 || !creeper.method_6057(target)) creeper.method_7005(-1);
        else creeper.method_7005(1);
    }
}
