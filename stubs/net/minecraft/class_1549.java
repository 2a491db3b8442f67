// Stand-in for the game's CaveSpiderEntity (Yarn: net.minecraft.entity.mob.CaveSpiderEntity); members this mod uses.
package net.minecraft;

public class class_1549 extends class_1628 {
    public class_1549(class_1299<? extends class_1549> type, class_1937 world) {
        super(type, world);
    }
}
