// Stand-in for the game's MeleeAttackGoal (Yarn: net.minecraft.entity.ai.goal.MeleeAttackGoal); members this mod uses.
package net.minecraft;

import java.util.EnumSet;

/** Chases the target (re-aiming every 4 to 10 ticks) and hits it when in reach, once per 20 ticks. */
public class class_1366 extends class_1352 {
    // mob
    protected final class_1314 field_6503;
    private final double speed;
    private final boolean pauseWhenMobIdle;
    private int updateCountdownTicks;
    private int cooldown;
    private long lastUpdateTime;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
        this.speed = speed;
        this.pauseWhenMobIdle = pauseWhenMobIdle;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407));
    }

    public boolean method_6264() {
        long time = field_6503.field_6002.method_8510();
        if (time - lastUpdateTime < 20L) return false;
        lastUpdateTime = time;
        class_1309 target = field_6503.method_5968();
        // Before starting, the game also needs a path to the target or the target already within
        // reach; this stub starts for any living target.
        return target != null && target.method_5805();
    }

    public boolean method_6266() {
        class_1309 target = field_6503.method_5968();
        if (target == null || !target.method_5805()) return false;
        if (!pauseWhenMobIdle) return !field_6503.method_5942().method_6357();
        // The game also stops here once the target leaves the mob's walk-target range; this stub
        // has no such check.
        return !(target instanceof class_1657 player && (player.method_7325() || player.method_7337()));
    }

    public void method_6269() {
        field_6503.method_5942().method_6335(field_6503.method_5968(), speed);
        field_6503.method_19540(true);
        updateCountdownTicks = 0;
        cooldown = 0;
    }

    public void method_6270() {
        class_1309 target = field_6503.method_5968();
        if (target instanceof class_1657 player && (player.method_7325() || player.method_7337())) field_6503.method_5980(null);
        field_6503.method_19540(false);
        field_6503.method_5942().method_6340();
    }

    public boolean method_38846() { return true; }

    public void method_6268() {
        class_1309 target = field_6503.method_5968();
        if (target == null) return;
        field_6503.method_5988().method_6226(target, 30.0f, 30.0f);
        double d = field_6503.method_5858(target);
        updateCountdownTicks = Math.max(updateCountdownTicks - 1, 0);
        if ((pauseWhenMobIdle || field_6503.method_6057(target)) && updateCountdownTicks <= 0) {
            updateCountdownTicks = 4 + field_6503.method_6051().method_43048(7);
            if (d > 1024.0) updateCountdownTicks += 10;
            else if (d > 256.0) updateCountdownTicks += 5;
            if (!field_6503.method_5942().method_6335(target, speed)) updateCountdownTicks += 15;
        }
        cooldown = Math.max(cooldown - 1, 0);
        method_6288(target, d);
    }

    // attack
    protected void method_6288(class_1309 target, double squaredDistance) {
        if (squaredDistance <= method_6289(target) && cooldown <= 0) {
            cooldown = method_38847(20);
            field_6503.method_6104(class_1268.field_5808);
            field_6503.method_6121(target);
        }
    }

    // getCooldown
    protected int method_28347() { return cooldown; }
    // getMaxCooldown
    protected int method_28348() { return method_38847(20); }

    // getSquaredMaxAttackDistance
    protected double method_6289(class_1309 entity) {
        return field_6503.method_17681() * 2.0f * (field_6503.method_17681() * 2.0f) + entity.method_17681();
    }
}
