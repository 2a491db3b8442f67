// Stand-in for the game's EntityAttribute (Yarn: net.minecraft.entity.attribute.EntityAttribute); members this mod uses.
package net.minecraft;

/** An attribute with its default and the range its values are clamped to. */
public class class_1320 {
    private final String translationKey;
    private final double fallback, min, max;

    public class_1320(String translationKey, double fallback, double min, double max) {
        this.translationKey = translationKey;
        this.fallback = fallback;
        this.min = min;
        this.max = max;
    }

    // getDefaultValue
    public double method_6169() { return fallback; }
    // clamp
    public double method_6165(double value) { return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value)); }

    @Override
    public String toString() { return translationKey; }
}
