// Stand-in for the game's BoatEntity (Yarn: net.minecraft.entity.vehicle.BoatEntity); members this mod uses.
package net.minecraft;

public class class_1690 extends class_1297 {
    public class_1690(class_1299<? extends class_1690> type, class_1937 world) {
        super(type, world);
    }

    // tick: settles under gravity (no water physics in the stand-in)
    public void method_5773() {
        super.method_5773();
        class_243 v = this.method_18798();
        this.method_18800(v.field_1352 * 0.9, v.field_1351 * 0.98 - 0.04, v.field_1350 * 0.9);
        this.method_5784(class_1313.field_6308, this.method_18798());
    }

    // canHit
    public boolean method_5863() { return !method_31481(); }

    // writeCustomDataToNbt
    public void method_5652(class_2487 nbt) { }

    // readCustomDataFromNbt
    public void method_5749(class_2487 nbt) { }
}
