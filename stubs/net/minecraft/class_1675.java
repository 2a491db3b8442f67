// Stand-in for the game's ProjectileUtil (Yarn: net.minecraft.entity.projectile.ProjectileUtil); members this mod uses.
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
    // getHandPossiblyHolding
    public static class_1268 method_18812(class_1309 entity, class_1792 item) {
        return entity.method_6047().method_31574(item) ? class_1268.field_5808 : class_1268.field_5810;
    }

    // createArrowProjectile: an arrow leaving the shooter's eyes
    public static class_1665 method_18813(class_1309 shooter, class_1799 stack, float damageModifier) {
        // The stack and damage modifier are ignored here, unlike the game, which takes the arrow
        // type from the stack and scales the arrow's damage by the modifier.
        return new class_1667(shooter.field_6002, shooter);
    }

    // getCollision: the first block or entity on this tick's flight path
    public static class_239 method_18074(class_1297 entity, Predicate<class_1297> predicate) {
        class_1937 world = entity.field_6002;
        class_243 v = entity.method_18798();
        class_243 from = entity.method_19538();
        class_243 to = from.method_1031(v.field_1352, v.field_1351, v.field_1350);
        class_239 hit = world.method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, entity));
        if (hit.method_17783() != class_239.class_240.field_1333) to = hit.method_17784();
        class_3966 entityHit = method_18077(world, entity, from, to, entity.method_5829().method_18804(v).method_1014(1.0), predicate);
        return entityHit != null ? entityHit : hit;
    }

    // getEntityCollision: the nearest matching entity whose box the segment crosses
    public static class_3966 method_18077(class_1937 world, class_1297 entity, class_243 from, class_243 to, class_238 box, Predicate<class_1297> predicate) {
        class_3966 best = null;
        double bestDistance = Double.MAX_VALUE;
        for (class_1297 other : world.method_8333(entity, box, predicate)) {
            java.util.Optional<class_243> at = other.method_5829().method_1014(0.3).method_992(from, to);
            if (at.isPresent() && from.method_1025(at.get()) < bestDistance) {
                bestDistance = from.method_1025(at.get());
                best = new class_3966(other, at.get());
            }
        }
        return best;
    }
}
