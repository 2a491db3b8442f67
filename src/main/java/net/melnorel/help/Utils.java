/*
 * Static helpers used by the mod's entities, covering several areas: distances and facings, aiming
 * and angle math, lines of points, raycast sight tests, block classification, and turning a
 * class_1308 into a SculkWorm-registered replacement. No instances are made. The public non-final
 * arrays are global state shared by every caller, and damagingMaterials feeds both the
 * pass-through and hazard tests. infectMob picks a replacement and hands off to transformMob. Both
 * world-based sight tests run through canSeePosGivenEntity, and both lookAtVec overloads step
 * their angles through changeAngle.
 */
package net.melnorel.help;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.class_1267;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1420;
import net.minecraft.class_1452;
import net.minecraft.class_1496;
import net.minecraft.class_1547;
import net.minecraft.class_1548;
import net.minecraft.class_1549;
import net.minecraft.class_1559;
import net.minecraft.class_1560;
import net.minecraft.class_1590;
import net.minecraft.class_1606;
import net.minecraft.class_1628;
import net.minecraft.class_1639;
import net.minecraft.class_1641;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3614;
import net.minecraft.class_3959;
import net.minecraft.class_5778;
import net.minecraft.class_5819;
import net.minecraft.class_6025;
import net.minecraft.class_7260;
import net.melnorel.SculkWorm;
import net.melnorel.infected.entity.bat.InfectedBatEntity;
import net.melnorel.infected.entity.creeper.InfectedCreeperEntity;
import net.melnorel.infected.entity.enderman.ChaoticEndermanEntity;
import net.melnorel.infected.entity.skeleton.InfectedBonemanEntity;
import net.melnorel.infected.entity.spider.InfectedSpiderEntity;
import net.melnorel.infected.entity.spider.InfectorSpiderEntity;
import net.melnorel.infected.entity.zombie.InfectedZombieEntity;
import net.melnorel.watcher.SculkWatcherEntity;
import net.melnorel.worm.SculkWormEntity;
import net.melnorel.worm.body.SculkWormSegmentEntity;
import net.melnorel.worm.sculk.ISculkSensor;

import org.jetbrains.annotations.Nullable;

public class Utils {
    /**
     * Public and mutable. canPassThroughWithDamagingMaterials and isHazard (when
     * includeSolidHazards is true) read it, so changing its contents changes both results.
     */
    public static class_3614[] damagingMaterials = new class_3614[]{
            class_3614.field_15953, class_3614.field_15933, class_3614.field_15931, class_3614.field_15955, class_3614.field_15952
    };
    public static class_2248[] strongBlocks = new class_2248[]{
            class_2246.field_9987, class_2246.field_38420, class_2246.field_16540, class_2246.field_10465
    };
    public static Class[] sculkClasses = new Class[]{
            SculkWormEntity.class, SculkWormSegmentEntity.class, InfectedBonemanEntity.class, InfectedZombieEntity.class, InfectedCreeperEntity.class, class_7260.class, SculkWatcherEntity.class
    };
    public static final int worm_range = 144;
    public static final int watcher_range = 96;
    /**
     * Read only by getStrippedState. The raw Builder skips compile-time type checks on entries.
     * Guava's build throws IllegalArgumentException on a duplicate key, so putting any key twice
     * fails when the class initialises.
     */
    protected static final Map<class_2248, class_2248> strippedBlocks = new ImmutableMap.Builder()
            .put(class_2246.field_10126, class_2246.field_10250)
            .put(class_2246.field_10431, class_2246.field_10519)
            .put(class_2246.field_10178, class_2246.field_10374)
            .put(class_2246.field_10010, class_2246.field_10244)
            .put(class_2246.field_9999, class_2246.field_10103)
            .put(class_2246.field_10533, class_2246.field_10622)
            .put(class_2246.field_10307, class_2246.field_10204)
            .put(class_2246.field_10511, class_2246.field_10366)
            .put(class_2246.field_10303, class_2246.field_10084)
            .put(class_2246.field_10306, class_2246.field_10254)
            .put(class_2246.field_10155, class_2246.field_10558)
            .put(class_2246.field_10037, class_2246.field_10436)
            .put(class_2246.field_22111, class_2246.field_22112)
            .put(class_2246.field_22503, class_2246.field_22504)
            .put(class_2246.field_22118, class_2246.field_22119)
            .put(class_2246.field_22505, class_2246.field_22506)
            .build();

    // Sentinel position used in place of null
    public static final class_2338 effectivelyNull = new class_2338(0,0,0);

    // Full-bright packed light value
    public static final int GLOW = 0xf000f0;

    public static final int DAY_TICKS = 24000;

    /**
     * Takes the differences in field_1352 and field_1350 and narrows them to float before
     * squaring, so the result has only float precision. For example, (0,*,0) and (3,*,4) give
     * exactly 5.0.
     */
    public static double distanceXZ(class_243 vec, class_243 vec2) {
        float dx = (float)(vec.field_1352 - vec2.field_1352);
        float dz = (float)(vec.field_1350 - vec2.field_1350);
        return Math.sqrt(dx * dx + dz * dz);
    }

