// Stand-in for the game's ThrownEntity (Yarn: net.minecraft.entity.projectile.thrown.ThrownEntity); members this mod uses.
package net.minecraft;

public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) {
        super(type, world);
    }

    protected class_1682(class_1299<? extends class_1682> type, class_1309 owner, class_1937 world) {
        this(type, world);
        this.method_7432(owner);
        this.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    // tick: flies under its gravity until it hits something
    public void method_5773() {
        super.method_5773();
        if (!this.field_6002.field_9236) {
            class_239 hit = class_1675.method_18074(this, this::method_26958);
            if (hit.method_17783() != class_239.class_240.field_1333) this.method_7488(hit);
            if (this.method_31481()) return;
        }
        class_243 v = this.method_18798();
        this.method_5814(this.method_23317() + v.field_1352, this.method_23318() + v.field_1351, this.method_23321() + v.field_1350);
        // Drag stays 0.99 here, while the game slows a thrown entity by 0.8 per tick when it is in
        // water.
        this.method_18800(v.field_1352 * 0.99, v.field_1351 * 0.99 - this.method_7490(), v.field_1350 * 0.99);
    }

    // getGravity
    protected float method_7490() { return 0.03F; }

    // writeCustomDataToNbt
    public void method_5652(class_2487 nbt) { }

    // readCustomDataFromNbt
    public void method_5749(class_2487 nbt) { }
}
