// Stand-in for the game's EntityAttributeInstance (Yarn: net.minecraft.entity.attribute.EntityAttributeInstance); members this mod uses.
package net.minecraft;

/** One attribute's base value (no modifiers in this stand-in); the value is the clamped base. */
public class class_1324 {
    private final class_1320 type;
    private double baseValue;

    public class_1324(class_1320 type, double baseValue) {
        this.type = type;
        this.baseValue = baseValue;
    }

    // setBaseValue
    public void method_6192(double value) { this.baseValue = value; }
    // getValue
    public double method_6194() { return type.method_6165(baseValue); }
}
