// Stand-in for the game's ZombieAttackGoal (Yarn: net.minecraft.entity.ai.goal.ZombieAttackGoal); members this mod uses.
package net.minecraft;

/** The melee attack with raised arms: the zombie shows it attacks from the fifth tick while the cooldown is under half. */
public class class_1396 extends class_1366 {
    private final class_1642 zombie;
    private int ticks;

    public class_1396(class_1642 zombie, double speed, boolean pauseWhenMobIdle) {
        super(zombie, speed, pauseWhenMobIdle);
        this.zombie = zombie;
    }

    public void method_6269() {
        super.method_6269();
        ticks = 0;
    }

    public void method_6270() {
        super.method_6270();
        zombie.method_19540(false);
    }

    public void method_6268() {
        super.method_6268();
        ticks++;
        zombie.method_19540(ticks >= 5 && method_28347() < method_28348() / 2);
    }
}
