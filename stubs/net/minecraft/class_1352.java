// Stand-in for the game's Goal (Yarn: net.minecraft.entity.ai.goal.Goal); members this mod uses.
package net.minecraft;

import java.util.EnumSet;

/** One thing a mob may do; the selector starts it when it can start and its controls are free. */
public abstract class class_1352 {
    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    // canStart
    public abstract boolean method_6264();

    // shouldContinue
    public boolean method_6266() { return this.method_6264(); }
    // canStop
    public boolean method_6267() { return true; }
    // start
    public void method_6269() { }
    // stop
    public void method_6270() { }
    // shouldRunEveryTick: otherwise a running goal ticks only on the selector's full ticks (every other tick)
    public boolean method_38846() { return false; }
    // tick
    public void method_6268() { }

    // setControls
    public void method_6265(EnumSet<class_4134> controls) {
        this.controls.clear();
        this.controls.addAll(controls);
    }

    // getControls
    public EnumSet<class_4134> method_6271() { return controls; }

    // getTickCount: a duration in ticks, halved for goals that tick every other tick
    protected int method_38847(int ticks) { return this.method_38846() ? ticks : method_38848(ticks); }

    // toGoalTicks
    protected static int method_38848(int serverTicks) { return (serverTicks + 1) / 2; }

    // Control: MOVE, JUMP, LOOK, TARGET
    public enum class_4134 { field_18405, field_18406, field_18407, field_18408 }
}
