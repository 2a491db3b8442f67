// Stand-in for the game's MinecartEntity (Yarn: net.minecraft.entity.vehicle.MinecartEntity); members this mod uses.
package net.minecraft;

public class class_1695 extends class_1688 {
    public class_1695(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
