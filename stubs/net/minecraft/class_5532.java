// Stand-in for the game's NoPenaltyTargeting (Yarn: net.minecraft.entity.ai.NoPenaltyTargeting); members this mod uses.
package net.minecraft;

/** A random walk target near a mob: open space (no collision at feet and head height) within the given ranges, let down onto the ground below. */
public class class_5532 {
    // find: up to ten tries; null when none is open
    public static class_243 method_31510(class_1314 entity, int horizontalRange, int verticalRange) {
        class_5819 random = entity.method_6051();
        class_2338 origin = entity.method_24515();
        // The first open spot wins; the game scores ten tries by pathfinding favour.
        for (int i = 0; i < 10; i++) {
            class_2338 pos = origin.method_10069(random.method_43048(2 * horizontalRange + 1) - horizontalRange,
                    random.method_43048(2 * verticalRange + 1) - verticalRange, random.method_43048(2 * horizontalRange + 1) - horizontalRange);
            if (!class_1297.collides(entity.field_6002, new class_238(pos)) && !class_1297.collides(entity.field_6002, new class_238(pos.method_10084()))) {
                for (int d = 0; d < 2 * verticalRange && !class_1297.collides(entity.field_6002, new class_238(pos.method_10074())); d++) pos = pos.method_10074();
                return new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
            }
        }
        return null;
    }
}
