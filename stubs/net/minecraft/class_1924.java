// Stand-in for the game's EntityView (Yarn: net.minecraft.world.EntityView); members this mod uses.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
    // getOtherEntities: entities but except whose box meets the box and that pass the predicate
    List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate);
    // getEntitiesByClass
    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);
    // getPlayers
    List<? extends class_1657> method_18456();

    // getOtherEntities: those that are not spectators
    default List<class_1297> method_8335(class_1297 except, class_238 box) { return method_8333(except, box, e -> !e.method_7325()); }
    // getNonSpectatingEntities
    default <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) { return method_8390(type, box, e -> !e.method_7325()); }

    // getClosestPlayer: within maxDistance (any distance if negative), creative players skipped if asked
    default class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        class_1657 closest = null;
        double best = Double.MAX_VALUE;
        for (class_1657 p : method_18456()) {
            if (p.method_7325() || ignoreCreative && p.method_7337()) continue;
            double dx = p.method_23317() - x, dy = p.method_23318() - y, dz = p.method_23321() - z;
            double d = dx * dx + dy * dy + dz * dz;
            if ((maxDistance < 0 || d < maxDistance * maxDistance) && d < best) {
                best = d;
                closest = p;
            }
        }
        return closest;
    }

    // getClosestPlayer
    default class_1657 method_18460(class_1297 entity, double maxDistance) {
        return method_18459(entity.method_23317(), entity.method_23318(), entity.method_23321(), maxDistance, false);
    }

    // getClosestEntity: the nearest entity of the type in the box that the target predicate lets entity target
    default <T extends class_1309> T method_21726(Class<? extends T> type, class_4051 predicate, class_1309 entity, double x, double y, double z, class_238 box) {
        T closest = null;
        double best = Double.MAX_VALUE;
        for (T e : method_8390(type, box, e -> true)) {
            if (!predicate.method_18419(entity, e)) continue;
            double dx = e.method_23317() - x, dy = e.method_23318() - y, dz = e.method_23321() - z;
            double d = dx * dx + dy * dy + dz * dz;
            if (d < best) {
                best = d;
                closest = e;
            }
        }
        return closest;
    }
}
