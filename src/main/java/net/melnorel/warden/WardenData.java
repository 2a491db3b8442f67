package net.melnorel.warden;

import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_7260;

/**
 * Tracked values the warden mixin adds to every warden: whether it is constricted (curled up to
 * fit a low passage) and its body pitch in degrees, which the model reads.
 */
public class WardenData {
    /**
     * Both are registered against the warden class itself, so every warden carries them.
     */
    public static final class_2940<Boolean> CONSTRICT = class_2945.method_12791(class_7260.class, class_2943.field_13323);
    public static final class_2940<Float> BODY_PITCH = class_2945.method_12791(class_7260.class, class_2943.field_13320);

    // Fully bent forward at 55 degrees, reached in steps per tick.
    private static final float BENT_PITCH = 55.0f;
    private static final float PITCH_STEP = 5.0f;

    /**
     * Moves the body pitch one step toward 55 degrees while constricted and back toward 0 otherwise.
     */
    public static void animateWardenForConstriction(class_7260 warden, boolean constricted) {
        float pitch = warden.method_5841().method_12789(BODY_PITCH);
        // Clamped at both ends. From 0 it takes 11 steps of 5 to reach 55, and 52 goes to 55, not
        // 57.
        float newPitch = constricted ? Math.min(BENT_PITCH, pitch + PITCH_STEP) : Math.max(0.0f, pitch - PITCH_STEP);
        warden.method_5841().method_12778(BODY_PITCH, newPitch);
    }

    /**
     * Whether the body is between upright and fully bent, in either direction.
     */
    public static boolean isWardenBendingInProgress(class_7260 warden) {
        float pitch = warden.method_5841().method_12789(BODY_PITCH);
        // False at exactly 0 and at exactly 55, so a settled warden, upright or fully bent, does
        // not count as bending.
        return pitch > 0.0f && pitch < BENT_PITCH;
    }
}
