// Stand-in for the game's SkeletonEntity (Yarn: net.minecraft.entity.mob.SkeletonEntity); members this mod uses.
package net.minecraft;

public class class_1613 extends class_1547 {
    public class_1613(class_1299<? extends class_1613> type, class_1937 world) {
        super(type, world);
        // a skeleton comes armed with a bow, as the game's spawn equipment gives it
        if (!world.field_9236) this.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8102));
    }
}
