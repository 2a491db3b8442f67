// Stand-in for the game's ItemEntity (Yarn: net.minecraft.entity.ItemEntity); members this mod uses.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int itemAge;
    private int pickupDelay;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        this.method_5814(x, y, z);
        this.method_18800(this.field_5974.method_43058() * 0.2 - 0.1, 0.2, this.field_5974.method_43058() * 0.2 - 0.1);
        this.method_6979(stack);
    }

    // setStack
    public void method_6979(class_1799 stack) { this.stack = stack; }

    // getStack
    public class_1799 method_6983() { return this.stack; }

    // setToDefaultPickupDelay
    public void method_6988() { this.pickupDelay = 10; }

    // tick: falls and slides to rest; a player within reach picks it up; after five minutes it is gone
    public void method_5773() {
        super.method_5773();
        if (this.stack.method_7960()) {
            this.method_31472();
            return;
        }
        class_243 v = this.method_18798();
        // Unlike the game's item, it gets no buoyancy and sinks in water and lava instead of
        // floating up.
        if (!this.method_5740()) this.method_18800(v.field_1352, v.field_1351 - 0.04, v.field_1350);
        this.method_5784(class_1313.field_6308, this.method_18798());
        v = this.method_18798();
        // Ground friction is fixed at 0.6 times 0.98 here, while the game uses the slipperiness of
        // the block below, so items slide farther on ice there.
        double friction = this.method_24828() ? 0.98 * 0.6 : 0.98;
        this.method_18800(v.field_1352 * friction, v.field_1351 * 0.98, v.field_1350 * friction);
        if (this.field_6002.field_9236) return;
        if (this.pickupDelay > 0) this.pickupDelay--;
        for (class_1657 player : this.field_6002.method_18467(class_1657.class, this.method_5829().method_1009(1.0, 0.5, 1.0))) {
            this.method_5694(player);
            if (this.method_31481()) return;
        }
        if (++this.itemAge >= 6000) this.method_31472();
    }

    // onPlayerCollision
    public void method_5694(class_1657 player) {
        if (this.field_6002.field_9236 || this.pickupDelay > 0 || player.method_7325()) return;
        if (player.method_31548().method_7394(this.stack) && this.stack.method_7960()) this.method_31472();
    }

    // writeCustomDataToNbt
    public void method_5652(class_2487 nbt) {
        nbt.method_10569("Age", this.itemAge);
        nbt.method_10569("PickupDelay", this.pickupDelay);
        if (!this.stack.method_7960()) nbt.method_10566("Item", this.stack.method_7953(new class_2487()));
    }

    // readCustomDataFromNbt
    public void method_5749(class_2487 nbt) {
        this.itemAge = nbt.method_10550("Age");
        this.pickupDelay = nbt.method_10550("PickupDelay");
        if (nbt.method_10545("Item")) this.method_6979(class_1799.method_7915(nbt.method_10562("Item")));
    }
}
