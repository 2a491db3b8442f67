// Stand-in for the game's StatusEffectInstance (Yarn: net.minecraft.entity.effect.StatusEffectInstance); members this mod uses.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private int amplifier;
    private boolean ambient, showParticles, showIcon;

    public class_1293(class_1291 type, int duration) { this(type, duration, 0); }

    public class_1293(class_1291 type, int duration, int amplifier) { this(type, duration, amplifier, false, true); }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible) {
        this(type, duration, amplifier, ambient, visible, visible);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    // getEffectType
    public class_1291 method_5579() { return type; }
    // getDuration
    public int method_5584() { return duration; }
    // getAmplifier
    public int method_5578() { return amplifier; }

    // upgrade: a stronger level, or the same level for longer, replaces this one's values
    public boolean method_5590(class_1293 that) {
        boolean changed = false;
        // A longer effect at a lower level is dropped here, and a stronger one simply overwrites
        // this one; the game keeps the other as a hidden effect that resumes when the active one
        // runs out.
        if (that.amplifier > amplifier) {
            amplifier = that.amplifier;
            duration = that.duration;
            changed = true;
        } else if (that.amplifier == amplifier && duration < that.duration) {
            duration = that.duration;
            changed = true;
        }
        if (that.ambient != ambient || that.showParticles != showParticles || that.showIcon != showIcon) {
            ambient = that.ambient;
            showParticles = that.showParticles;
            showIcon = that.showIcon;
            changed = true;
        }
        return changed;
    }

    // update: one tick of the effect; false once it has run out
    public boolean method_5585(class_1309 entity, Runnable overwriteCallback) {
        // overwriteCallback is ignored: the game runs it when a hidden effect takes over at zero
        // duration, which cannot happen in this stub.
        if (duration > 0) {
            if (type.method_5552(duration, amplifier)) type.method_5572(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }

    // writeNbt
    public class_2487 method_5582(class_2487 nbt) {
        nbt.method_10582("Id", String.valueOf(class_7923.field_41174.method_10221(type)));
        nbt.method_10569("Amplifier", amplifier);
        nbt.method_10569("Duration", duration);
        nbt.method_10556("Ambient", ambient);
        nbt.method_10556("ShowParticles", showParticles);
        nbt.method_10556("ShowIcon", showIcon);
        return nbt;
    }

    // fromNbt
    public static class_1293 method_5583(class_2487 nbt) {
        class_1291 type = class_7923.field_41174.method_10223(new class_2960(nbt.method_10558("Id")));
        if (type == null) return null;
        return new class_1293(type, nbt.method_10550("Duration"), nbt.method_10550("Amplifier"), nbt.method_10577("Ambient"),
                nbt.method_10577("ShowParticles"), nbt.method_10577("ShowIcon"));
    }

    @Override
    public String toString() { return type + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
