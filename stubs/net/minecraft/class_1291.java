// Stand-in for the game's StatusEffect (Yarn: net.minecraft.entity.effect.StatusEffect); members this mod uses.
package net.minecraft;

public class class_1291 {
    /** The category and colour only tint particles and icons, which the stand-in does not draw. */
    protected class_1291(class_4081 category, int color) {
    }

    // applyUpdateEffect: the effects this stand-in registers do nothing per tick
    public void method_5572(class_1309 entity, int amplifier) { }

    // canApplyUpdateEffect
    public boolean method_5552(int duration, int amplifier) { return false; }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41174.method_10221(this);
        return id == null ? super.toString() : id.toString();
    }
}
