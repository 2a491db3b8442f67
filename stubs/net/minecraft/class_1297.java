// Stand-in for the game's Entity (Yarn: net.minecraft.entity.Entity); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.BiConsumer;
import net.fabricmc.loader.impl.game.GameLog;

/**
 * Position, box, velocity and rotation; the tick chain (tick -> baseTick; fire, lava, void); movement
 * against the world's block collisions with step-up, ground and wall contact, falling and stepping
 * (game events STEP and HIT_GROUND); riding; synced values; NBT; removal.
 */
public abstract class class_1297 implements class_5568, class_1275 {
    private static int nextId;
    // Synced as in the game, so ids count alike: flags (0 on fire, 1 sneaking, 5 invisible), air, name, name shown, silent, no gravity, pose, frozen ticks.
    private static final class_2940<Byte> FLAGS = class_2945.method_12791(class_1297.class, class_2943.field_13319);
    private static final class_2940<Integer> AIR = class_2945.method_12791(class_1297.class, class_2943.field_13327);
    private static final class_2940<Optional<String>> CUSTOM_NAME = class_2945.method_12791(class_1297.class, class_2943.field_13325);
    private static final class_2940<Boolean> NAME_VISIBLE = class_2945.method_12791(class_1297.class, class_2943.field_13323);
    private static final class_2940<Boolean> SILENT = class_2945.method_12791(class_1297.class, class_2943.field_13323);
    private static final class_2940<Boolean> NO_GRAVITY = class_2945.method_12791(class_1297.class, class_2943.field_13323);
    protected static final class_2940<class_4050> POSE = class_2945.method_12791(class_1297.class, class_2943.field_18238);
    private static final class_2940<Integer> FROZEN_TICKS = class_2945.method_12791(class_1297.class, class_2943.field_13327);

