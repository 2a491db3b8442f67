// Stand-in for the game's RevengeGoal (Yarn: net.minecraft.entity.ai.goal.RevengeGoal); members this mod uses.
package net.minecraft;

import java.util.List;

/** Targets whoever last hurt the mob, unless of an excluded class; with group revenge, mobs of its class nearby join in. */
public class class_1399 extends class_1405 {
    private static final class_4051 VALID_AVOIDABLE_PREDICATE = class_4051.method_36625().method_36627();
    private final Class<?>[] noRevengeTypes;
    private boolean groupRevenge;
    private Class<?>[] noHelpTypes;
    private int lastAttackedTime;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        super(mob, true);
        this.noRevengeTypes = noRevengeTypes;
    }

    public boolean method_6264() {
        class_1309 attacker = field_6660.method_6065();
        if (field_6660.method_6117() == lastAttackedTime || attacker == null) return false;
        // The game also refuses revenge on a player while the universal-anger game rule is on;
        // this stub does not.
        for (Class<?> type : noRevengeTypes) if (type.isAssignableFrom(attacker.getClass())) return false;
        return method_6328(attacker, VALID_AVOIDABLE_PREDICATE);
    }

    // setGroupRevenge: the classes given are left out of the group
    public class_1399 method_6318(Class<?>... noHelpTypes) {
        this.groupRevenge = true;
        this.noHelpTypes = noHelpTypes;
        return this;
    }

    public void method_6269() {
        field_6660.method_5980(field_6660.method_6065());
        field_6664 = field_6660.method_5968();
        lastAttackedTime = field_6660.method_6117();
        if (groupRevenge) callSameTypeForRevenge();
        super.method_6269();
    }

    private void callSameTypeForRevenge() {
        double range = method_6326();
        class_238 box = new class_238(field_6660.method_23317(), field_6660.method_23318(), field_6660.method_23321(),
                field_6660.method_23317() + 1.0, field_6660.method_23318() + 1.0, field_6660.method_23321() + 1.0).method_1009(range, 10.0, range);
        List<class_1297> list = field_6660.field_6002.method_8333(field_6660, box, e -> field_6660.getClass().isInstance(e) && !e.method_7325());
        outer:
        for (class_1297 e : list) {
            class_1308 other = (class_1308) e;
            // The game also skips helpers on the attacker's team, and for tameable mobs it skips
            // helpers with a different owner; this stub does neither.
            if (other.method_5968() != null) continue;
            for (Class<?> type : noHelpTypes) if (other.getClass() == type) continue outer;
            other.method_5980(field_6660.method_6065());
        }
    }
}
