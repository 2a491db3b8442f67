// Stand-in for the game's CreeperEntity (Yarn: net.minecraft.entity.mob.CreeperEntity); members this mod uses.
package net.minecraft;

public class class_1548 extends class_1588 {
    // FUSE_SPEED, IGNITED: synced so the client copy counts its fuse alike
    private static final class_2940<Integer> FUSE_SPEED = class_2945.method_12791(class_1548.class, class_2943.field_13327);
    /**
     * The game also syncs a charged flag; with none here, the blast is never doubled.
     */
    private static final class_2940<Boolean> IGNITED = class_2945.method_12791(class_1548.class, class_2943.field_13323);
    // currentFuseTime, fuseTime, explosionRadius (accessor targets)
    private int field_7227;
    private int field_7228 = 30;
    private int field_7225 = 3;

    public class_1548(class_1299<? extends class_1548> type, class_1937 world) {
        super(type, world);
    }

    // initGoals
    protected void method_5959() {
        this.field_6201.method_6277(2, new class_1389(this));
        this.field_6201.method_6277(4, new class_1366(this, 1.0, false));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    // initDataTracker
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(FUSE_SPEED, -1);
        this.field_6011.method_12784(IGNITED, false);
    }

    // tick: the fuse counts up while the fuse speed is positive and the creeper explodes when it is full
    public void method_5773() {
        if (this.method_5805()) {
            if (this.method_7000()) this.method_7005(1);
            int speed = this.method_7007();
            // The game also plays a hiss when the fuse starts counting; none plays here.
            this.field_7227 = Math.max(0, this.field_7227 + speed);
            if (this.field_7227 >= this.field_7228) {
                this.field_7227 = this.field_7228;
                this.method_7006();
            }
        }
        super.method_5773();
    }

    // explode
    private void method_7006() {
        if (this.field_6002.field_9236) return;
        this.field_6002.method_8437(this, this.method_23317(), this.method_23318(), this.method_23321(), this.field_7225, class_1937.class_7867.field_40890);
        this.method_31472();
    }

    // getFuseSpeed
    public int method_7007() { return this.field_6011.method_12789(FUSE_SPEED); }
    // setFuseSpeed
    public void method_7005(int speed) { this.field_6011.method_12778(FUSE_SPEED, speed); }
    // isIgnited
    public boolean method_7000() { return this.field_6011.method_12789(IGNITED); }
    // ignite
    public void method_7004() { this.field_6011.method_12778(IGNITED, true); }

    // writeCustomDataToNbt
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The game writes Fuse as a short and ExplosionRadius as a byte; here both are ints.
        nbt.method_10569("Fuse", this.field_7228);
        nbt.method_10569("ExplosionRadius", this.field_7225);
        nbt.method_10556("ignited", this.method_7000());
    }

    // readCustomDataFromNbt
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("Fuse")) this.field_7228 = nbt.method_10550("Fuse");
        if (nbt.method_10545("ExplosionRadius")) this.field_7225 = nbt.method_10550("ExplosionRadius");
        if (nbt.method_10577("ignited")) this.method_7004();
    }

    // createCreeperAttributes
    public static class_5132.class_5133 method_26908() {
        return class_1588.method_26918().method_26868(class_5134.field_23719, 0.25);
    }
}
