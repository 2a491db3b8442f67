// Stand-in for the game's MobEntity (Yarn: net.minecraft.entity.mob.MobEntity); members this mod uses.
package net.minecraft;

/**
 * A living entity with AI: on the server its goals (set up in initGoals) and target goals run, then its
 * navigation, mobTick, move and look controls; it has a target, plays ambient sounds and may despawn.
 */
public abstract class class_1308 extends class_1309 {
    // Synced as in the game: flags (0 no AI, 1 left-handed, 2 attacking).
    private static final class_2940<Byte> MOB_FLAGS = class_2945.method_12791(class_1308.class, class_2943.field_13319);

    // goalSelector, targetSelector
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    // lookControl, moveControl, navigation
    protected class_1333 field_6206;
    protected class_1335 field_6207;
    protected class_1408 field_6189;
    // experiencePoints
    protected int field_6194;
    // ambientSoundChance
    public int field_6191;
    private class_1309 target;
    private boolean persistent;
    private float lastHeadYaw;
    private int bodyAdjustTicks;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6206 = new class_1333(this);
        this.field_6207 = new class_1335(this);
        this.field_6189 = this.method_5965(world);
        if (world != null && !world.field_9236) this.method_5959();
    }

    protected void method_5693() {
        super.method_5693();
        field_6011.method_12784(MOB_FLAGS, (byte) 0);
    }

    // createMobAttributes
    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0).method_26867(class_5134.field_23722);
    }

    // initGoals
    protected void method_5959() { }

    // createNavigation
    protected class_1408 method_5965(class_1937 world) { return new class_1408(this, world); }

    // getNavigation
    public class_1408 method_5942() { return field_6189; }
    // getMoveControl
    public class_1335 method_5962() { return field_6207; }
    // getLookControl
    public class_1333 method_5988() { return field_6206; }

    // getTarget
    public class_1309 method_5968() { return target; }
    // setTarget
    public void method_5980(class_1309 target) { this.target = target; }

    public void method_5670() {
        super.method_5670();
        if (method_5805() && field_5974.method_43048(1000) < field_6191++) {
            field_6191 = -method_5970();
            method_5966();
        }
    }

    // getMinAmbientSoundDelay
    public int method_5970() { return 80; }

    // playAmbientSound
    public void method_5966() { method_5783(method_5994(), method_6107(), method_6017()); }

    // getAmbientSound
    protected class_3414 method_5994() { return null; }

    protected boolean method_6034() { return super.method_6034() && !method_5987(); }

    // tickNewAi: target and goal selectors (in full every other tick, else only goals that ask to tick every tick), navigation, mobTick, controls
    protected final void method_6023() {
        field_6278++;
        // a jump is asked for anew each tick (by goals and controls), as through the game's jump control
        field_6282 = false;
        // The game tests the server's tick count here, not the world time.
        if ((field_6002.method_8510() + method_5628()) % 2 != 0 && field_6012 > 1) {
            field_6185.method_33274(false);
            field_6201.method_33274(false);
        } else {
            field_6185.method_6275();
            field_6201.method_6275();
        }
        field_6189.method_6360();
        method_5958();
        field_6207.method_6240();
        field_6206.method_6231();
    }

    // mobTick
    protected void method_5958() { }

    // turnHead: the game's body control; walking, the body faces the yaw and the head stays within 75
    // degrees of it; standing, the body follows a head that turned more than 15 degrees, else after 10
    // ticks slowly comes round to it
    protected float method_6031(float bodyRotation, float headRotation) {
        double dx = method_23317() - field_6014, dz = method_23321() - field_5969;
        // In the game every 75 here is the mob's getMaxHeadRotation, which some kinds override;
        // this stub fixes 75.
        if (dx * dx + dz * dz > 2.500000277905201E-7) {
            field_6283 = method_36454();
            field_6241 = clampAngle(field_6241, field_6283, 75.0f);
            lastHeadYaw = field_6241;
            bodyAdjustTicks = 0;
        } else if (!(method_5782() && method_5685().get(0) instanceof class_1308)) {
            if (Math.abs(field_6241 - lastHeadYaw) > 15.0f) {
                bodyAdjustTicks = 0;
                lastHeadYaw = field_6241;
                field_6283 = clampAngle(field_6283, field_6241, 75.0f);
            } else if (++bodyAdjustTicks > 10) {
                float f = Math.max(0.0f, Math.min(1.0f, (bodyAdjustTicks - 10) / 10.0f));
                field_6283 = clampAngle(field_6283, field_6241, 75.0f * (1.0f - f));
            }
        }
        return headRotation;
    }

    /** value, moved to within delta degrees of mean */
    private static float clampAngle(float value, float mean, float delta) {
        float d = class_3532.method_15393(value - mean);
        return mean + Math.max(-delta, Math.min(delta, d));
    }

    // setForwardSpeed
    public void method_5930(float forwardSpeed) { field_6250 = forwardSpeed; }

    public void method_6125(float movementSpeed) {
        super.method_6125(movementSpeed);
        method_5930(movementSpeed);
    }

    // lookAtEntity: turns the body (yaw and pitch) toward the entity at most by the given steps
    public void method_5951(class_1297 entity, float maxYawChange, float maxPitchChange) {
        double dx = entity.method_23317() - method_23317(), dz = entity.method_23321() - method_23321();
        double dy = entity instanceof class_1309 ? entity.method_23320() - method_23320()
                : (entity.method_5829().field_1322 + entity.method_5829().field_1325) / 2.0 - method_23320();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 57.2957763671875) - 90.0f;
        float pitch = (float) -(Math.atan2(dy, horizontal) * 57.2957763671875);
        method_36457(changeAngle(method_36455(), pitch, maxPitchChange));
        method_36456(changeAngle(method_36454(), yaw, maxYawChange));
    }

    private static float changeAngle(float from, float to, float max) {
        float d = class_3532.method_15393(to - from);
        return from + Math.max(-max, Math.min(max, d));
    }

    // tryAttack: hits with the attack damage attribute and knocks back by the knockback attribute
    public boolean method_6121(class_1297 target) {
        float damage = (float) method_26825(class_5134.field_23721);
        float knockback = method_5996(class_5134.field_23722) == null ? 0.0f : (float) method_26825(class_5134.field_23722);
        // The game adds the held item's enchantment damage, knockback and Fire Aspect; this stub
        // uses the attributes alone.
        boolean hit = target.method_5643(class_1282.method_5511(this), damage);
        if (hit) {
            if (knockback > 0.0f && target instanceof class_1309 living) {
                float yaw = method_36454() * 0.017453292f;
                living.method_6005(knockback * 0.5f, Math.sin(yaw), -Math.cos(yaw));
                class_243 v = method_18798();
                method_18800(v.field_1352 * 0.6, v.field_1351, v.field_1350 * 0.6);
            }
        }
        return hit;
    }

    private boolean getMobFlag(int bit) { return (field_6011.method_12789(MOB_FLAGS) & 1 << bit) != 0; }

    private void setMobFlag(int bit, boolean value) {
        byte b = field_6011.method_12789(MOB_FLAGS);
        field_6011.method_12778(MOB_FLAGS, (byte) (value ? b | 1 << bit : b & ~(1 << bit)));
    }

    // isAiDisabled
    public boolean method_5987() { return getMobFlag(0); }
    // setAiDisabled
    public void method_5977(boolean aiDisabled) { setMobFlag(0, aiDisabled); }
    // isAttacking
    public boolean method_6510() { return getMobFlag(2); }
    // setAttacking
    public void method_19540(boolean attacking) { setMobFlag(2, attacking); }

    // setBaby: most mobs have no baby form
    public void method_7217(boolean baby) { }

    // canBeLeashedBy: monsters cannot be
    public boolean method_5931(class_1657 player) { return !(this instanceof class_1569); }

    // ---- despawning ----

    // isPersistent
    public boolean method_5947() { return persistent; }
    // cannotDespawn
    public boolean method_17326() { return method_5765(); }
    // canImmediatelyDespawn
    public boolean method_5974(double distanceSquared) { return true; }
    // isDisallowedInPeaceful
    protected boolean method_23734() { return false; }

    // checkDespawn: gone in peaceful if disallowed there; else, unless kept, gone beyond 128 blocks of every player, or now and then beyond 32
    public void method_5982() {
        if (field_6002.method_8407() == class_1267.field_5801 && method_23734()) {
            method_31472();
            return;
        }
        if (method_5947() || method_17326()) {
            field_6278 = 0;
            return;
        }
        double closest = Double.MAX_VALUE;
        for (Object o : field_6002.method_18456()) {
            class_1657 player = (class_1657) o;
            if (!player.method_7325()) closest = Math.min(closest, method_5858(player));
        }
        if (closest == Double.MAX_VALUE) return;
        // The game reads both ranges from the type's spawn group (128 and 32 for most); this stub
        // fixes them.
        if (closest > 128.0 * 128.0 && method_5974(closest)) {
            method_31472();
        } else if (field_6278 > 600 && field_5974.method_43048(800) == 0 && closest > 32.0 * 32.0 && method_5974(closest)) {
            method_31472();
        } else if (closest < 32.0 * 32.0) {
            field_6278 = 0;
        }
    }

    // drop: when a player made the kill, each piece of equipment falls with a chance of 8.5 %
    protected void method_16080(class_1282 source) {
        if (!(source.method_5529() instanceof class_1657)) return;
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = method_6118(slot);
            // The game uses each slot's own drop chance, raised by Looting; this stub fixes 8.5 %
            // for all.
            if (!stack.method_7960() && field_5974.method_43057() < 0.085f) {
                method_5699(stack, 0.0f);
                method_5673(slot, class_1799.field_8037);
            }
        }
    }

    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("PersistenceRequired", persistent);
        nbt.method_10556("NoAI", method_5987());
        // The game saves hand and armour items in HandItems and ArmorItems lists; these per-slot
        // keys are this stub's own.
        for (class_1304 slot : class_1304.values()) nbt.method_10566("Equipment" + slot.ordinal(), method_6118(slot).method_7953(new class_2487()));
    }

    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        persistent = nbt.method_10577("PersistenceRequired");
        method_5977(nbt.method_10577("NoAI"));
        for (class_1304 slot : class_1304.values()) {
            if (nbt.method_10545("Equipment" + slot.ordinal())) method_5673(slot, class_1799.method_7915(nbt.method_10562("Equipment" + slot.ordinal())));
        }
    }
}