    private final class_1299<?> type;
    private int id = ++nextId;
    // world
    public class_1937 field_6002;
    // random
    public final class_5819 field_5974 = class_5819.method_43047();
    // dataTracker
    public final class_2945 field_6011;
    private class_243 pos = class_243.field_1353;
    private class_2338 blockPos = class_2338.field_10980;
    private class_238 boundingBox;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    // prevYaw, prevPitch
    public float field_5982, field_6004;
    // prevX, prevY, prevZ
    public double field_6014, field_6036, field_5969;
    private boolean onGround;
    // horizontalCollision, verticalCollision
    public boolean field_5976, field_5992;
    // noClip
    public boolean field_5960;
    // velocityModified
    public boolean field_6037;
    // fallDistance
    public float field_6017;
    // stepHeight
    public float field_6013;
    // age
    public int field_6012;
    private class_4048 dimensions;
    private float standingEyeHeight;
    private int fireTicks = -1;
    private boolean touchingWater, inLava;
    private class_5529 removalReason;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    private int ridingCooldown;
    private float distanceTraveled;
    private float nextStepSoundDistance = 1.0f;
    private boolean firstUpdate = true;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
        this.dimensions = type.method_18386();
        this.field_6011 = new class_2945(this);
        field_6011.method_12784(FLAGS, (byte) 0);
        field_6011.method_12784(AIR, 300);
        field_6011.method_12784(CUSTOM_NAME, Optional.empty());
        field_6011.method_12784(NAME_VISIBLE, false);
        field_6011.method_12784(SILENT, false);
        field_6011.method_12784(NO_GRAVITY, false);
        field_6011.method_12784(POSE, class_4050.field_18076);
        field_6011.method_12784(FROZEN_TICKS, 0);
        this.method_5693();
        this.method_5814(0.0, 0.0, 0.0);
        this.standingEyeHeight = this.method_18378(class_4050.field_18076, dimensions);
    }

    // initDataTracker: subclasses start their own synced values here
    protected void method_5693() { }

    // ---- the world's per-entity step ----

    /**
     * The world's per-entity tick (ServerWorld/ClientWorld tickEntity): the world calls it each tick for
     * every entity; one that rides is ticked by its vehicle instead. On the server a mob may despawn
     * first, and afterwards the entity's game event listener follows it to its new chunk section.
     */
    public void tickInWorld() {
        if (method_31481() || vehicle != null) return;
        if (!field_6002.field_9236) {
            method_5982();
            if (method_31481()) return;
        }
        method_22862();
        field_6012++;
        method_5773();
        for (class_1297 passenger : List.copyOf(passengers)) tickPassenger(passenger);
        if (!field_6002.field_9236 && !method_31481()) method_42147((handler, world) -> handler.method_32952(world));
    }

    private void tickPassenger(class_1297 passenger) {
        if (passenger.method_31481() || passenger.vehicle != this) {
            passenger.method_5848();
            return;
        }
        passenger.method_22862();
        passenger.field_6012++;
        passenger.method_5842();
        for (class_1297 p : List.copyOf(passenger.passengers)) passenger.tickPassenger(p);
    }

    // checkDespawn
    public void method_5982() { }

    // resetPosition: this tick's start becomes the previous position
    public void method_22862() {
        field_6014 = pos.field_1352;
        field_6036 = pos.field_1351;
        field_5969 = pos.field_1350;
        field_5982 = yaw;
        field_6004 = pitch;
    }

    // tick
    public void method_5773() { this.method_5670(); }

    // baseTick
    public void method_5670() {
        if (ridingCooldown > 0) ridingCooldown--;
        field_6004 = pitch;
        field_5982 = yaw;
        method_5876();
        // updateSwimming is empty here, so the swimming flag is never set, whereas the game sets
        // it each tick for an entity sprinting in water.
        method_5790();
        if (!field_6002.field_9236) {
            if (fireTicks > 0) {
                if (method_5753()) {
                    fireTicks = Math.max(0, fireTicks - 4);
                } else {
                    if (fireTicks % 20 == 0 && !inLava) method_5643(class_1282.field_5854, 1.0f);
                    fireTicks--;
                }
            }
            if (inLava && !method_5753()) {
                if (fireTicks < 300) fireTicks = 300;
                method_5643(class_1282.field_5863, 4.0f);
                field_6017 *= 0.5f;
            }
            // Below, the void line is fixed at Y -128 for every world; the game puts it 64 blocks
            // under the world's own bottom Y, so the two differ in dimensions with another floor.
            setFlag(0, fireTicks > 0);
            // the overworld's floor is at -64; below it by 64 more is the void
            if (pos.field_1351 < -128.0) method_5825();
        }
        firstUpdate = false;
    }

    // tickInVoid
    protected void method_5825() { method_31472(); }

    // updateWaterState: water or lava in the block at the feet
    protected boolean method_5876() {
        // Only the one block at the feet is checked, by material; the game measures fluid heights
        // across the whole box, pushes the entity along flowing water and puts out its fire on
        // touching water, none of which happens here.
        class_3614 material = method_36601().method_26207();
        touchingWater = material == class_3614.field_15920;
        inLava = material == class_3614.field_15922;
        return touchingWater;
    }

    // updateSwimming
    public void method_5790() { }
    // onSwimmingStart
    protected void method_5746() { }
    // isTouchingWater
    public boolean method_5799() { return touchingWater; }
    // isInLava
    public boolean method_5771() { return inLava; }
    // isSubmergedInWater
    public boolean method_5869() {
        return field_6002.method_8320(new class_2338(pos.field_1352, method_23320(), pos.field_1350)).method_26207() == class_3614.field_15920;
    }

    // ---- movement ----

    // move
    public void method_5784(class_1313 type, class_243 movement) {
        if (field_5960) {
            method_5814(pos.field_1352 + movement.field_1352, pos.field_1351 + movement.field_1351, pos.field_1350 + movement.field_1350);
            return;
        }
        // Only block boxes are swept here; the game also stops the move at entity collision shapes
        // such as boats and at the world border, and handles piston moves and cobweb-like slowing
        // first, which this stub ignores, movement type included.
        class_243 adjusted = adjustMovementForCollisions(movement);
        if (adjusted.method_1027() > 1.0E-7) {
            method_5814(pos.field_1352 + adjusted.field_1352, pos.field_1351 + adjusted.field_1351, pos.field_1350 + adjusted.field_1350);
        }
        boolean hitX = !approx(movement.field_1352, adjusted.field_1352), hitZ = !approx(movement.field_1350, adjusted.field_1350);
        field_5976 = hitX || hitZ;
        field_5992 = movement.field_1351 != adjusted.field_1351;
        onGround = field_5992 && movement.field_1351 < 0.0;
        class_2338 landingPos = new class_2338(pos.field_1352, pos.field_1351 - 0.2, pos.field_1350);
        class_2680 landingState = field_6002.method_8320(landingPos);
        method_5623(adjusted.field_1351, onGround, landingState, landingPos);
        if (method_31481()) return;
        if (field_5976) method_18800(hitX ? 0.0 : velocity.field_1352, velocity.field_1351, hitZ ? 0.0 : velocity.field_1350);
        if (field_5992) method_18800(velocity.field_1352, 0.0, velocity.field_1350);
        if (vehicle == null) {
            distanceTraveled += (float) adjusted.method_37267() * 0.6f;
            if (distanceTraveled > nextStepSoundDistance && !landingState.method_26215()) {
                nextStepSoundDistance = (int) distanceTraveled + 1;
                method_5712(landingPos, landingState);
                method_32876(class_5712.field_28155);
            }
        }
        // No block speed factor is applied after the move, so soul sand or honey do not slow the
        // entity as they do in the game.
        method_5852();
    }

    private static boolean approx(double a, double b) { return Math.abs(a - b) < 1.0E-5; }

    // adjustMovementForCollisions: block boxes stop the move axis by axis; a mob on the ground steps up walls no higher than its step height
    protected class_243 adjustMovementForCollisions(class_243 movement) {
        class_238 box = method_5829();
        List<class_238> obstacles = blockBoxes(field_6002, box.method_1012(movement.field_1352, movement.field_1351, movement.field_1350).method_1009(0, field_6013, 0));
        class_243 adjusted = movement.method_1027() == 0.0 ? movement : sweep(movement, box, obstacles);
        boolean hitX = movement.field_1352 != adjusted.field_1352, hitZ = movement.field_1350 != adjusted.field_1350;
        boolean grounded = onGround || movement.field_1351 != adjusted.field_1351 && movement.field_1351 < 0.0;
        if (field_6013 > 0.0f && grounded && (hitX || hitZ)) {
            class_243 up = sweep(new class_243(movement.field_1352, field_6013, movement.field_1350), box, obstacles);
            class_243 upOnly = sweep(new class_243(0.0, field_6013, 0.0), box.method_1012(movement.field_1352, 0.0, movement.field_1350), obstacles);
            if (upOnly.field_1351 < field_6013) {
                class_243 across = sweep(new class_243(movement.field_1352, 0.0, movement.field_1350), box.method_989(0.0, upOnly.field_1351, 0.0), obstacles).method_1019(upOnly);
                if (across.method_37267() > up.method_37267()) up = across;
            }
            if (up.method_37267() > adjusted.method_37267()) {
                class_238 raised = box.method_989(up.field_1352, up.field_1351, up.field_1350);
                return up.method_1019(sweep(new class_243(0.0, -up.field_1351 + movement.field_1351, 0.0), raised, obstacles));
            }
        }
        return adjusted;
    }

    private static class_243 sweep(class_243 m, class_238 box, List<class_238> obstacles) {
        double x = m.field_1352, y = m.field_1351, z = m.field_1350;
        if (y != 0.0) {
            y = clip(1, box, obstacles, y);
            if (y != 0.0) box = box.method_989(0.0, y, 0.0);
        }
        boolean zFirst = Math.abs(x) < Math.abs(z);
        if (zFirst && z != 0.0) {
            z = clip(2, box, obstacles, z);
            if (z != 0.0) box = box.method_989(0.0, 0.0, z);
        }
        if (x != 0.0) {
            x = clip(0, box, obstacles, x);
            if (!zFirst && x != 0.0) box = box.method_989(x, 0.0, 0.0);
        }
        if (!zFirst && z != 0.0) z = clip(2, box, obstacles, z);
        return new class_243(x, y, z);
    }

    /** How far the box may go along the axis (0 x, 1 y, 2 z) before it meets an obstacle. */
    private static double clip(int axis, class_238 box, List<class_238> obstacles, double d) {
        double[] a = bounds(box);
        for (class_238 o : obstacles) {
            double[] b = bounds(o);
            boolean overlaps = true;
            for (int i = 0; i < 3; i++) {
                if (i != axis && (b[i] >= a[i + 3] - 1.0E-7 || b[i + 3] <= a[i] + 1.0E-7)) overlaps = false;
            }
            if (!overlaps) continue;
            if (d > 0.0 && b[axis] >= a[axis + 3] - 1.0E-7) d = Math.min(d, b[axis] - a[axis + 3]);
            else if (d < 0.0 && b[axis + 3] <= a[axis] + 1.0E-7) d = Math.max(d, b[axis + 3] - a[axis]);
        }
        return d;
    }

    private static double[] bounds(class_238 b) {
        return new double[]{b.field_1323, b.field_1322, b.field_1321, b.field_1320, b.field_1325, b.field_1324};
    }

    /** The world's block collision boxes that reach into the box. */
    static List<class_238> blockBoxes(class_1937 world, class_238 box) {
        List<class_238> out = new ArrayList<>();
        for (class_265 shape : world.method_20812(null, box)) out.addAll(shape.method_1090());
        return out;
    }

    /** Whether any block collision box reaches into the box. */
    static boolean collides(class_1937 world, class_238 box) {
        for (class_238 b : blockBoxes(world, box)) if (b.method_994(box)) return true;
        return false;
    }

    // fall: falling distance adds up in the air and lands as fall damage
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        // The landing block is not asked here: the game hands the landing to the block's
        // onLandedUpon, so hay bales, beds and slime blocks lessen or cancel the fall, while this
        // stub always calls handleFallDamage with multiplier 1 and the plain fall source.
        if (onGround) {
            if (field_6017 > 0.0f) {
                method_5747(field_6017, 1.0f, class_1282.field_5868);
                method_32876(class_5712.field_28159);
            }
            field_6017 = 0.0f;
        } else if (heightDifference < 0.0) {
            field_6017 -= (float) heightDifference;
        }
    }

    // handleFallDamage
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        for (class_1297 p : passengers) p.method_5747(fallDistance, damageMultiplier, damageSource);
        return false;
    }

    // checkBlockCollision: every block the box is in is touched
    protected void method_5852() {
        class_238 box = method_5829();
        int x0 = (int) Math.floor(box.field_1323 + 1.0E-7), y0 = (int) Math.floor(box.field_1322 + 1.0E-7), z0 = (int) Math.floor(box.field_1321 + 1.0E-7);
        int x1 = (int) Math.floor(box.field_1320 - 1.0E-7), y1 = (int) Math.floor(box.field_1325 - 1.0E-7), z1 = (int) Math.floor(box.field_1324 - 1.0E-7);
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) {
                    class_2338 p = new class_2338(x, y, z);
                    field_6002.method_8320(p).method_26178(field_6002, p, this);
                    if (method_31481()) return;
                }
    }

    // playStepSound
    protected void method_5712(class_2338 pos, class_2680 state) {
        if (!state.method_26207().method_15797()) {
            class_2498 group = state.method_26231();
            method_5783(group.method_10594(), group.method_10597() * 0.15f, group.method_10599());
        }
    }

    // bypassesSteppingEffects
    public boolean method_21749() { return method_5715(); }

    // pushAwayFrom: two entities that touch push each other apart
    public void method_5697(class_1297 entity) {
        if (method_5794(entity) || entity.field_5960 || field_5960) return;
        double dx = entity.method_23317() - method_23317(), dz = entity.method_23321() - method_23321();
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d < 0.01) return;
        d = Math.sqrt(d);
        dx /= d;
        dz /= d;
        double f = Math.min(1.0, 1.0 / d) * 0.05;
        dx *= f;
        dz *= f;
        if (!method_5782() && method_5810()) method_5762(-dx, 0.0, -dz);
        if (!entity.method_5782() && entity.method_5810()) entity.method_5762(dx, 0.0, dz);
    }

    // isPushable
    public boolean method_5810() { return false; }

    // ---- position and rotation ----

    // setPosition
    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
        blockPos = new class_2338(x, y, z);
        boundingBox = dimensions.method_30231(x, y, z);
    }

    // setPosition
    public void method_33574(class_243 p) { method_5814(p.field_1352, p.field_1351, p.field_1350); }

    // refreshPositionAndAngles: a placement, so the previous position is the new one
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
        method_22862();
    }

    // refreshPositionAndAngles
    public void method_5725(class_2338 p, float yaw, float pitch) {
        method_5808(p.method_10263() + 0.5, p.method_10264(), p.method_10260() + 0.5, yaw, pitch);
    }

    // updatePosition
    public void method_30634(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); }

    // teleport
    public void method_20620(double x, double y, double z) {
        method_30634(x, y, z);
        for (class_1297 p : passengers) method_5865(p);
    }

    // updateTrackedPositionAndAngles: how the client copy is fed its server entity's place
    public void method_5759(double x, double y, double z, float yaw, float pitch, int interpolationSteps, boolean interpolate) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }

    // getPos
    public class_243 method_19538() { return pos; }
    // getX
    public double method_23317() { return pos.field_1352; }
    // getY
    public double method_23318() { return pos.field_1351; }
    // getZ
    public double method_23321() { return pos.field_1350; }
    // getBlockPos
    public class_2338 method_24515() { return blockPos; }
    // getBlockX
    public int method_31477() { return blockPos.method_10263(); }
    // getBlockY
    public int method_31478() { return blockPos.method_10264(); }
    // getBlockZ
    public int method_31479() { return blockPos.method_10260(); }
    // getChunkPos
    public class_1923 method_31476() { return new class_1923(blockPos); }
    // getBlockStateAtPos
    public class_2680 method_36601() { return field_6002.method_8320(blockPos); }
    // getBoundingBox
    public class_238 method_5829() { return boundingBox; }
    // getEyeY
    public double method_23320() { return pos.field_1351 + standingEyeHeight; }
    // getEyePos
    public class_243 method_33571() { return new class_243(pos.field_1352, method_23320(), pos.field_1350); }
    // getStandingEyeHeight
    public float method_5751() { return standingEyeHeight; }
    // getBodyY
    public double method_23323(double heightScale) { return pos.field_1351 + dimensions.field_18068 * heightScale; }
    // getRandomBodyY
    public double method_23319() { return method_23323(field_5974.method_43058()); }
    // getParticleX
    public double method_23322(double widthScale) { return pos.field_1352 + dimensions.field_18067 * (2.0 * field_5974.method_43058() - 1.0) * widthScale; }
    // getParticleZ
    public double method_23325(double widthScale) { return pos.field_1350 + dimensions.field_18067 * (2.0 * field_5974.method_43058() - 1.0) * widthScale; }
    // squaredDistanceTo
    public double method_5649(double x, double y, double z) {
        double dx = pos.field_1352 - x, dy = pos.field_1351 - y, dz = pos.field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }
    // squaredDistanceTo
    public double method_5858(class_1297 e) { return method_5649(e.method_23317(), e.method_23318(), e.method_23321()); }
    // distanceTo
    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); }

    // getVelocity
    public class_243 method_18798() { return velocity; }
    // setVelocity
    public void method_18799(class_243 v) { velocity = v; }
    // setVelocity
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    // addVelocity
    public void method_5762(double x, double y, double z) {
        velocity = velocity.method_1031(x, y, z);
        field_6037 = true;
    }

    // getYaw
    public float method_36454() { return yaw; }
    // setYaw
    public void method_36456(float yaw) { if (Float.isFinite(yaw)) this.yaw = yaw; }
    // getPitch
    public float method_36455() { return pitch; }
    // setPitch
    public void method_36457(float pitch) { if (Float.isFinite(pitch)) this.pitch = Math.max(-90.0f, Math.min(90.0f, pitch % 360.0f)); }
    // getHeadYaw
    public float method_5791() { return 0.0f; }
    // setHeadYaw
    public void method_5847(float headYaw) { }
    // getBodyYaw
    public float method_43078() { return yaw; }
    // setBodyYaw
    public void method_5636(float bodyYaw) { }

    // getRotationVec: the unit vector the entity looks along
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored and the current angles are used; the game blends previous and
        // current pitch and yaw by it for the frame.
        float p = pitch * 0.017453292f, y = -yaw * 0.017453292f;
        float cy = (float) Math.cos(y), sy = (float) Math.sin(y), cp = (float) Math.cos(p), sp = (float) Math.sin(p);
        return new class_243(sy * cp, -sp, cy * cp);
    }

    // getHorizontalFacing
    public class_2350 method_5735() { return class_2350.method_10139((int) Math.floor(yaw / 90.0 + 0.5) & 3); }
    // getMovementDirection
    public class_2350 method_5755() { return method_5735(); }

    // isOnGround
    public boolean method_24828() { return onGround; }
    // setOnGround
    public void method_24830(boolean onGround) { this.onGround = onGround; }

    // ---- size and pose ----

    // getDimensions
    public class_4048 method_18377(class_4050 pose) { return type.method_18386(); }

    // getEyeHeight
    protected float method_18378(class_4050 pose, class_4048 dimensions) { return dimensions.field_18068 * 0.85f; }

    // calculateDimensions: size and eye height for the current pose
    public void method_18382() {
        class_4050 pose = method_18376();
        dimensions = method_18377(pose);
        standingEyeHeight = method_18378(pose, dimensions);
        boundingBox = dimensions.method_30231(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    // getWidth
    public float method_17681() { return dimensions.field_18067; }
    // getHeight
    public float method_17682() { return dimensions.field_18068; }
    // getPose
    public class_4050 method_18376() { return field_6011.method_12789(POSE); }
    // setPose
    public void method_18380(class_4050 pose) { field_6011.method_12778(POSE, pose); }

    // onTrackedDataSet: a new pose changes the size
    public void method_5674(class_2940<?> data) {
        if (data == POSE) method_18382();
    }

    // ---- synced flags and values ----

    // getDataTracker
    public class_2945 method_5841() { return field_6011; }

    // getFlag
    protected boolean method_5795(int index) { return (field_6011.method_12789(FLAGS) & 1 << index) != 0; }

    private void setFlag(int index, boolean value) {
        byte b = field_6011.method_12789(FLAGS);
        field_6011.method_12778(FLAGS, (byte) (value ? b | 1 << index : b & ~(1 << index)));
    }

    // isSneaking
    public boolean method_5715() { return method_5795(1); }
    // setSneaking
    public void method_5660(boolean sneaking) { setFlag(1, sneaking); }
    // isInvisible
    public boolean method_5767() { return method_5795(5); }
    // setInvisible
    public void method_5648(boolean invisible) { setFlag(5, invisible); }
    // isOnFire
    public boolean method_5809() { return !method_5753() && (fireTicks > 0 || field_6002 != null && field_6002.field_9236 && method_5795(0)); }
    // hasNoGravity
    public boolean method_5740() { return field_6011.method_12789(NO_GRAVITY); }
    // setNoGravity
    public void method_5875(boolean noGravity) { field_6011.method_12778(NO_GRAVITY, noGravity); }
    // isSilent
    public boolean method_5701() { return field_6011.method_12789(SILENT); }
    // hasCustomName
    public boolean method_16914() { return field_6011.method_12789(CUSTOM_NAME).isPresent(); }
    // setCustomName (the stand-in's names are plain strings)
    public void method_5665(String name) { field_6011.method_12778(CUSTOM_NAME, Optional.ofNullable(name)); }

    // getAir
    public int method_5669() { return field_6011.method_12789(AIR); }
    // setAir
    public void method_5855(int air) { field_6011.method_12778(AIR, air); }

    // getFireTicks
    public int method_20802() { return fireTicks; }
    // setFireTicks
    public void method_20803(int fireTicks) { this.fireTicks = fireTicks; }
    // isFireImmune
    public boolean method_5753() { return type.method_19946(); }

    // ---- identity ----

    // getType
    public class_1299<?> method_5864() { return type; }
    // getId
    public int method_5628() { return id; }
    // setId (the client copy takes its server entity's id)
    public void method_5838(int id) { this.id = id; }
    // getWorld
    public class_1937 method_37908() { return field_6002; }
    // isPlayer
    public boolean method_31747() { return false; }
    // isSpectator
    public boolean method_7325() { return false; }
    // isAlive
    public boolean method_5805() { return !method_31481(); }
    // canHit: whether projectiles and the player's aim can hit it
    public boolean method_5863() { return false; }
    // occludeVibrationSignals
    public boolean method_33189() { return false; }
    // updateEventHandler: entities with a game event listener hand it to the callback
    public void method_42147(BiConsumer<class_5715<?>, class_3218> callback) { }

    /** How the stand-in names this entity in its printed lines: "<type id> #<entity id>". */
    public String logName() { return type + " #" + id; }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%s[%s, x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), logName(), pos.field_1352, pos.field_1351, pos.field_1350);
    }

    // ---- sound and game events ----

    // playSound
    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (sound != null && !method_5701()) field_6002.method_43129(null, this, sound, method_5634(), volume, pitch);
    }

    // getSoundCategory
    public class_3419 method_5634() { return class_3419.field_15254; }

    // emitGameEvent
    public void method_32876(class_5712 event) { method_32875(event, this); }

    // emitGameEvent
    public void method_32875(class_5712 event, class_1297 entity) { field_6002.method_43275(entity, event, pos); }

    // ---- damage ----

    // isInvulnerableTo
    public boolean method_5679(class_1282 source) {
        // There is no Invulnerable flag here; in the game a set flag also refuses damage from
        // every source except the void and a creative-mode player.
        return method_31481() || source.method_5534() && method_5753();
    }

    // damage: a plain entity takes none
    public boolean method_5643(class_1282 source, float amount) { return false; }

    // onKilledOther
    public boolean method_5874(class_3218 world, class_1309 other) { return true; }

    // dropStack: an item entity with the stack, yOffset above the feet (server only)
    public class_1542 method_5699(class_1799 stack, float yOffset) {
        if (stack.method_7960() || field_6002.field_9236) return null;
        class_1542 item = new class_1542(field_6002, pos.field_1352, pos.field_1351 + yOffset, pos.field_1350, stack);
        item.method_6988();
        field_6002.method_8649(item);
        return item;
    }

    // equipStack: entities without equipment ignore it
    public void method_5673(class_1304 slot, class_1799 stack) { }

    // ---- riding ----

    // startRiding
    public boolean method_5873(class_1297 entity, boolean force) {
        if (entity == vehicle) return false;
        for (class_1297 e = entity; e.vehicle != null; e = e.vehicle) if (e.vehicle == this) return false;
        if (!force && (!method_5860(entity) || !entity.method_5818(this))) return false;
        if (method_5765()) method_5848();
        method_18380(class_4050.field_18076);
        vehicle = entity;
        entity.method_5627(this);
        return true;
    }

    // canStartRiding
    protected boolean method_5860(class_1297 entity) { return !method_5715() && ridingCooldown <= 0; }
    // canAddPassenger
    protected boolean method_5818(class_1297 passenger) { return passengers.isEmpty(); }

    // addPassenger
    protected void method_5627(class_1297 passenger) {
        if (passenger.vehicle != this) throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
        passengers.add(passenger);
    }

    // removePassenger
    protected void method_5793(class_1297 passenger) {
        if (passenger.vehicle == this) throw new IllegalStateException("Use x.stopRiding(y), not y.removePassenger(x)");
        passengers.remove(passenger);
        passenger.ridingCooldown = 60;
    }

    // stopRiding
    public void method_5848() {
        if (vehicle != null) {
            class_1297 old = vehicle;
            vehicle = null;
            old.method_5793(this);
        }
    }

    // tickRiding: ticked by the vehicle, then put in place by it
    public void method_5842() {
        method_18799(class_243.field_1353);
        method_5773();
        if (vehicle != null) vehicle.method_5865(this);
    }

    // updatePassengerPosition: riders sit at three quarters of the vehicle's height
    public void method_5865(class_1297 passenger) {
        if (passengers.contains(passenger)) {
            // The rider's own height offset is not added here; in the game it lowers players and
            // some mobs below this seat.
            passenger.method_5814(pos.field_1352, pos.field_1351 + dimensions.field_18068 * 0.75, pos.field_1350);
        }
    }

    // getPassengerList
    public List<class_1297> method_5685() { return List.copyOf(passengers); }
    // hasPassengers
    public boolean method_5782() { return !passengers.isEmpty(); }
    // getVehicle
    public class_1297 method_5854() { return vehicle; }
    // hasVehicle
    public boolean method_5765() { return vehicle != null; }

    // getRootVehicle
    public class_1297 method_5668() {
        class_1297 e = this;
        while (e.vehicle != null) e = e.vehicle;
        return e;
    }

    // isConnectedThroughVehicle
    public boolean method_5794(class_1297 entity) { return method_5668() == entity.method_5668(); }

    // ---- removal ----

    // remove
    public void method_5650(class_5529 reason) { method_31745(reason); }
    // discard
    public void method_31472() { method_5650(class_5529.field_26999); }
    // kill
    public void method_5768() { method_5650(class_5529.field_26998); }

    // setRemoved: the first removal is final; riders get off, the listener leaves its section, onRemoved runs
    public void method_31745(class_5529 reason) {
        boolean first = removalReason == null;
        if (first) removalReason = reason;
        if (removalReason.method_31486()) method_5848();
        for (class_1297 p : List.copyOf(passengers)) p.method_5848();
        if (!first) return;
        if (!field_6002.field_9236) {
            method_42147((handler, world) -> handler.method_32949(world));
            GameLog.event("removed " + type + " #" + id + " (" + reason + ")");
            for (class_1937 client : field_6002.store.clients) client.serverEntityLeft(this);
        }
        method_36209();
    }

    // isRemoved
    public boolean method_31481() { return removalReason != null; }
    // getRemovalReason
    public class_5529 method_35049() { return removalReason; }
    // onRemoved
    public void method_36209() { }

    // ---- rendering ----

    // shouldRender: within 64 box sizes
    public boolean method_5640(double distance) {
        class_238 b = method_5829();
        double d = ((b.field_1320 - b.field_1323) + (b.field_1325 - b.field_1322) + (b.field_1324 - b.field_1321)) / 3.0;
        if (Double.isNaN(d)) d = 1.0;
        d *= 64.0 * method_5824();
        return distance < d * d;
    }

    // getRenderDistanceMultiplier
    public double method_5824() { return 1.0; }

    // isFlappingWings
    protected boolean method_5776() { return false; }

    // ---- NBT ----

    // writeNbt
    public class_2487 method_5647(class_2487 nbt) {
        // The keys differ from the game's, which saves position, motion and rotation as list tags
        // named Pos, Motion and Rotation, and also saves the UUID, air, invulnerability and more.
        nbt.method_10549("PosX", pos.field_1352);
        nbt.method_10549("PosY", pos.field_1351);
        nbt.method_10549("PosZ", pos.field_1350);
        nbt.method_10549("MotionX", velocity.field_1352);
        nbt.method_10549("MotionY", velocity.field_1351);
        nbt.method_10549("MotionZ", velocity.field_1350);
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        nbt.method_10548("FallDistance", field_6017);
        nbt.method_10569("Fire", fireTicks);
        nbt.method_10556("OnGround", onGround);
        nbt.method_10556("NoGravity", method_5740());
        nbt.method_10556("Silent", method_5701());
        // The name is stored as a plain string here; the game stores CustomName as JSON text.
        field_6011.method_12789(CUSTOM_NAME).ifPresent(name -> nbt.method_10582("CustomName", name));
        method_5652(nbt);
        return nbt;
    }

    // readNbt
    public void method_5651(class_2487 nbt) {
        method_5814(nbt.method_10574("PosX"), nbt.method_10574("PosY"), nbt.method_10574("PosZ"));
        method_18800(nbt.method_10574("MotionX"), nbt.method_10574("MotionY"), nbt.method_10574("MotionZ"));
        method_36456(nbt.method_10583("Yaw"));
        // This stub's pitch setter cuts the value to -90..90; the game's setter keeps any finite
        // pitch as given.
        method_36457(nbt.method_10583("Pitch"));
        method_22862();
        field_6017 = nbt.method_10583("FallDistance");
        fireTicks = nbt.method_10550("Fire");
        onGround = nbt.method_10577("OnGround");
        method_5875(nbt.method_10577("NoGravity"));
        field_6011.method_12778(SILENT, nbt.method_10577("Silent"));
        if (nbt.method_10545("CustomName")) method_5665(nbt.method_10558("CustomName"));
        method_5749(nbt);
    }

    // writeCustomDataToNbt
    protected void method_5652(class_2487 nbt) { }
    // readCustomDataFromNbt
    protected void method_5749(class_2487 nbt) { }

    // RemovalReason: KILLED, DISCARDED (both destroy the entity), UNLOADED_TO_CHUNK (saved with its chunk)
    public enum class_5529 {
        /**
         * The game has five reasons, adding unloading with a player and changing dimension, and
         * each also says whether the entity is saved; both are missing here.
         */
        field_26998("killed", true), field_26999("discarded", true), field_27000("unloaded_to_chunk", false);

        private final String name;
        private final boolean destroy;

        class_5529(String name, boolean destroy) {
            this.name = name;
            this.destroy = destroy;
        }

        // shouldDestroy
        public boolean method_31486() { return destroy; }

        @Override
        public String toString() { return name; }
    }
}
