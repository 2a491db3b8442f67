// Stand-in for the game's ActiveTargetGoal (Yarn: net.minecraft.entity.ai.goal.ActiveTargetGoal); members this mod uses.
package net.minecraft;

import java.util.function.Predicate;

/** Targets the closest entity of a class within follow range that the target predicate allows; one start try in reciprocalChance. */
public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> field_6643;
    protected final int field_6641;
    protected class_1309 field_6644;
    protected class_4051 field_6642;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, false, null);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, Predicate<class_1309> targetPredicate) {
        this(mob, targetClass, 10, checkVisibility, false, targetPredicate);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, boolean checkCanNavigate) {
        this(mob, targetClass, 10, checkVisibility, checkCanNavigate, null);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, Predicate<class_1309> targetPredicate) {
        // This stub does not pass checkCanNavigate on, so it never needs a path to a candidate;
        // the game, with that flag set, rejects targets it cannot reach.
        super(mob, checkVisibility);
        this.field_6643 = targetClass;
        this.field_6641 = method_38848(reciprocalChance);
        this.field_6642 = class_4051.method_36625().method_18420(targetPredicate);
    }

    public boolean method_6264() {
        if (field_6641 > 0 && field_6660.method_6051().method_43048(field_6641) != 0) return false;
        field_6644 = null;
        double range = method_6326();
        field_6642.method_18418(range);
        double best = Double.MAX_VALUE;
        class_238 box = field_6660.method_5829().method_1009(range, 4.0, range);
        for (class_1297 e : field_6660.field_6002.method_8333(field_6660, box, field_6643::isInstance)) {
            class_1309 candidate = (class_1309) e;
            double d = candidate.method_5649(field_6660.method_23317(), field_6660.method_23320(), field_6660.method_23321());
            if (d < best && field_6642.method_18419(field_6660, candidate)) {
                best = d;
                field_6644 = candidate;
            }
        }
        return field_6644 != null;
    }

    public void method_6269() {
        field_6660.method_5980(field_6644);
        super.method_6269();
    }
}
