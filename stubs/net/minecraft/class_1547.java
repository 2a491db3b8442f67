// Stand-in for the game's AbstractSkeletonEntity (Yarn: net.minecraft.entity.mob.AbstractSkeletonEntity); members this mod uses.
package net.minecraft;

public abstract class class_1547 extends class_1588 implements class_1603 {
    private final class_1380<class_1547> bowAttackGoal = new class_1380<>(this, 1.0, 20, 15.0f);
    private final class_1366 meleeAttackGoal = new class_1366(this, 1.2, false);

    protected class_1547(class_1299<? extends class_1547> type, class_1937 world) {
        super(type, world);
        this.method_6997();
    }

    // initGoals
    protected void method_5959() {
        this.field_6201.method_6277(5, new class_1394(this, 1.0));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        // The game's skeleton also avoids and flees sunlight, runs from wolves and targets baby
        // turtles on land; none of those goals is added here.
        this.field_6185.method_6277(3, new class_1400<>(this, class_1439.class, true));
    }

    // updateAttackType: a bow in hand means the bow goal, anything else the melee goal
    public void method_6997() {
        if (this.field_6002 == null || this.field_6002.field_9236) return;
        this.field_6201.method_6280(this.meleeAttackGoal);
        this.field_6201.method_6280(this.bowAttackGoal);
        if (this.method_5998(class_1675.method_18812(this, class_1802.field_8102)).method_31574(class_1802.field_8102)) {
            this.bowAttackGoal.method_6305(this.field_6002.method_8407() == class_1267.field_5807 ? 20 : 40);
            this.field_6201.method_6277(4, this.bowAttackGoal);
        } else {
            this.field_6201.method_6277(4, this.meleeAttackGoal);
        }
    }

    // equipStack
    public void method_5673(class_1304 slot, class_1799 stack) {
        super.method_5673(slot, stack);
        if (!this.field_6002.field_9236) this.method_6997();
    }

    // attack (RangedAttackMob): one arrow aimed at a third of the target's height
    public void method_7105(class_1309 target, float pullProgress) {
        class_1665 arrow = this.method_6996(this.method_18808(this.method_5998(class_1675.method_18812(this, class_1802.field_8102))), pullProgress);
        double dx = target.method_23317() - this.method_23317();
        double dy = target.method_23323(1.0 / 3.0) - arrow.method_23318();
        double dz = target.method_23321() - this.method_23321();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // Divergence drops by 3 per difficulty level here, but the game uses 4, so on hard (id 3)
        // arrows spread with 5 rather than 2.
        arrow.method_7485(dx, dy + horizontal * 0.2, dz, 1.6F, 14 - this.field_6002.method_8407().method_5461() * 3);
        this.field_6002.method_8649(arrow);
    }

    // createArrowProjectile
    public class_1665 method_6996(class_1799 arrow, float damageModifier) {
        return class_1675.method_18813(this, arrow, damageModifier);
    }

    // readCustomDataFromNbt
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.method_6997();
    }

    // createAbstractSkeletonAttributes
    public static class_5132.class_5133 method_26905() {
        return class_1588.method_26918().method_26868(class_5134.field_23719, 0.25);
    }
}
