/*
 * Static factories that each take a base attribute builder from a vanilla class and chain
 * method_26868 calls to set numeric values for attributes of class_5134. The first three start
 * from the shared class_1308.method_26828() base and set the same six attributes. The rest start
 * from a different class's own base builder and set only a few attributes on top of it. The
 * methods share no state in this class and can be called in any order.
 */
package net.melnorel.help;

import net.minecraft.class_1308;
import net.minecraft.class_1420;
import net.minecraft.class_1548;
import net.minecraft.class_1560;
import net.minecraft.class_1588;
import net.minecraft.class_1613;
import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class EntityAttributeBuilders {

    /**
     * The worm's values differ from the segment's below only in field_23716 (300.0 here, 50.0
     * there) and field_23721 (18 here, 0.0d there); the other four values are identical.
     */
    public static class_5132.class_5133 buildWormAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 300.0)
                .method_26868(class_5134.field_23720, 0.8)
                .method_26868(class_5134.field_23719, 0.8)
                .method_26868(class_5134.field_23721, 18)
                .method_26868(class_5134.field_23717, 1)
                .method_26868(class_5134.field_23718, 10);
    }

    /**
     * This sets the same six attributes as buildWormAttributes, so a segment and a worm differ
     * only in the two values noted there.
     */
    public static class_5132.class_5133 buildWormSegmentAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 50.0)
                .method_26868(class_5134.field_23720, 0.8)
                .method_26868(class_5134.field_23719, 0.8)
                .method_26868(class_5134.field_23721, 0.0d)
                .method_26868(class_5134.field_23717, 1)
                .method_26868(class_5134.field_23718, 10);
    }

    /**
     * This sets both field_23720 and field_23719 to 0, where the worm builders use 0.8 for each.
     */
    public static class_5132.class_5133 buildWatcherAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 200.0)
                .method_26868(class_5134.field_23720, 0)
                .method_26868(class_5134.field_23719, 0)
                .method_26868(class_5134.field_23721, 15)
                .method_26868(class_5134.field_23717, 1)
                .method_26868(class_5134.field_23718, 10);
    }



    //INFECTED ENTITY MOB ATTRIBUTES


    public static class_5132.class_5133 createInfectedSkeletonAttributes() {
        // This starts from class_1613.method_26905() instead of the class_1308 base. It sets only
        // field_23721 and field_23716 and leaves every other attribute to that base.
        return class_1613.method_26905()
                .method_26868(class_5134.field_23721, 4.0)
                .method_26868(class_5134.field_23716, 30);
    }

    public static class_5132.class_5133 createInfectedZombieAttributes() {
        // The last call, method_26867, passes field_23727 with no value, unlike every method_26868
        // call in this class.
        return class_1642.method_26940()
                .method_26868(class_5134.field_23717, 30)
                .method_26868(class_5134.field_23719, 0.28f)
                .method_26868(class_5134.field_23721, 6)
                .method_26868(class_5134.field_23716, 30)
                .method_26867(class_5134.field_23727);
    }

    public static class_5132.class_5133 createInfectedCreeperAttributes() {
        return class_1548.method_26908()
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23716, 30);
    }
    /**
     * This starts from the same class_1628.method_26923() base as createInfectedSpawnAttributes.
     * It uses the larger values of the two: 20 against 6 for field_23716, and 3 against 2 for
     * field_23721.
     */
    public static class_5132.class_5133 createInfectorSpiderAttributes() {
        return class_1628.method_26923().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23721,3);
    }
    /**
     * Unlike createInfectorSpiderAttributes on the same base, this also sets field_23719 (0.3f).
     */
    public static class_5132.class_5133 createInfectedSpawnAttributes() {
        return class_1628.method_26923().method_26868(class_5134.field_23721,2).method_26868(class_5134.field_23716,6).method_26868(class_5134.field_23719,0.3f);
    }

    public static class_5132.class_5133 createUnstableEndermanAttributes() {
        return class_1560.method_26910().method_26868(class_5134.field_23716,80);
    }

    public static class_5132.class_5133 createInfectedBatAttributes() {
        return class_1420.method_26878().method_26868(class_5134.field_23721,2);
    }

    public static class_5132.class_5133 createRexAttributes() {
        // This is the only builder that starts from class_1588.method_26918(). It sets field_23717
        // to 320 and field_23719 to 0.4f.
        return class_1588.method_26918().method_26868(class_5134.field_23717, 320).method_26868(class_5134.field_23719, 0.4f);
    }

}
