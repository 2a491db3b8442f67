// Stand-in for the game's AbstractHorseEntity (Yarn: net.minecraft.entity.passive.AbstractHorseEntity); members this mod uses.
package net.minecraft;

public abstract class class_1496 extends class_1429 {
    /**
     * A plain field here. The game keeps tameness in synced horse flags.
     */
    private boolean tame;

    protected class_1496(class_1299<? extends class_1496> type, class_1937 world) {
        super(type, world);
    }

    // isTame
    public boolean method_6727() { return this.tame; }

    // readCustomDataFromNbt
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.tame = nbt.method_10577("Tame");
    }

    // writeCustomDataToNbt
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("Tame", this.tame);
    }
}
