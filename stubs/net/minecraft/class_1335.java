// Stand-in for the game's MoveControl (Yarn: net.minecraft.entity.ai.control.MoveControl); members this mod uses.
package net.minecraft;

/** Turns a mob toward the point it was told to move to and sets its forward speed for the next travel. */
public class class_1335 {
    protected final class_1308 field_6371;
    protected double field_6370, field_6369, field_6367, field_6372;
    private boolean moving;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }

    // moveTo
    public void method_6239(double x, double y, double z, double speed) {
        field_6370 = x;
        field_6369 = y;
        field_6367 = z;
        field_6372 = speed;
        moving = true;
    }

    // tick: a wall in the way while on the ground makes the mob jump, where a path would step up
    public void method_6240() {
        // The game also has strafe and jump states here; this stub only moves or stops.
        if (!moving) {
            field_6371.method_5930(0.0f);
            return;
        }
        moving = false;
        double dx = field_6370 - field_6371.method_23317(), dy = field_6369 - field_6371.method_23318(), dz = field_6367 - field_6371.method_23321();
        if (dx * dx + dy * dy + dz * dz < 2.5E-7) {
            field_6371.method_5930(0.0f);
            return;
        }
        float yaw = (float) (Math.atan2(dz, dx) * 57.2957763671875) - 90.0f;
        field_6371.method_36456(method_6238(field_6371.method_36454(), yaw, 90.0f));
        field_6371.method_6125((float) (field_6372 * field_6371.method_26825(class_5134.field_23719)));
        if (field_6371.field_5976 && field_6371.method_24828()) field_6371.method_6100(true);
    }

    // wrapDegrees(to - from) clamped to max, added to from
    protected float method_6238(float from, float to, float max) {
        float d = class_3532.method_15393(to - from);
        if (d > max) d = max;
        if (d < -max) d = -max;
        float result = from + d;
        if (result < 0.0f) result += 360.0f;
        else if (result > 360.0f) result -= 360.0f;
        return result;
    }
}
