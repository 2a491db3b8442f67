// Stand-in for the game's TrackTargetGoal (Yarn: net.minecraft.entity.ai.goal.TrackTargetGoal): a goal that keeps a mob's target while it stays valid.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1405 extends class_1352 {
    // mob, checkVisibility
    protected final class_1308 field_6660;
    protected final boolean field_6658;
    // target
    protected class_1309 field_6664;
    private int timeWithoutVisibility;

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this.field_6660 = mob;
        this.field_6658 = checkVisibility;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    // shouldContinue: the target is alive, targetable, within follow range and (if checked) seen within the last 60 ticks
    public boolean method_6266() {
        class_1309 target = field_6660.method_5968();
        if (target == null) target = field_6664;
        // The game also drops teammates and invulnerable players.
        if (target == null || !target.method_5805() || !field_6660.method_18395(target)) return false;
        double range = method_6326();
        if (field_6660.method_5858(target) > range * range) return false;
        if (field_6658) {
            if (field_6660.method_6057(target)) timeWithoutVisibility = 0;
            else if (++timeWithoutVisibility > method_38848(60)) return false;
        }
        field_6660.method_5980(target);
        return true;
    }

    // getFollowRange
    protected double method_6326() { return field_6660.method_26825(class_5134.field_23717); }

    public void method_6269() { timeWithoutVisibility = 0; }

    public void method_6270() {
        field_6660.method_5980(null);
        field_6664 = null;
    }

    // canTrack
    protected boolean method_6328(class_1309 target, class_4051 predicate) {
        // The game also needs the target within walk range.
        return target != null && predicate.method_18419(field_6660, target);
    }
}
