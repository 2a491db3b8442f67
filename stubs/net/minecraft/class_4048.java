// Stand-in for the game's EntityDimensions (Yarn: net.minecraft.entity.EntityDimensions); members this mod uses.
package net.minecraft;

public class class_4048 {
    // width, height, fixed
    public final float field_18067, field_18068;
    public final boolean field_18069;

    public class_4048(float width, float height, boolean fixed) {
        this.field_18067 = width;
        this.field_18068 = height;
        this.field_18069 = fixed;
    }

    // changing
    public static class_4048 method_18384(float width, float height) { return new class_4048(width, height, false); }
    // fixed
    public static class_4048 method_18385(float width, float height) { return new class_4048(width, height, true); }

    // getBoxAt: feet at (x, y, z)
    public class_238 method_30231(double x, double y, double z) {
        float w = field_18067 / 2.0f;
        return new class_238(x - w, y, z - w, x + w, y + field_18068, z + w);
    }

    @Override
    public String toString() { return "EntityDimensions w=" + field_18067 + ", h=" + field_18068 + ", fixed=" + field_18069; }
}
