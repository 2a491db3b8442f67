// Stand-in for the game's GoalSelector (Yarn: net.minecraft.entity.ai.goal.GoalSelector); members this mod uses.
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * A mob's goals. A full tick stops running goals that should not continue, then starts, in the order
 * they were added, each goal that can start and whose controls are free or held by goals of lower
 * priority (those are stopped), then ticks the running goals.
 */
public class class_1355 {
    private final Map<class_1352.class_4134, class_4135> goalsByControl = new EnumMap<>(class_1352.class_4134.class);
    private final Set<class_4135> goals = new LinkedHashSet<>();

    // add
    public void method_6277(int priority, class_1352 goal) { goals.add(new class_4135(priority, goal)); }

    // remove
    public void method_6280(class_1352 goal) {
        goals.stream().filter(g -> g.method_19058() == goal).filter(class_4135::method_19056).forEach(class_4135::method_6270);
        goals.removeIf(g -> g.method_19058() == goal);
    }

    // tick
    public void method_6275() {
        for (class_4135 goal : goals) {
            if (goal.method_19056() && !goal.method_6266()) goal.method_6270();
        }
        goalsByControl.values().removeIf(goal -> !goal.method_19056());
        for (class_4135 goal : goals) {
            if (goal.method_19056() || !controlsFree(goal) || !goal.method_6264()) continue;
            for (class_1352.class_4134 control : goal.method_6271()) {
                class_4135 holder = goalsByControl.get(control);
                if (holder != null) holder.method_6270();
                goalsByControl.put(control, goal);
            }
            goal.method_6269();
        }
        method_33274(true);
    }

    private boolean controlsFree(class_4135 goal) {
        for (class_1352.class_4134 control : goal.method_6271()) {
            class_4135 holder = goalsByControl.get(control);
            if (holder != null && !holder.method_19055(goal)) return false;
        }
        return true;
    }

    // tickGoals: every running goal, or only those that ask to run every tick
    public void method_33274(boolean tickAll) {
        for (class_4135 goal : goals) {
            if (goal.method_19056() && (tickAll || goal.method_38846())) goal.method_6268();
        }
    }

    // getRunningGoals
    public Stream<class_4135> method_19048() { return goals.stream().filter(class_4135::method_19056); }
}