    /**
     * Works like distanceXZ but adds the field_1351 difference. Each difference is narrowed to
     * float first.
     */
    public static double distanceXYZ(class_243 vec, class_243 vec2){
        float dx = (float)(vec.field_1352 - vec2.field_1352);
        float dy = (float)(vec.field_1351 - vec2.field_1351);
        float dz = (float)(vec.field_1350 - vec2.field_1350);
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * The int coordinate differences are turned into float before squaring. For example, positions
     * differing by 3 and 4 on the two axes give 5.0.
     */
    public static double distanceXZ(class_2338 vec, class_2338 vec2){
        float dx = vec.method_10263() - vec2.method_10263();
        float dz = vec.method_10260() - vec2.method_10260();
        return Math.sqrt(dx * dx + dz * dz);
    }

    /**
     * The three-axis form for class_2338. It uses the same float conversion as the two-axis
     * overload.
     */
    public static double distanceXYZ(class_2338 vec, class_2338 vec2){
        float dx = vec.method_10263() - vec2.method_10263();
        float dy = vec.method_10264() - vec2.method_10264();
        float dz = vec.method_10260() - vec2.method_10260();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Sums the absolute per-axis differences with no square root. For example, (0,0,0) to (1,-2,3)
     * gives 1+2+3 = 6.
     */
    public static double manhattanDistanceXYZ(class_2338 pos1, class_2338 pos2){
        double dx = Math.abs(pos1.method_10263() - pos2.method_10263());
        double dy = Math.abs(pos1.method_10264() - pos2.method_10264());
        double dz = Math.abs(pos1.method_10260() - pos2.method_10260());
        return dx + dy + dz;
    }

    /**
     * Builds a ray from the entity's (method_23317, method_23320, method_23321) point to the
     * centre of the target block. It reports sight only when the raycast result type is
     * class_240.field_1333.
     */
    public static boolean canSeePos(class_1297 ent, class_2338 pos)
    {
        class_243 eyePos = new class_243(ent.method_23317(), ent.method_23320(), ent.method_23321());
        class_243 targetCenter = new class_243(pos.method_10263() + 0.5d, pos.method_10264() + 0.5d, pos.method_10260() + 0.5d);
        // Anything more than 128 from the start counts as unseen, and no raycast is done for it.
        if (targetCenter.method_1022(eyePos) > 128.0D)
        {
            return false;
        }
        else
        {
            return ent.field_6002.method_17742(new class_3959(eyePos, targetCenter, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, ent)).method_17783() == class_239.class_240.field_1333;
        }
    }

    /**
     * Makes a fresh class_1452 on every call and uses it as the raycast context entity.
     * canSeeGenerousPos instead makes one and reuses it for all its probes.
     */
    public static boolean canSeePos(class_1937 world, class_2338 start, class_2338 pos) {
        return canSeePosGivenEntity(world, start, pos, new class_1452(class_1299.field_6093, world));
    }

    /**
     * Casts from block centre to block centre, with the same 128 cut-off and the same field_1333
     * test as the entity overload.
     */
    private static boolean canSeePosGivenEntity(class_1937 world, class_2338 start, class_2338 pos, class_1452 pig) {
        class_243 startCenter = new class_243(start.method_10263() + 0.5d, start.method_10264() + 0.5d, start.method_10260() + 0.5d);
        class_243 targetCenter = new class_243(pos.method_10263() + 0.5d, pos.method_10264() + 0.5d, pos.method_10260() + 0.5d);
        if (targetCenter.method_1022(startCenter) > 128.0D) {
            return false;
        } else {
            return world.method_17742(new class_3959(startCenter, targetCenter, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, pig)).method_17783() == class_239.class_240.field_1333;
        }
    }

    public static boolean isPet(class_1297 entity){
        boolean hasPlayerRider = false;
        // A tame result comes from either a class_1496 whose method_6727 is true or a class_6025
        // with a non-null method_35057.
        boolean isTame = entity instanceof class_1496 && ((class_1496)entity).method_6727() || entity instanceof class_6025 && ((class_6025)entity).method_35057() != null;
        // The passenger scan runs only when the entity is not already tame and method_5782 is
        // true. It stops at the first class_1657 found in method_5685.
        if (!isTame && entity.method_5782()){
            for (int i = 0; i < entity.method_5685().size(); i++){
                class_1297 ent = entity.method_5685().get(i);
                if (ent instanceof class_1657){
                    hasPlayerRider = true;
                    break;
                }
            }
        }
        return isTame || hasPlayerRider;
    }

    /**
     * True when any one condition holds: a class_1657 with method_7337, any entity with
     * method_7325, a class_1309 with method_29504, or method_31481 on an entity that is not a
     * class_1676. Instances of class_1676 are exempt from that last check.
     */
    public static boolean inInvalidMode(class_1297 ent){
        return ent instanceof class_1657 && ((class_1657) ent).method_7337() || ent.method_7325() || !(ent instanceof class_1676) && ent.method_31481() || ent instanceof class_1309 && ((class_1309) ent).method_29504();
    }

    /**
     * Measures the collider's distance to the centres of the block's six faces and returns the
     * facing of the nearest one. When xz is true the vertical distance becomes Double.MAX_VALUE,
     * so only the four horizontal faces compete.
     */
    public static class_2350 closestFace(class_2338 pos, class_243 collider, boolean xz){
        class_243 center = new class_243(pos.method_10263()+0.5, pos.method_10264()+0.5, pos.method_10260()+0.5);
        double westDist = distanceXYZ(collider, center.method_1031(-0.5, 0, 0));
        double eastDist = distanceXYZ(collider, center.method_1031(0.5, 0, 0));
        double northDist = distanceXYZ(collider, center.method_1031(0, 0, -0.5));
        double southDist = distanceXYZ(collider, center.method_1031(0, 0, 0.5));
        double upDist = distanceXYZ(collider, center.method_1031(0, 0.5, 0));
        double downDist = distanceXYZ(collider, center.method_1031(0, -0.5, 0));
        double shortestX = Math.min(westDist, eastDist);
        double shortestZ = Math.min(northDist, southDist);
        double shortestY = xz ? Double.MAX_VALUE : Math.min(upDist, downDist);
        double shortestHorizontal = Math.min(shortestX, shortestZ);
        double shortest = Math.min(shortestHorizontal, shortestY);
        // Ties go to the first match in the order west, east, north, south, up, and field_11033 is
        // the fallback. For example, a collider at block corner + (0.9, 0.5, 0.5) gives eastDist
        // 0.4 against westDist 1.4, so field_11034 is returned.
        return shortest == westDist ? class_2350.field_11039 : shortest == eastDist ? class_2350.field_11034 : shortest == northDist ?
                class_2350.field_11043 : shortest == southDist ? class_2350.field_11035 : shortest == upDist ? class_2350.field_11036 : class_2350.field_11033;
    }

    /**
     * Checks only the block's default state. Per-state properties never change the answer.
     * getGroundY, isExposed, isExposedConsiderably and canPassThroughWithDamagingMaterials all
     * depend on this test.
     */
    public static boolean canPassThrough(class_2248 block){
        return block instanceof class_5778 || block.method_9564().method_26207() == class_3614.field_15922
                || block.method_9564().method_26207() == class_3614.field_15920 || block.method_9538();
    }

    /**
     * Passable blocks count, and so does any block whose default-state material is listed in
     * damagingMaterials. The loop has no break, but a later match only sets the same flag again.
     */
    public static boolean canPassThroughWithDamagingMaterials(class_2248 block){
        boolean isAddition = false;
        for (class_3614 addition : damagingMaterials){
            if (block.method_9564().method_26207() == addition)
                isAddition = true;
        }
        return canPassThrough(block) || isAddition;
    }

    /**
     * Adds substring matches on the block's method_9518 text and three fixed blocks. The
     * damagingMaterials materials count only when includeSolidHazards is true.
     */
    public static boolean isHazard(class_2248 block, boolean includeSolidHazards){
        boolean damaging = false;
        if (includeSolidHazards) {
            for (class_3614 mat : damagingMaterials) {
                if (block.method_9564().method_26207() == mat)
                    damaging = true;
            }
        }
        // Any block whose method_9518 text contains "brick" or "chiseled" counts as a hazard,
        // whatever its material.
        boolean isBrick = block.method_9518().toString().contains("brick");
        boolean chiseled = block.method_9518().toString().contains("chiseled");
        return block == class_2246.field_10540 || block == class_2246.field_10092 || damaging || isBrick || chiseled || block == class_2246.field_9987;
    }

    /**
     * With an entity the sound is played from that entity; otherwise it is played at pos.
     */
    public static void playSound(@Nullable class_1297 entity, class_1937 world, class_2338 pos, class_3414 event, class_3419 category, float volume, float pitch) {
        if (entity != null) {
            world.method_43129(null, entity, event, category, volume, pitch);
        } else {
            world.method_8396(null, pos, event, category, volume, pitch);
        }
    }

    /**
     * Compares the material of the state returned by method_36601 with field_15920, which
     * canPassThrough also treats as passable.
     */
    public static boolean isInWater(class_1297 ent){
        return ent.method_36601().method_26207() == class_3614.field_15920;
    }

    /**
     * Keeps the current field_1352 and field_1350 velocity components and replaces only the middle
     * one.
     */
    public static void setVelocityY(class_1297 ent, double speed){
        ent.method_18800(ent.method_18798().field_1352, speed, ent.method_18798().field_1350);
    }
    public static boolean isVelocityZero(class_1297 ent) {
        // Uses exact equality between field_6014/field_6036/field_5969 and
        // method_23317/method_23318/method_23321. For ISculkSensor entities the middle pair is
        // skipped, so a change on that axis alone still returns true.
        return (ent instanceof ISculkSensor) ? (ent.field_6014 == ent.method_23317() && ent.field_5969 == ent.method_23321()) : (ent.field_6014 == ent.method_23317() && ent.field_6036 == ent.method_23318() && ent.field_5969 == ent.method_23321());
    }
    public static boolean isRawXZVelocityZero(class_1297 ent){
        // Reads the stored velocity vector instead of comparing positions, so it can disagree with
        // isVelocityZero.
        return ent.method_18798().field_1352 == 0 && ent.method_18798().field_1350 == 0;
    }

    public static boolean isPositionUnderground(class_2338 pos){
        // Both bounds are strict, so only Y values from -62 to 59 count. Y 60 and Y -63 are
        // excluded.
        return pos.method_10264() < 60 && pos.method_10264() > -63;
    }

    /**
     * Shifts angle by whole turns until goal - angle falls in [-180, 180). For example, angle 10
     * with goal 350 gives a difference of 340, so one pass returns 370. Each pass moves only 360,
     * so very distant values take many passes.
     */
    public static float wrapAngleAround(float angle, float goal) {
        while (goal - angle >= 180F) {
            angle += 360F;
        }
        while (goal - angle < -180F) {
            angle -= 360F;
        }
        return angle;
    }

    /**
     * Starts at pos itself (i = 0) and steps down to at most 319 blocks below it. It returns the Y
     * of the first block that canPassThrough rejects, which is the solid block and not the one
     * above. For example, from Y 70 with solid ground at 64 it returns 64. If no such block is
     * found, pos's own Y comes back.
     */
    public static int getGroundY(class_1937 world, class_2338 pos) {
        for (int i = 0; i < 320; i++){
            class_2338 test = pos.method_10087(i);
            class_2248 block = world.method_8320(test).method_26204();
            if (!Utils.canPassThrough(block)){
                return test.method_10264();
            }
        }
        return pos.method_10264();
    }

    public static void lookAtVec(class_1297 ent, class_243 target, float maxYawChange, float maxPitchChange){
        lookAtVec(ent, target, maxYawChange, maxPitchChange, false);
    }

    /**
     * Yaw is atan2(dz, dx) turned into degrees minus 90, and pitch is the negative of atan2(dy,
     * horizontal distance) in degrees. For example, a target one block above at horizontal
     * distance 1 gives pitch -45. The vertical offset is measured from method_23318. Each call
     * moves the angles by at most the given maxima, so repeated calls converge gradually.
     */
    public static void lookAtVec(class_1297 ent, class_243 target, float maxYawChange, float maxPitchChange, boolean headYaw){
        double dx = target.method_10216() - ent.method_23317();
        double dz = target.method_10215() - ent.method_23321();
        double dy = target.method_10214() - ent.method_23318();
        double horizontalDist = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float)(class_3532.method_15349(dz, dx) * 57.2957763671875D) - 90.0F;
        float pitch = (float)(-(class_3532.method_15349(dy, horizontalDist) * 57.2957763671875D));
        ent.method_36457(changeAngle(ent.method_36455(), pitch, maxPitchChange));
        // With headYaw set, only the method_5847 value changes, starting from method_5791. The
        // body yaw set through method_36456 is left as it was.
        if (headYaw)
            ent.method_5847(changeAngle(ent.method_5791(), yaw, maxYawChange));
        else
            ent.method_36456(changeAngle(ent.method_36454(), yaw, maxYawChange));
    }

    /**
     * Clamps the step from method_15393(newAngle - oldAngle) to [-max, max] and adds it to
     * oldAngle. For example, a max of 10 limits a step of 30 to 10. A max of 0 freezes the angle.
     */
    private static float changeAngle(float oldAngle, float newAngle, float maxChangeInAngle) {
        float f = class_3532.method_15393(newAngle - oldAngle);
        if (f > maxChangeInAngle) {
            f = maxChangeInAngle;
        }
        if (f < -maxChangeInAngle) {
            f = -maxChangeInAngle;
        }
        return oldAngle + f;
    }

    public static float lerpAngleAroundDegrees(float first, float next, float deltaTime) {
        // A deltaTime of 0 returns first unchanged. The sum is not normalised afterwards, so the
        // result can go outside the range of the inputs.
        return first + deltaTime * class_3532.method_15393(next - first);
    }

    /**
     * Each axis moves by exactly +rad or -rad, so the result is always one of the eight corners of
     * a cube around pos and never inside it. A new java.util.Random is created on every call.
     */
    public static class_243 getFuzzyPositionAroundVec(class_243 pos, float rad){
        Random random = new Random();
        return new class_243(pos.method_10216() + rad * (random.nextBoolean() ? 1 : -1), pos.method_10214() + rad * (random.nextBoolean() ? 1 : -1), pos.method_10215() + rad * (random.nextBoolean() ? 1 : -1));
    }

    /**
     * Returns an empty Optional when the block has no entry in strippedBlocks. On a match, the
     * replacement block's default state gets the input state's class_2465.field_11459 value. That
     * property is read only for mapped blocks, because it happens inside map.
     */
    public static Optional<class_2680> getStrippedState(class_2680 state) {
        return Optional.ofNullable(strippedBlocks.get(state.method_26204()))
                .map(block -> block.method_9564().method_11657(class_2465.field_11459, state.method_11654(class_2465.field_11459)));
    }

    public static boolean isStone(class_2248 block){
        // All three checks must pass: the method_9518 text contains "stone", the default-state
        // material is field_15914, and the block is not field_9987.
        return block.method_9518().toString().contains("stone") && block.method_9564().method_26207() == class_3614.field_15914 && block != class_2246.field_9987;
    }

    /**
     * Ignores every argument and returns true. Its parameter list matches a (state, world, pos)
     * predicate, so it can be passed as a method reference.
     */
    public static boolean alwaysBlockPredicate(class_2680 state, class_1922 world, class_2338 pos){
        return true;
    }

    /**
     * Each axis gets method_43057() * dist with a random sign. Randomness comes from the caller's
     * class_5819, unlike getFuzzyPositionAroundVec, which makes its own Random.
     */
    public static class_243 getRandomVecAround(class_5819 random, class_243 vec, float dist){
        double x = vec.field_1352 + random.method_43057() * dist * (random.method_43056() ? -1 : 1);
        double y = vec.field_1351 + random.method_43057() * dist * (random.method_43056() ? -1 : 1);
        double z = vec.field_1350 + random.method_43057() * dist * (random.method_43056() ? -1 : 1);
        return new class_243(x, y, z);
    }

    public static List<class_2338> getBlockPosLine(class_1937 world, class_2338 start, class_2338 end, float densityMultiplier){
        List<class_2338> list = new ArrayList<>();
        // The product is truncated to an int point count. A distance times multiplier below 1,
        // including start == end, gives an empty list.
        float density = (int)(distanceXYZ(start, end) * densityMultiplier);
        double tx = start.method_10263(), ty = start.method_10264(), tz = start.method_10260();

        for (int i = 0; i < density; i++){
            // The points are evenly spaced and include both ends. For example, start (0,0,0), end
            // (0,0,4) and multiplier 1 give 4 points at factors 0, 1/3, 2/3 and 1, so z is 0,
            // 1.33, 2.67 and 4 before the doubles go to the class_2338 constructor. With a count
            // of 1, only start is added.
            double trailFactor = (double)(i) / Math.max(density - 1, 1);
            tx = start.method_10263() + ((end.method_10263() - start.method_10263()) * trailFactor);
            ty = start.method_10264() + ((end.method_10264() - start.method_10264()) * trailFactor);
            tz = start.method_10260() + ((end.method_10260() - start.method_10260()) * trailFactor);
            list.add(new class_2338(tx, ty, tz));
        }
        return list;
    }

    public static List<class_243> getVecLine(class_1937 world, class_243 start, class_243 end, float densityMultiplier, float div){
        List<class_243> list = new ArrayList<>();
        // Unlike getBlockPosLine the count is not truncated, so the loop runs ceil(density) times.
        float density = (float)(distanceXYZ(start, end) * densityMultiplier);
        double tx = start.method_10216(), ty = start.method_10214(), tz = start.method_10215();

        for (int i = 0; i < density; i++){
            // The divisor uses ceil(density) - 1, and the factor is scaled by div. A div of 1 ends
            // exactly at end, and 0.5 stops halfway. For example, distance 2.5 with multiplier 1
            // runs i = 0, 1, 2 over a divisor of 2, giving factors 0, 0.5 and 1.
            double trailFactor = (double)(i) / Math.max(Math.ceil(density) - 1, 1) * div;
            tx = start.method_10216() + ((end.method_10216() - start.method_10216()) * trailFactor);
            ty = start.method_10214() + ((end.method_10214() - start.method_10214()) * trailFactor);
            tz = start.method_10215() + ((end.method_10215() - start.method_10215()) * trailFactor);
            list.add(new class_243(tx, ty, tz));
        }
        return list;
    }

    /**
     * Adds 0.5 on every axis to reach the block's centre point.
     */
    public static class_243 convertBlockPosToVec(class_2338 pos){
        return new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
    }

    public static class_243 getOffsetVecForRotation(class_1309 entity, float x, float y, float z, boolean useHeadYaw) {
        // The local offset (x, y, z) is rotated by -yaw in radians minus π/2, with 0.017453292
        // being π/180. The yaw is method_5791 when useHeadYaw is true and method_43078 otherwise.
        // The rotated offset is then added to the entity's position.
        class_243 addedVec = new class_243(x, y, z).method_1024((useHeadYaw ? -entity.method_5791() : -entity.method_43078()) * 0.017453292F - (float)Math.PI / 2F);
        return new class_243(entity.method_23317() + addedVec.field_1352, entity.method_23318() + addedVec.field_1351, entity.method_23321() + addedVec.field_1350);
    }

    /**
     * Works per horizontal axis with a dead band of ±0.3. The result is +speed when center is more
     * than 0.3 above mover, -speed when it is more than 0.3 below, and otherwise 0. For example,
     * center.x 5 and mover.x 4 give vx = speed. The middle component is always 0.
     */
    public static class_243 getOppositeXZVelocitiesForDeflect(class_243 center, class_243 mover, double speed){
        double vx = 0.0;
        double vz = 0.0;

        if (center.field_1352 > mover.field_1352 + 0.3)
            vx = speed;

        else if (center.field_1352 < mover.field_1352 - 0.3)
            vx = -speed;

        if (center.field_1350 > mover.field_1350 + 0.3)
            vz = speed;

        else if (center.field_1350 < mover.field_1350 - 0.3)
            vz = -speed;

        return new class_243(vx, 0.0, vz);
    }

    /**
     * Anything that is not a class_1308 returns false. The second group of types mirrors the
     * infectMob branches, so a type added there also needs adding here.
     */
    public static boolean isUninfectedMob(class_1309 entity){
        if (!(entity instanceof class_1308)){
            return false;
        }
        // These three groups return true with no isInfected check. infectMob handles them
        // differently, either with a FAILURE or a PARTIAL_FAILURE result.
        if ((entity instanceof class_1560 && !(entity instanceof ChaoticEndermanEntity)) || entity instanceof class_1559 || entity instanceof class_1606){
            return true;
        }
        if (entity instanceof class_1548 || (entity instanceof class_1642 && !(entity instanceof class_1641) && !(entity instanceof class_1590)) ||
                (entity instanceof class_1547 && !(entity instanceof class_1639)) || (entity instanceof class_1628 && !(entity instanceof class_1549)) || entity instanceof class_1420){
            // For these types the result is true only when isInfected rejects the entity. Every
            // other class_1308 falls through to false.
            return !isInfected((class_1308) entity);
        }
        return false;
    }

    public static boolean isInfected(class_1297 entity){
        // True for any ISculkSensor, or for an entity whose type is CHAOTIC_ENDERMAN or
        // class_1299.field_38095.
        return entity instanceof ISculkSensor || entity.method_5864() == SculkWorm.CHAOTIC_ENDERMAN || entity.method_5864() == class_1299.field_38095;
    }

    public static boolean isInfectedVictim(class_1297 entity){
        // Requires an ISculkSensor that is also a class_1308. Four SculkWorm and vanilla types are
        // excluded even when they meet both conditions.
        return entity instanceof ISculkSensor && entity instanceof class_1308 && entity.method_5864() != SculkWorm.MELNOREL && entity.method_5864() != SculkWorm.SCULK_SEGMENT && entity.method_5864() != SculkWorm.SCULK_WATCHER && entity.method_5864() != class_1299.field_38095;
    }

    public static SculkWatcherEntity.InfectResult infectMob(class_1937 world, class_1308 mob){
        // Returns FAILURE when world.field_9236 is true, before any particle, sound or replacement
        // happens.
        if (world.field_9236){
            return SculkWatcherEntity.InfectResult.FAILURE;
        }
        for (int i = 0; i < 10; i++) {
            // The horizontal offsets are half a random float plus or minus the mob's method_17681.
            // The vertical offset is method_17682 minus a random float.
            double dx = world.field_9229.method_43057() / 2F + mob.method_17681() * (world.field_9229.method_43056() ? -1 : 1);
            double dz = world.field_9229.method_43057() / 2F + mob.method_17681() * (world.field_9229.method_43056() ? -1 : 1);
            double dy = mob.method_17682() - world.field_9229.method_43057();
            ((class_3218) world).method_14199(class_2398.field_38004, mob.method_23317() + dx, mob.method_23318() + dy, mob.method_23321() + dz, 0, 0.2, 0.2, 0.2, 0);
        }
        // Plays at volume 10 from the mob's block position. Pitch is 0.8 plus method_43057() / 3.
        playSound(null, world, mob.method_24515(), class_3417.field_37364, class_3419.field_15251, 10, 0.8F + world.method_8409().method_43057() / 3);
        // Branch order matters. The first matching type wins, and the negative instanceof checks
        // keep the excluded subtypes out of these branches.
        if (mob instanceof class_1548){
            InfectedCreeperEntity creeper = new InfectedCreeperEntity(SculkWorm.INFECTED_CREEPER, world);
            transformMob(world, mob, creeper, false, false);
        }
        else if (mob instanceof class_1642 && !(mob instanceof class_1641) && !(mob instanceof class_1590)){
            InfectedZombieEntity zombie = new InfectedZombieEntity(SculkWorm.INFECTED_ZOMBIE, world);
            transformMob(world, mob, zombie, true, true);
        }
        else if (mob instanceof class_1547 && !(mob instanceof class_1639)){
            InfectedBonemanEntity skeleton = new InfectedBonemanEntity(SculkWorm.INFECTED_SKELETON, world);
            transformMob(world, mob, skeleton, false, true);
        }
        else if (mob instanceof class_1628 && !(mob instanceof class_1549)){
            // The variable is declared as InfectedSpiderEntity but holds an InfectorSpiderEntity,
            // which compiles only because the latter is a subtype.
            InfectedSpiderEntity spider = new InfectorSpiderEntity(SculkWorm.INFECTOR_SPIDER, world);
            transformMob(world, mob, spider, false, false);
        }else if (mob instanceof class_1420){
            InfectedBatEntity bat = new InfectedBatEntity(SculkWorm.INFECTED_BAT, world);
            transformMob(world, mob, bat, false, false);
        } else if (mob instanceof class_1560 && !(mob instanceof ChaoticEndermanEntity)){
            ChaoticEndermanEntity enderman = new ChaoticEndermanEntity(SculkWorm.CHAOTIC_ENDERMAN, world);
            transformMob(world, mob, enderman, false, false);
            // The mob is still replaced here, but the result reports FAILURE.
            return SculkWatcherEntity.InfectResult.FAILURE;
        } else if (mob instanceof class_1559 || mob instanceof class_1606){
            // No replacement happens for these types. Particles and sound have already played.
            return SculkWatcherEntity.InfectResult.PARTIAL_FAILURE;
        }
        // Every other mob reaches this line, including types no branch matched. Those show the
        // effects and report SUCCESS without a replacement.
        return SculkWatcherEntity.InfectResult.SUCCESS;
    }

    /**
     * Copies position, both rotations, head yaw, method_43078, velocity and method_6109 from ref
     * onto entity. The replacement is spawned with method_8649 only after all this setup, and then
     * ref.method_31472() is called.
     */
    private static void transformMob(class_1937 world, class_1308 ref, class_1308 entity, boolean transferHelmet, boolean transferGear){
        entity.method_5808(ref.method_23317(), ref.method_23318(), ref.method_23321(), ref.method_36454(), ref.method_36455());
        entity.method_5847(ref.method_5791());
        entity.method_5636(ref.method_43078());
        entity.method_18799(ref.method_18798());
        // When transferGear is true, the same stack objects are set in five slots. The field_6169
        // slot is added only when transferHelmet is also true.
        if (transferGear){
            entity.method_5673(class_1304.field_6173, ref.method_6047());
            entity.method_5673(class_1304.field_6171, ref.method_6079());
            entity.method_5673(class_1304.field_6174, ref.method_6118(class_1304.field_6174));
            entity.method_5673(class_1304.field_6166, ref.method_6118(class_1304.field_6166));
            if (transferHelmet)
                entity.method_5673(class_1304.field_6169, ref.method_6118(class_1304.field_6169));

            entity.method_5673(class_1304.field_6172, ref.method_6118(class_1304.field_6172));
        }
        entity.method_7217(ref.method_6109());
        // Only for InfectedZombieEntity. The chance is 1 in N, where N is 5, 10 or 15 for
        // field_5807, field_5802 and field_5805 respectively, and 30 for any other value. Since
        // this runs after the gear transfer, it overwrites the field_6173 slot.
        if (entity instanceof InfectedZombieEntity && world.method_8409().method_43048(world.method_8407() == class_1267.field_5807 ? 5 : (world.method_8407() == class_1267.field_5802 ? 10 : (world.method_8407() == class_1267.field_5805 ? 15 : 30))) == 0){
            // num is 4 with chance 1/8. Otherwise it is 0, 1 or 2, each with chance 7/24.
            int num = world.method_8409().method_43048(8) == 0 ? 4 : world.method_8409().method_43048(3);
            switch (num){
                case 0:
                    entity.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8647));
                    break;
                case 1:
                    entity.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8387));
                    break;
                case 2:
                    entity.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8403));
                    break;
                case 3:
                    entity.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8335));
                    break;
                case 4:
                    entity.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8377));
                    break;
                default:
                    entity.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8647));
            }
        }
        world.method_8649(entity);
        ref.method_31472();
    }

    public static boolean isExposed(class_1937 world, class_2338 pos){
        // Returns true as soon as any of the six adjacent blocks passes canPassThrough.
        for (class_2350 dir : class_2350.values()){
            class_2338 offset = pos.method_10093(dir);
            if (canPassThrough(world.method_8320(offset).method_26204()))
                return true;
        }
        return false;
    }

    /**
     * Counts the adjacent blocks that canPassThrough rejects, and the inner loop runs only for i =
     * 1. The result is false only when all six neighbours are blocking.
     */
    public static boolean isExposedConsiderably(class_1937 world, class_2338 pos){
        int faces = 0;
        for (class_2350 dir : class_2350.values()){
            for (int i = 1; i < 2; i++){
                class_2338 offset = pos.method_10079(dir, i);
                if (!canPassThrough(world.method_8320(offset).method_26204()))
                    faces++;
            }
        }
        return faces < 6;
    }

    public static class_2350 randomHorizontal(){
        Random random = new Random();
        // Passes 0 to 3 to class_2350.method_10139. A new Random is created on every call.
        return class_2350.method_10139(random.nextInt(4));
    }

    /**
     * The box is the block at pos grown by dist on every side. The predicate runs on every player
     * in the world before the box test, including players outside it.
     */
    public static List<class_1657> getPlayers(class_1937 world, class_2338 pos, Predicate<class_1657> predicate, int dist){
        List<class_1657> list = new ArrayList<>();
        class_238 box = new class_238(pos).method_1014(dist);
        for (class_1657 player : world.method_18456()){
            if (predicate.test(player) && box.method_1008(player.method_23317(), player.method_23318(), player.method_23321()))
                list.add(player);
        }
        return list;
    }

    public static class_1309 getClosestEntity(class_1937 world, @Nullable class_1309 host, class_2338 pos, int size, Predicate<? super class_1297> predicate){
        // Only class_1309 instances that pass predicate are kept from the box grown by size around
        // pos. host is passed as method_8333's first argument.
        List<class_1297> list = world.method_8333(host, new class_238(pos).method_1014(size), p -> (p instanceof class_1309 && predicate.test(p)));
        if (list.isEmpty())
            return null;
        else {
            double dist = Integer.MAX_VALUE;
            class_1309 closest = null;
            for (class_1297 ent : list){
                // The distance is from pos to the entity's method_24515 position, truncated to
                // int. Because the comparison is a strict <, truncated ties go to the earliest
                // entity in the list. For example, 3.9 and 3.2 both become 3.
                int test = (int)(distanceXYZ(pos, ent.method_24515()));
                if (test < dist){
                    dist = test;
                    closest = (class_1309) ent;
                }
            }
            return closest;
        }
    }

    /**
     * An unchecked cast. A non-null object that is not a class_7260 throws ClassCastException, and
     * null comes back as null.
     */
    public static class_7260 getWarden(Object object){
        return (class_7260) object;
    }

    public static void applyWatched(class_1309 entity, int amp){
        // Builds a class_1293 for SculkWorm.WATCHED with duration argument 602, the caller's
        // amplifier, and the flags true, false, true.
        entity.method_6092(new class_1293(SculkWorm.WATCHED, 602, amp, true, false, true));
    }

    /**
     * First tries pos itself. Then it tries each of the six adjacent positions and each of their
     * six neighbours, returning on the first success. That is at most 1 + 6 + 36 = 43 raycasts,
     * and pos itself is probed again when a direction is followed by its opposite.
     */
    public static boolean canSeeGenerous(class_1297 ent, class_2338 pos){
        if (Utils.canSeePos(ent, pos))
            return true;
        else {
            for (int i = 1; i < 2; i++){
                for (class_2350 dir : class_2350.values()){
                    if (Utils.canSeePos(ent, pos.method_10079(dir, i)))
                        return true;
                    for (class_2350 dir2 : class_2350.values()){
                        if (Utils.canSeePos(ent, pos.method_10079(dir, i).method_10093(dir2)))
                            return true;
                    }
                }
            }
            return false;
        }
    }

    public static boolean canSeeGenerousPos(class_1937 world, class_2338 start, class_2338 pos){
        // Made once and shared by every probe below, unlike canSeePos(world, ...), which makes a
        // new one per call.
        class_1452 pig = new class_1452(class_1299.field_6093, world);
        if (canSeePosGivenEntity(world, start, pos, pig))
            return true;
        else {
            for (int i = 1; i < 2; i++){
                for (class_2350 dir : class_2350.values()){
                    if (canSeePosGivenEntity(world, start, pos.method_10079(dir, i), pig))
                        return true;
                    for (class_2350 dir2 : class_2350.values()){
                        if (canSeePosGivenEntity(world, start, pos.method_10079(dir, i).method_10093(dir2), pig))
                            return true;
                    }
                }
            }
            return false;
        }
    }

    public static boolean canWatcherControl(class_2248 block){
        // True only for these three blocks, compared by identity.
        return block == class_2246.field_37568 || block == class_2246.field_37570 || block == SculkWorm.ECHO_SHELL;
    }

    public static class_1657 getFirstPlayerOnServer(){
        // Checks method_1576() and method_3760() for null and the method_14571 list for emptiness
        // before reading index 0. If any step fails it returns null.
        return class_310.method_1551().method_1576() != null && class_310.method_1551().method_1576().method_3760() != null && !class_310.method_1551().method_1576().method_3760().method_14571().isEmpty() ? class_310.method_1551().method_1576().method_3760().method_14571().get(0) : null;
    }

    public static void forceChunkForPersistentEntity(class_1297 entity) {
        // When method_31481 is true, only the entity's current chunk is passed to method_12124
        // with false, and the method returns straight away.
        if (entity.method_31481()) {
            entity.field_6002.method_8398().method_12124(entity.method_31476(), false);
            return;
        }
        // Acts only when the chunk at the current block position differs from the chunk at the
        // position built from field_6014, field_6036 and field_5969. It then passes the current
        // chunk with true and the other chunk with false. When both chunks match, nothing is
        // called.
        if (entity.field_6002.method_22350(entity.method_24515()) != entity.field_6002.method_22350(new class_2338(entity.field_6014, entity.field_6036, entity.field_5969))) {
            entity.field_6002.method_8398().method_12124(entity.method_31476(), true);
            entity.field_6002.method_8398().method_12124(new class_1923(new class_2338(entity.field_6014, entity.field_6036, entity.field_5969)), false);
        }
    }
}
