// Stand-in for the game's Camera (Yarn: net.minecraft.client.render.Camera); members this mod uses.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private class_243 pos = class_243.field_1353;
    private final Quaternionf rotation = new Quaternionf();

    /** At the focused entity's eyes, turned by its yaw and pitch. */
    public void update(class_1297 focused, float tickDelta) {
        // First person only; the game also eases changes of eye height over ticks.
        pos = new class_243(focused.field_6014 + tickDelta * (focused.method_23317() - focused.field_6014),
                focused.field_6036 + tickDelta * (focused.method_23318() - focused.field_6036) + focused.method_5751(),
                focused.field_5969 + tickDelta * (focused.method_23321() - focused.field_5969));
        rotation.rotationYXZ((float) Math.toRadians(-focused.method_36454()), (float) Math.toRadians(focused.method_36455()), 0.0f);
    }

    // getPos
    public class_243 method_19326() { return pos; }

    // getRotation
    public Quaternionf method_23767() { return rotation; }
}
