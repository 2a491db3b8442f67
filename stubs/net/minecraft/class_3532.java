// Stand-in for the game's MathHelper (Yarn: net.minecraft.util.math.MathHelper); members this mod uses.
package net.minecraft;

/**
 * sin and cos call Math directly here; the game's MathHelper reads them from a sine table, so its
 * values differ slightly.
 */
public class class_3532 {
    // clamp
    public static int method_15340(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    // atan2
    public static double method_15349(double y, double x) { return Math.atan2(y, x); }
    // clamp
    public static double method_15350(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    // floor
    public static int method_15357(double v) { return (int) Math.floor(v); }
    // cos
    public static float method_15362(float v) { return (float) Math.cos(v); }
    // clamp
    public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    // sin
    public static float method_15374(float v) { return (float) Math.sin(v); }
    // floor
    public static int method_15375(float v) { return (int) Math.floor(v); }
    // wrapDegrees: into [-180, 180)
    public static float method_15393(float v) {
        float f = v % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
    // lerp
    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); }
    // lerp
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
}
