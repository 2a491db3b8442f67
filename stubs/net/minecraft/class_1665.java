// Stand-in for the game's PersistentProjectileEntity (Yarn: net.minecraft.entity.projectile.PersistentProjectileEntity); members this mod uses.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    protected boolean inGround;
    private int inGroundTime;
    private double damage = 2.0;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
        this(type, world);
        this.method_7432(owner);
        this.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    // tick: flies under gravity until it hits; stuck in a block it stays a minute
    public void method_5773() {
        super.method_5773();
        if (this.inGround) {
            if (!this.field_6002.field_9236 && ++this.inGroundTime >= 1200) this.method_31472();
            return;
        }
        if (!this.field_6002.field_9236) {
            class_239 hit = class_1675.method_18074(this, this::method_26958);
            if (hit.method_17783() != class_239.class_240.field_1333) this.method_7488(hit);
            if (this.method_31481() || this.inGround) return;
        }
        class_243 v = this.method_18798();
        this.method_5814(this.method_23317() + v.field_1352, this.method_23318() + v.field_1351, this.method_23321() + v.field_1350);
        this.method_18800(v.field_1352 * 0.99, v.field_1351 * 0.99 - 0.05, v.field_1350 * 0.99);
    }

    // onEntityHit: damage grows with speed; a hit that lands ends the arrow, one that fails bounces it back
    protected void method_7454(class_3966 hit) {
        class_1297 target = hit.method_17782();
        class_243 v = this.method_18798();
        // There is no critical bonus here; the game adds a random extra to critical arrows.
        int amount = (int) Math.ceil(Math.sqrt(v.method_1026(v)) * this.damage);
        class_1297 owner = this.method_24921();
        if (target.method_5643(class_1282.method_5522(this, owner != null ? owner : this), amount)) {
            if (target instanceof class_1309 living) this.method_7450(living);
            this.method_31472();
        } else {
            this.method_18800(v.field_1352 * -0.1, v.field_1351 * -0.1, v.field_1350 * -0.1);
        }
    }

    // onBlockHit: sticks where it struck
    protected void method_24920(class_3965 hit) {
        class_243 at = hit.method_17784();
        this.method_5814(at.field_1352, at.field_1351, at.field_1350);
        this.method_18800(0, 0, 0);
        this.inGround = true;
    }

    // onHit: what a landed hit does besides damage
    protected void method_7450(class_1309 target) { }

    // writeCustomDataToNbt
    public void method_5652(class_2487 nbt) {
        // Only inGround is saved, while the game also saves damage and time in the ground.
        nbt.method_10556("inGround", this.inGround);
    }

    // readCustomDataFromNbt
    public void method_5749(class_2487 nbt) {
        this.inGround = nbt.method_10577("inGround");
    }
}
