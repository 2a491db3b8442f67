// Stand-in for the game's PrioritizedGoal (Yarn: net.minecraft.entity.ai.goal.PrioritizedGoal); members this mod uses.
package net.minecraft;

import java.util.EnumSet;

/** A goal in a selector, with its priority (lower runs first) and whether it is running. */
public class class_4135 extends class_1352 {
    private final class_1352 goal;
    private final int priority;
    private boolean running;

    public class_4135(int priority, class_1352 goal) {
        this.priority = priority;
        this.goal = goal;
    }

    // canBeReplacedBy
    public boolean method_19055(class_4135 goal) { return this.method_6267() && goal.priority < this.priority; }

    public boolean method_6264() { return goal.method_6264(); }
    public boolean method_6266() { return goal.method_6266(); }
    public boolean method_38846() { return goal.method_38846(); }
    public boolean method_6267() { return goal.method_6267(); }

    public void method_6269() {
        if (running) return;
        running = true;
        goal.method_6269();
    }

    public void method_6270() {
        if (!running) return;
        running = false;
        goal.method_6270();
    }

    public void method_6268() { goal.method_6268(); }
    public EnumSet<class_1352.class_4134> method_6271() { return goal.method_6271(); }

    // isRunning
    public boolean method_19056() { return running; }
    // getGoal
    public class_1352 method_19058() { return goal; }
}
