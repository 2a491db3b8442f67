// Stand-in for the game's ModelTransform (Yarn: net.minecraft.client.model.ModelTransform); members this mod uses.
package net.minecraft;

public class class_5603 {
    // NONE
    public static final class_5603 field_27701 = method_32091(0, 0, 0, 0, 0, 0);
    public final float pivotX, pivotY, pivotZ, pitch, yaw, roll;

    private class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
        this.pivotX = pivotX; this.pivotY = pivotY; this.pivotZ = pivotZ;
        this.pitch = pitch; this.yaw = yaw; this.roll = roll;
    }

    // of
    public static class_5603 method_32091(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
        return new class_5603(pivotX, pivotY, pivotZ, pitch, yaw, roll);
    }

    // pivot
    public static class_5603 method_32090(float pivotX, float pivotY, float pivotZ) {
        return method_32091(pivotX, pivotY, pivotZ, 0, 0, 0);
    }
}
