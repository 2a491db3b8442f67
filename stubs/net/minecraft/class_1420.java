// Stand-in for the game's BatEntity (Yarn: net.minecraft.entity.passive.BatEntity); members this mod uses.
package net.minecraft;

public class class_1420 extends class_1421 {
    // ROOSTING (the game packs it into a flags byte)
    private static final class_2940<Boolean> ROOSTING = class_2945.method_12791(class_1420.class, class_2943.field_13323);
    private class_2338 hangingPosition;

    public class_1420(class_1299<? extends class_1420> type, class_1937 world) {
        super(type, world);
        this.setRoosting(true);
    }

    // initDataTracker
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(ROOSTING, false);
    }

    // isRoosting
    public boolean method_6450() { return this.field_6011.method_12789(ROOSTING); }

    private void setRoosting(boolean roosting) { this.field_6011.method_12778(ROOSTING, roosting); }

    // tick: a roosting bat hangs still, a flying one sinks only slowly
    public void method_5773() {
        super.method_5773();
        class_243 v = this.method_18798();
        // The game also sets a roosting bat's height so that its top meets the block above; this
        // stub only zeroes its velocity.
        if (this.method_6450()) this.method_18800(0, 0, 0);
        else this.method_18800(v.field_1352, v.field_1351 * 0.6, v.field_1350);
    }

    // mobTick: wakes when nothing is above it or a player comes near, then flits between random open points
    public void method_5958() {
        super.method_5958();
        class_2338 pos = this.method_24515();
        if (this.method_6450()) {
            // This stub wakes the bat only when the block above is air, while the game wakes it
            // whenever that block is not solid.
            if (this.field_6002.method_8320(pos.method_10084()).method_26215()
                    || this.field_6002.method_18460(this, 4.0) != null) {
                this.setRoosting(false);
            }
            return;
        }
        if (this.hangingPosition == null || !this.field_6002.method_8320(this.hangingPosition).method_26215() || this.field_5974.method_43048(30) == 0 || this.method_5649(this.hangingPosition.method_10263() + 0.5, this.hangingPosition.method_10264() + 0.1, this.hangingPosition.method_10260() + 0.5) < 4.0) {
            this.hangingPosition = new class_2338(this.method_23317() + this.field_5974.method_43048(7) - this.field_5974.method_43048(7),
                    this.method_23318() + this.field_5974.method_43048(6) - 2.0, this.method_23321() + this.field_5974.method_43048(7) - this.field_5974.method_43048(7));
        }
        double dx = this.hangingPosition.method_10263() + 0.5 - this.method_23317();
        double dy = this.hangingPosition.method_10264() + 0.1 - this.method_23318();
        double dz = this.hangingPosition.method_10260() + 0.5 - this.method_23321();
        class_243 v = this.method_18798();
        this.method_18800(v.field_1352 + (Math.signum(dx) * 0.5 - v.field_1352) * 0.1, v.field_1351 + (Math.signum(dy) * 0.7 - v.field_1351) * 0.1,
                v.field_1350 + (Math.signum(dz) * 0.5 - v.field_1350) * 0.1);
    }

    // handleFallDamage: bats never take fall damage
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { return false; }

    // writeCustomDataToNbt
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The game stores this state as a byte under the key BatFlags, not as a boolean under
        // Roosting.
        nbt.method_10556("Roosting", this.method_6450());
    }

    // readCustomDataFromNbt
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.setRoosting(nbt.method_10577("Roosting"));
    }

    // createBatAttributes
    public static class_5132.class_5133 method_26878() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 6.0);
    }
}
