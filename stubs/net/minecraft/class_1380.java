// Stand-in for the game's BowAttackGoal (Yarn: net.minecraft.entity.ai.goal.BowAttackGoal); what the skeleton's bow attack needs.
package net.minecraft;

import java.util.EnumSet;

public class class_1380<T extends class_1588 & class_1603> extends class_1352 {
    private final T actor;
    private final double speed;
    private final float squaredRange;
    private int attackInterval;
    private int cooldown;

    public class_1380(T actor, double speed, int attackInterval, float range) {
        this.actor = actor;
        this.speed = speed;
        this.attackInterval = attackInterval;
        this.squaredRange = range * range;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    // setAttackInterval
    public void method_6305(int attackInterval) { this.attackInterval = attackInterval; }

    public boolean method_6264() {
        // This checks the main hand only; the game also accepts a bow in the offhand.
        return this.actor.method_5968() != null && this.actor.method_6047().method_31574(class_1802.field_8102);
    }

    // start: the first shot comes after drawing the bow
    public void method_6269() { this.cooldown = 20; }

    public boolean method_38846() { return true; }

    // tick: close in until in range and in sight, then shoot every attackInterval ticks
    public void method_6268() {
        class_1309 target = this.actor.method_5968();
        if (target == null) return;
        boolean inShot = this.actor.method_6057(target) && this.actor.method_5858(target) <= this.squaredRange;
        if (inShot) this.actor.method_5942().method_6340();
        else this.actor.method_5942().method_6335(target, this.speed);
        this.actor.method_5988().method_6226(target, 30.0F, 30.0F);
        if (this.cooldown > 0) this.cooldown--;
        else if (inShot) {
            // This shoots without drawing the bow, unlike the game.
            this.actor.method_7105(target, 1.0F);
            this.cooldown = this.attackInterval;
        }
    }
}
