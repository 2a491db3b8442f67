// Stand-in for the game's LookControl (Yarn: net.minecraft.entity.ai.control.LookControl); members this mod uses.
package net.minecraft;

/**
 * Turns a mob's head (and pitch) toward a point it was told to look at, a little each tick, for two
 * ticks; the pitch starts each tick level, and the head stays within 75 degrees of the body while the
 * mob walks somewhere.
 */
public class class_1333 {
    protected final class_1308 field_6361;
    protected float field_6359, field_6358;
    protected double field_6364, field_6363, field_6362;
    private int lookAtTimer;

    public class_1333(class_1308 entity) {
        this.field_6361 = entity;
    }

    // lookAt
    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        double y = entity instanceof class_1309 ? entity.method_23320() : (entity.method_5829().field_1322 + entity.method_5829().field_1325) / 2.0;
        method_6230(entity.method_23317(), y, entity.method_23321(), maxYawChange, maxPitchChange);
    }

    // lookAt
    public void method_6230(double x, double y, double z, float maxYawChange, float maxPitchChange) {
        field_6364 = x;
        field_6363 = y;
        field_6362 = z;
        field_6359 = maxYawChange;
        field_6358 = maxPitchChange;
        lookAtTimer = 2;
    }

    // tick
    public void method_6231() {
        field_6361.method_36457(0.0f);
        if (lookAtTimer > 0) {
            lookAtTimer--;
            double dx = field_6364 - field_6361.method_23317(), dy = field_6363 - field_6361.method_23320(), dz = field_6362 - field_6361.method_23321();
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dz) > 1.0E-5 || Math.abs(dx) > 1.0E-5) {
                float yaw = (float) (Math.atan2(dz, dx) * 57.2957763671875) - 90.0f;
                field_6361.method_5847(changeAngle(field_6361.method_5791(), yaw, field_6359));
            }
            if (Math.abs(dy) > 1.0E-5 || Math.abs(horizontal) > 1.0E-5) {
                float pitch = (float) -(Math.atan2(dy, horizontal) * 57.2957763671875);
                field_6361.method_36457(changeAngle(field_6361.method_36455(), pitch, field_6358));
            }
        } else {
            field_6361.method_5847(changeAngle(field_6361.method_5791(), field_6361.method_43078(), 10.0f));
        }
        if (!field_6361.method_5942().method_6357()) {
            float body = field_6361.method_43078();
            // The game uses the mob's getMaxHeadRotation here, which mobs may override, not a
            // fixed 75.
            field_6361.method_5847(body + Math.max(-75.0f, Math.min(75.0f, class_3532.method_15393(field_6361.method_5791() - body))));
        }
    }

    private static float changeAngle(float from, float to, float max) {
        float d = class_3532.method_15393(to - from);
        return from + Math.max(-max, Math.min(max, d));
    }
}
