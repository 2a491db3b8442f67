// Stand-in for the game's StatusEffect (Yarn: net.minecraft.entity.effect.StatusEffect); members this mod uses.
package net.minecraft;

public class class_1291 {
    private final class_4081 category;
    private final int color;

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    // applyUpdateEffect: the effects this stand-in registers do nothing per tick
    public void method_5572(class_1309 entity, int amplifier) { }

    // canApplyUpdateEffect
    public boolean method_5552(int duration, int amplifier) { return false; }

    // getCategory
    public class_4081 method_18792() { return category; }
    // getColor
    public int method_5556() { return color; }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41174.method_10221(this);
        return id == null ? super.toString() : id.toString();
    }
}
