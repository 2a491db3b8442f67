// Stand-in for the game's TargetPredicate (Yarn: net.minecraft.entity.ai.TargetPredicate); members this mod uses.
package net.minecraft;

import java.util.function.Predicate;

/** Whether one living entity may take another as target: in play, in range, matching a predicate, and (optionally) in sight. */
public class class_4051 {
    // DEFAULT
    public static final class_4051 field_18092 = method_36625();

    private double baseMaxDistance = -1.0;
    private boolean respectsVisibility = true;
    private Predicate<class_1309> predicate;

    private class_4051() { }

    // createAttackable
    public static class_4051 method_36625() { return new class_4051(); }

    // setBaseMaxDistance
    public class_4051 method_18418(double distance) {
        this.baseMaxDistance = distance;
        return this;
    }

    // ignoreVisibility
    public class_4051 method_36627() {
        this.respectsVisibility = false;
        return this;
    }

    // setPredicate
    public class_4051 method_18420(Predicate<class_1309> predicate) {
        this.predicate = predicate;
        return this;
    }

    // test
    public boolean method_18419(class_1309 base, class_1309 target) {
        if (base == target || !target.method_36608()) return false;
        if (predicate != null && !predicate.test(target)) return false;
        if (base == null) {
            return target.method_33190() && target.field_6002.method_8407() != class_1267.field_5801;
        }
        if (!base.method_18395(target)) return false;
        if (baseMaxDistance > 0.0) {
            // Range is not scaled by the target's attack-distance factor, as it is in the game for
            // sneaking or invisible targets.
            double max = Math.max(baseMaxDistance, 2.0);
            if (base.method_5649(target.method_23317(), target.method_23318(), target.method_23321()) > max * max) return false;
        }
        return !respectsVisibility || !(base instanceof class_1308) || base.method_6057(target);
    }
}
