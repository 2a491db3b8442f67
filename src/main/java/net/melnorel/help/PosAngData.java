/*
 * Immutable record of a class_243 position plus a yaw and a pitch. All three are fixed in the
 * constructor and only read back through the getters.
 */
package net.melnorel.help;

import net.minecraft.class_243;

public class PosAngData {
    private final class_243 pos;
    private final float yaw;
    private final float pitch;

    public PosAngData(class_243 pos, float yaw, float pitch) {
        this.pos = pos;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_243 getPos() {
        return pos;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

}
