/*
 * Drives a segmented burrowing creature: the head entity steers, tunnels, hunts and bites, while
 * an array of segment entities is dragged along behind it. Each tick method_5773 builds the
 * segments once and pulls them after the head. On the server it then runs serverTick, which counts
 * down timers, steers toward the current target and runs a phase machine in investigatingPhase (0
 * wander, 1 head for a heard vibration, 2 search nearby, 3 hunt the entities in targetedEntities).
 * Movement aims at the DETOUR_POS key when it is set and at GOAL_POS otherwise, and pathTo samples
 * the straight line to a point for hazards and drops to decide when a detour is needed. Positions,
 * flags and animation values live in the keys registered in method_5693 and are read through
 * method_5841(), counters stay in plain fields, and method_5647 and method_5651 save and restore
 * what is needed to resume a hunt.
 */
package net.melnorel.worm;

import java.util.ArrayList;
import java.util.function.BiConsumer;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1542;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2443;
import net.minecraft.class_2465;
import net.minecraft.class_2482;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3614;
import net.minecraft.class_5532;
import net.minecraft.class_5709;
import net.minecraft.class_5715;
import net.minecraft.class_5778;
import net.minecraft.class_7260;
import net.melnorel.SculkWorm;
import net.melnorel.SculkWormClient;
import net.melnorel.block.SculkSlimeBlock;
import net.melnorel.block.SculkSludgeBlockEntity;
import net.melnorel.config.WormConfig;
import net.melnorel.help.Utils;
import net.melnorel.watcher.tendrils.TendrilManager;
import net.melnorel.worm.body.SculkWormSegmentEntity;
import net.melnorel.worm.sculk.ISculkSensor;

/**
 * Implements ISculkSensor through removalReference, the sculk flag methods and blockPosReference
 * near the end; handleMisc also loops over the segments as ISculkSensor values.
 */
public class SculkWormEntity extends class_1314 implements ISculkSensor, class_1569 {
    /**
     * Built in method_5773 with getMaxSegments() entries while isSpawned() is false, so it is null
     * before the first tick and callers check for that; segment i follows segment i-1, and segment
     * 0 follows the head.
     */
    public SculkWormSegmentEntity[] segments;

    /**
     * realYaw is the smoothed heading that handleMovement pushes along; updateAngles eases it
     * toward method_5791(), and prevRealYaw takes its value before each easing step.
     */
    private float realYaw = method_36454(), prevRealYaw = field_5982;
    /**
     * heartBeat sets the direction of the brightness ramp in updateHeart: up while false, down
     * once brightness has reached 1. heartRestTicks is the pause at zero brightness before the
     * next ramp, and heartRest only records that the ramp reached zero.
     */
    private boolean heartRest = false, heartBeat = false;
    private int heartRestTicks = 0;
    /**
     * bodyOffset is the side-to-side swing added to each segment's trailing angle outside tunnel
     * mode; tickSegments moves it by 1 per tick and flips bodySwingBack once it passes plus or
     * minus 10.
     */
    private float bodyOffset = 0;
    private boolean bodySwingBack = false;
    /**
     * Wraps the WormListener built with this worm and range 32; the listener's vibration origin
     * and felt count drive alertToLocation and updateHeart, and method_42147 hands the wrapper out
     * on a class_3218 world.
     */
    private final class_5715<WormListener> gameEventHandler;
    /**
     * Set and cleared through activateSculk and deactivateSculk; each server tick mirrors it into
     * SCULK_BRIGHTNESS as 1 or 0.
     */
    private boolean sculkActive = false;

    /**
     * A bite is two steps in handleMandibles: bite starts the move toward the mandible goal, and
     * reaching it deals the hit and sets bitten. The mandibles then swing back to 1.3 radians in
     * degrees before both flags clear and biteCooldown starts.
     */
    private boolean bitten = false, bite = false;

    /**
     * Counts down by one per tick in handleMandibles. It is set to 30 or 40 after each bite and to
     * 150 when the phase-3 roar ends; while it is above zero no new bite starts and
     * handleHazardsAndEmergencies keeps the hunt retreating.
     */
    private int biteCooldown = 0;

    /**
     * Value 3 is the hunt, entered only through enterStage3 and tested by isStage3; resetStage0
     * returns it to 0, and the number is saved as investigation_stage.
     */
    private int investigatingPhase = 0; // 0 is no target, 1 is navigation, 2 is during local area search stuff
    /**
     * Ticks spent in the phase-2 search; below 650 (pursueGoalLimit times 0.13)
     * getRandomSearchTarget keeps to a tight radius, and past pursueGoalLimit the search ends.
     */
    private int searchTicks = 0;
    /**
     * Reset to 0 by setGoalPos and setDetourPos and increased once per handleMovement call, so it
     * is the age of the current target; in walk mode a target older than 200 ticks is dropped
     * outside the hunt.
     */
    private int currentTargetTicks = 0;
    /**
     * Phase 1 counts only the ticks in which the goal is visible and the worm is moving; over 200
     * moves it to phase 2, and only enterStage2 resets it.
     */
    private int canSeeSearchTargetTicks = 0;
    /**
     * Set by pathTo when a hazard is found on the way to a point less than 8 blocks from the worm;
     * retreatAndReadjust reads it to ask for any safe spot instead of a way toward the goal, then
     * clears it.
     */
    private boolean emergencyHazard = false; // a hazard was found close to the worm
    /**
     * Hits from an entity other than currentFoundTarget add one and hits from the target subtract
     * one; above 5 a retarget is requested and the count restarts at 0.
     */
    private int consecutiveDamageByOtherEntities = 0;
    /**
     * When true, the next target pick in handleCurrentTargets or handleTrappedPathingAndTargeting
     * draws a fresh random entry from targetedEntities and clears the flag.
     */
    public boolean retarget = false;
    /**
     * Candidates for the hunt, added by method_5643 for attackers, by method_5697 on collision and
     * by the last-session restore in serverTick. A non-empty list leads to enterStage3, and an
     * empty list in phase 3 leads to resetStage0, which also clears it.
     */
    public ArrayList<class_1309> targetedEntities = new ArrayList<>();
    /**
     * Picked at random from targetedEntities; while it is set the goal follows its position, and
     * it is the entity that gets bitten, grabbed or shot at.
     */
    private class_1309 currentFoundTarget = null;
    private int targetSwitchTicks = 0;
    /**
     * While above zero, alertToLocation ignores every call; it is set to 500 when the last target
     * leaves the allowed height band.
     */
    private int ignoreOutOfRangeTicks = 0;
    /**
     * Set by handleTunneling when the worm stands still among hazards and no escape point is
     * found. It swaps handleFreePathingAndTargeting for handleTrappedPathingAndTargeting and is
     * cleared as soon as tunnelling starts again.
     */
    private boolean inWalkMode = false;
    /**
     * losTimeoutTicks rises while a walk-mode hunt cannot see its target and falls while it can.
     * pursuitTimeoutTicks caps phase 1 and the free-mode hunt at pursueGoalLimit, and
     * reachedCurrentTarget resets it when no detour is active.
     */
    private int losTimeoutTicks = 0;
    private int pursuitTimeoutTicks = 0;
    /**
     * Set by retreatAndReadjust; it lifts surface speed to 12 in getGlobalSpeeds and stops
     * handleHazardsAndEmergencies from starting another retreat, until resetSpeedsToDefault clears
     * it.
     */
    private boolean readjusting = false;
    /**
     * shouldGrab is recomputed each hunt tick and lets handleMandibles turn a bite into a grab one
     * time in five.
     */
    private boolean shouldGrab = false;
    private boolean grabbedCurrentFoundTarget = false;
    /**
     * Negative values are a grab cooldown that counts up to 0 in handleCurrentTargets; while a
     * target is carried it counts up from 0, and the target is put down once it passes 100.
     */
    private int grabbedTicks = 0;
    /**
     * A stone ceiling spot found by getSpitOutPos where a carried target is put down; it is
     * forgotten when the worm gets more than 60 blocks away while not carrying.
     */
    private class_2338 spitOutPos = null;
    /**
     * Filled from the hasTarget and previousTargetType tags in method_5651; serverTick uses both
     * to look again for the same kind of entity after loading, and foundTargetFromLastSession
     * clears them.
     */
    private boolean hadTargetInLastSession = false;
    /**
     * targetOnPillar is set by pathTo when the worm's path meets a drop toward a point more than 3
     * blocks higher, and cleared when the drop leads lower. While it holds and no bite cooldown
     * runs, each detour or random target found adds a failure here, and more than 4 failures
     * switch detourForHeightImbalance to pillar climbing.
     */
    private int failuresReachingTarget = 0;
    private boolean targetOnPillar = false;
    /**
     * Counts ticks in which climbing is wanted but no pillar is found; past 100 it restarts at a
     * random 0 to -99 and clears the failures, so detours are tried again.
     */
    private int pillarClimbTimeout = 0;
    private String previousTargetType = "none";
    /**
     * One-shot flag for phase 0: the first time a worm with a sludgePos has no goal, it is alerted
     * to the nearest player within 36 blocks instead of wandering.
     */
    boolean beginSearchFromWatcher = false;

    /**
     * Default for MAX_SEGMENTS, and also used when that key reads 0.
     */
    public static final int SEGMENT_CAP = 10;
    /**
     * Position of the SculkSludgeBlockEntity tied to this worm, if any. On first spawn the
     * segments are laid straight down from the head, death calls killWorm, removal, saving and
     * loading set its worm-out flag, and the position is saved as sludgeX/Y/Z.
     */
    public class_2338 sludgePos = null;

    private final SculkBuildupManager buildupManager;
    /**
     * Starts at 80 to 99 and counts down to a floor of -20 while a target exists; shooting may
     * start at 0 or below, and a tendril is only fired once the count reaches -20.
     */
    public int shootingCooldown = 0;
    /**
     * Random per worm; picks whether the body swings to +30 or -30 degrees (plus the segment
     * number) while shooting.
     */
    private final boolean rightTailSwing;
    private final TendrilManager tendrilManager;
    /**
     * Tick limit shared by phase 1, the phase-2 search and the hunt; walk mode ends its search at
     * half of it.
     */
    private final int pursueGoalLimit = 5000;

    /**
     * Each key gets its default in method_5693; position keys hold Utils.effectivelyNull to mean
     * no position, and the setters turn null into that value.
     */
    public static final class_2940<class_2338> DETOUR_POS = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13324);
    public static final class_2940<class_2338> GOAL_POS = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13324);
    public static final class_2940<Boolean> SHOULD_TUNNEL = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13323);
    public static final class_2940<Boolean> TUNNEL_MODE = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13323);
    public static final class_2940<Float> HEART_BRIGHTNESS = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13320);
    public static final class_2940<Float> SCULK_BRIGHTNESS = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13320);
    public static final class_2940<Integer> ROAR_TICKS = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13327);
    public static final class_2940<Float> PREV_MANDIBLE_PITCH = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13320);
    public static final class_2940<Float> MANDIBLE_PITCH = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13320);
    public static final class_2940<Integer> SOUND_TICKS = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13327);
    public static final class_2940<Boolean> PILLAR = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13323);
    public static final class_2940<Integer> MAX_SEGMENTS = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13327);
    public static final class_2940<Boolean> SPAWNED = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13323);
    public static final class_2940<class_2338> AWOKEN_POS = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13324);
    public static final class_2940<Boolean> SHOOTING = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13323);

    public SculkWormEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
        this.gameEventHandler = new class_5715<>(new WormListener(this, new class_5709(this, 0.0F), 32));
        buildupManager = new SculkBuildupManager(this);
        field_6194 = 30;
        // nextInt(20) gives 0 to 19, so the first shot becomes possible after 80 to 99 ticks with
        // a hunt target.
        shootingCooldown = 80 + world.field_9229.method_43048(20);
        rightTailSwing = world.field_9229.method_43056();
        tendrilManager = new TendrilManager(this);
    }

    @Override
    protected void method_5693() {
        // Registers every key with its start value before super.method_5693(); the accessors near
        // the end read and write only these keys.
        field_6011.method_12784(GOAL_POS, Utils.effectivelyNull);
        field_6011.method_12784(DETOUR_POS, Utils.effectivelyNull);
        field_6011.method_12784(AWOKEN_POS, Utils.effectivelyNull);
        field_6011.method_12784(TUNNEL_MODE, false);
        field_6011.method_12784(SHOULD_TUNNEL, false);
        field_6011.method_12784(HEART_BRIGHTNESS, 0f);
        field_6011.method_12784(SCULK_BRIGHTNESS, 0f);
        field_6011.method_12784(ROAR_TICKS, 0);
        field_6011.method_12784(MANDIBLE_PITCH, 0f);
        field_6011.method_12784(PREV_MANDIBLE_PITCH, 0f);
        field_6011.method_12784(SOUND_TICKS, 0);
        field_6011.method_12784(PILLAR, false);
        field_6011.method_12784(MAX_SEGMENTS, SEGMENT_CAP);
        field_6011.method_12784(SPAWNED, false);
        field_6011.method_12784(SHOOTING, false);
        super.method_5693();
    }

    private void fixForCommands() {
        // Restores defaults before the segment array is built. A MAX_SEGMENTS of 0, as method_5651
        // leaves it when the tag lacks max_segments, would give an empty array, so it becomes
        // SEGMENT_CAP, and null positions become Utils.effectivelyNull.
        if(getMaxSegments() == 0){
            setMaxSegments(SEGMENT_CAP);
        }

        if(getGoalPos() == null){
            setGoalPos(Utils.effectivelyNull);
        }

        if(getDetourPos() == null){
            setDetourPos(Utils.effectivelyNull);
        }

        if(getAwokenPos() == null){
            setAwokenPos(Utils.effectivelyNull);
        }
    }

    @Override
    public void method_5773() {
        // Saved before super so getMandiblePitch(tick) can interpolate between the previous and
        // the current pitch.
        setPrevMandiblePitch(getMandiblePitch());

        super.method_5773();

        updateHeadRoll();

        // While isSpawned() is false the array is rebuilt every tick; on the server, the same
        // tick's serverTick places the segments and adds them to the world, and the flag is set at
        // the end of this method.
        if (!isSpawned()) {
            fixForCommands();

            segments = new SculkWormSegmentEntity[getMaxSegments()];
            for (int i = 0; i < getMaxSegments(); i++) {
                segments[i] = new SculkWormSegmentEntity(SculkWorm.SCULK_SEGMENT, field_6002);
                segments[i].setSegmentNum(i);
                segments[i].worm = this;
            }
        }

        // All body and AI work waits until the segment array exists.
        if (segments != null) {
            tickSegments();
            updateAngles();

            if (!this.field_6002.field_9236) {
                // Removes the worm through method_5650 when method_8407() equals
                // class_1267.field_5801.
                if (this.field_6002.method_8407() == class_1267.field_5801) {
                    this.method_5650(class_1297.class_5529.field_26999);
                }

                // Read before serverTick and written after it, so the brightness reflects the
                // sensor state at the start of the tick.
                float brightness = this.sculkActive() ? 1f : 0f;

                Utils.forceChunkForPersistentEntity(this);
                this.serverTick();

                this.setSculkBrightness(brightness);
                this.gameEventHandler.method_43152().tick();
            }

            // These run on both sides; handleMisc and handleTunneling check field_9236 where only
            // one side may act.
            this.handleTunneling();
            this.handleMisc();
            this.handleTunnelingSounds();
        }

        // Set only on the server and only after the first full pass, so serverTick has already
        // placed the segments created above.
        if(!field_6002.field_9236 && !isSpawned()){
            setSpawned(true);
        }
    }

    /**
     * Cosmetic effects and block changes: ash particles at each segment, dig particles around the
     * head while tunnelling and random slime patches along the body. On the server, the head also
     * breaks and strips blocks it passes through in tunnel mode.
     */
    private void handleMisc() {
        if (field_5974.method_43048(3) == 0 && this.field_6002.field_9236) {
            for (ISculkSensor sensor : segments) {
                // nextFloat()/2 with a random sign gives an offset of up to half a block either
                // way around the block centre (x and z +0.5, y +1).
                double dx = sensor.blockPosReference().method_10263() + 0.5 + ((field_5974.method_43057() / 2f) * (field_5974.method_43056() ? 1 : -1));
                double dy = sensor.blockPosReference().method_10264() + 1 + ((field_5974.method_43057() / 2f) * (field_5974.method_43056() ? 1 : -1));
                double dz = sensor.blockPosReference().method_10260() + 0.5 + ((field_5974.method_43057() / 2f) * (field_5974.method_43056() ? 1 : -1));
                this.field_6002.method_8406(SculkWormClient.SCULK_ASH, dx, dy, dz, 0.0D, 0.0D, 0.0D);
            }
        }

        if (this.getTunnelMode() && this.field_6002.field_9236) {
            class_243 mvec = this.getMandiblesVec();
            // Dust starts up to one block off the mandible point on each axis and drifts at under
            // 0.25 per axis.
            mvec = mvec.method_1031(field_5974.method_43057() * (field_5974.method_43056() ? -1 : 1),
                    field_5974.method_43057() * (field_5974.method_43056() ? -1 : 1),
                    field_5974.method_43057() * (field_5974.method_43056() ? -1 : 1));

            for (int i = 0; i < 5; i++) {
                this.field_6002.method_8406(new class_2388(class_2398.field_11217, this.method_36601()), mvec.field_1352, mvec.field_1351, mvec.field_1350,
                        field_5974.method_43057() / 4f * (field_5974.method_43056() ? -1 : 1),
                        field_5974.method_43057() / 4f * (field_5974.method_43056() ? -1 : 1),
                        field_5974.method_43057() / 4f * (field_5974.method_43056() ? -1 : 1));
            }

            // The extra burst needs the block 0.3 above the worm's Y to be solid while at least
            // one of the six neighbours of its block position is passable, so the head is in the
            // ground next to open space.
            if (!Utils.canPassThrough(this.field_6002.method_8320(new class_2338(this.method_23317(), this.method_23318() + 0.3, this.method_23321())).method_26204())) {
                boolean exposed = false;
                for (class_2350 dir : class_2350.values()) {
                    if (Utils.canPassThrough(this.field_6002.method_8320(this.method_24515().method_10093(dir)).method_26204())) {
                        exposed = true;
                    }
                }

                if (exposed) {
                    int particleSpeed = 12;

                    for (int i = 0; i < 10; i++) {
                        if(this.field_6002.field_9236) {
                            class_243 vec = this.method_33571().method_1031(field_5974.method_43057() * 1.5 * (field_5974.method_43056() ? -1 : 1),
                                    field_5974.method_43057() * 1.5 * (field_5974.method_43056() ? -1 : 1),
                                    field_5974.method_43057() * 1.5 * (field_5974.method_43056() ? -1 : 1));

                            this.field_6002.method_8406(new class_2388(class_2398.field_11217, this.method_36601()), vec.field_1352, vec.field_1351, vec.field_1350,
                                    field_5974.method_43057() / particleSpeed * (field_5974.method_43056() ? -1 : 1),
                                    field_5974.method_43057() / particleSpeed * (field_5974.method_43056() ? -1 : 1),
                                    field_5974.method_43057() / particleSpeed * (field_5974.method_43056() ? -1 : 1));
                        }
                    }
                }
            }
        }

        // About one tick in 60 (every 20th game tick, then 1 in 3), a sparse slime patch of size 1
        // appears at a segment; nextInt(getMaxSegments() - 1) picks index 0 to 8 with 10 segments,
        // so the last segment is skipped.
        if (this.field_6002.method_8510() % 20 == 0 && field_5974.method_43048(3) == 0 && this.segments.length > 0) {
            class_2338 gooshPos = this.segments[field_5974.method_43048(getMaxSegments() - 1)].method_24515();
            this.createSculkSlime(gooshPos, 1, true);
        }

        // Only the server changes blocks here: the head destroys blocks of the five listed
        // materials unless they are class_2443, strips logs and, every fifth tick, sends particles
        // and a sound, breaking non-log wood one time in five.
        if (this.getTunnelMode() && !this.field_6002.field_9236) {
            if ((this.method_36601().method_26207() == class_3614.field_15935
                    || this.method_36601().method_26207() == class_3614.field_15946
                    || this.method_36601().method_26207() == class_3614.field_15924
                    || this.method_36601().method_26207() == class_3614.field_15913
                    || this.method_36601().method_26207() == class_3614.field_15942) && !(this.method_36601().method_26204() instanceof class_2443)) {
                this.field_6002.method_22352(this.method_24515(), true);
            }

            boolean leaves = this.method_36601().method_26204().method_9564().method_26207() == class_3614.field_15923;
            boolean wood = this.method_36601().method_26204().method_9564().method_26207() == class_3614.field_15932;

            if(leaves || wood){
                boolean log = false;

                if(this.method_36601().method_26204() instanceof class_2465){
                    log = true;

                    // A log that has a stripped form is swapped for it in place, so this branch
                    // never breaks logs.
                    if(Utils.getStrippedState(this.method_36601()).isPresent()){
                        this.field_6002.method_8501(this.method_24515(), Utils.getStrippedState(this.method_36601()).get());
                    }
                }

                if(this.field_6002.method_8510() % 5 == 0) {

                    for (int i = 0; i < 10; i++) {
                        class_243 vec = this.method_33571().method_1031(field_5974.method_43057() * 1.5 * (field_5974.method_43056() ? -1 : 1),
                                field_5974.method_43057() * 1.5 * (field_5974.method_43056() ? -1 : 1),
                                field_5974.method_43057() * 1.5 * (field_5974.method_43056() ? -1 : 1));

                        ((class_3218)this.field_6002).method_14199(new class_2388(class_2398.field_11217, this.method_36601()), vec.field_1352, vec.field_1351, vec.field_1350,
                                0, 0D, 0D, 0D, 0D);
                    }

                    // log is true for any class_2465 block, so only wood of other shapes can be
                    // destroyed here.
                    if (field_5974.method_43048(5) == 0 && wood && !log) {
                        this.field_6002.method_22352(this.method_24515(), true);
                    }

                    // Pitch is 0.5 plus up to a third, so between 0.5 and about 0.83.
                    Utils.playSound(null, field_6002, this.method_24515(), wood ? class_3417.field_14675 : class_3417.field_28565, class_3419.field_15251, 1.0F, 0.5f + (field_5974.method_43057() / 3f));
                }

            }
        }
    }

    /**
     * Spreads slime over air faces around a cube of positions reaching size blocks from rootPos.
     * For each chosen position, every air neighbour the worm can see gets a slime state attached
     * to the face pointing back at that position, marked CONDITIONAL and scheduled to dissolve.
     */
    private void createSculkSlime(class_2338 rootPos, int size, boolean sparse) {
        for (class_2338 pos : class_2338.method_25996(rootPos, size, size, size)) {
            class_2248 block = this.field_6002.method_8320(pos).method_26204();

            // With sparse set, each position has a 50% chance; otherwise every position is used.
            boolean scattered = sparse ? field_5974.method_43048(2) == 0 : true;

            if (scattered) {
                // return, not continue: one class_2482 block in the cube stops the whole spread,
                // including positions not yet visited.
                if(block instanceof class_2482){
                    return;
                }

                for (class_2350 direction : class_2350.values()) {
                    class_2680 offsetBlockState = this.field_6002.method_8320(pos.method_10093(direction));
                    if (offsetBlockState.method_26215()) {
                        // The slime block builds the state for the air block facing back toward
                        // pos; null means it cannot attach there.
                        class_2680 newState = ((class_5778) SculkWorm.SCULK_SLIME).method_33362(offsetBlockState, this.field_6002, pos.method_10093(direction), direction.method_10153());
                        if (newState != null && !class_5778.method_9581(block.method_9564())) {
                            if (Utils.canSeePos(this, pos.method_10093(direction))) {
                                // Block changes, scheduled ticks and particles happen only on the
                                // server, but the sound below is played on both sides.
                                if (!this.field_6002.field_9236) {
                                    this.field_6002.method_8652(pos.method_10093(direction), newState.method_11657(SculkSlimeBlock.CONDITIONAL, true), 2);
                                    // The scheduled block tick fires after
                                    // SculkSlimeBlock.getDisolveTicks(random) ticks.
                                    this.field_6002.method_39279(pos.method_10093(direction), newState.method_26204(), SculkSlimeBlock.getDisolveTicks(field_5974));

                                    for (int i = 0; i < 5; i++) {
                                        class_243 vec = new class_243(pos.method_10093(direction).method_10263() + 0.5,
                                                pos.method_10093(direction).method_10264() + 0.5,
                                                pos.method_10093(direction).method_10260() + 0.5
                                                ).method_1031(
                                                field_5974.method_43057() / 2f * (field_5974.method_43056() ? -1 : 1),
                                                field_5974.method_43057() / 2f * (field_5974.method_43056() ? -1 : 1),
                                                field_5974.method_43057() / 2f * (field_5974.method_43056() ? -1 : 1));

                                        ((class_3218)this.field_6002).method_14199(new class_2388(class_2398.field_11217, SculkWorm.SCULK_SLIME.method_9564()), vec.method_10216(), vec.method_10214(), vec.method_10215(),
                                                0, 0D, 0D, 0D, 0D);
                                    }
                                }

                                Utils.playSound(null, field_6002, pos.method_10093(direction), class_3417.field_21074, class_3419.field_15245, 0.4F,  0.7f + (field_5974.method_43057()));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A point offset from the worm by Utils.getOffsetVecForRotation(1, 0.5, 0); dig particles
     * start there, and method_5865 places a passenger 0.4 below it.
     */
    private class_243 getMandiblesVec() {
        return Utils.getOffsetVecForRotation(this, 1, 0.5f, 0, false);
    }

    public void serverTick() {
        // Once method_31481() reports removal, method_36209 clears the sludge worm-out flag and
        // passes false to method_12124 for the worm's chunks.
        if (this.method_31481()) {
            this.method_36209();
        }

        // First server tick only: segment i goes i+1 blocks below the head when a sludgePos is
        // set, and otherwise i+1 blocks opposite method_5755(); each is centred in its block and
        // given the head's angles.
        if (!isSpawned()) {
            for (int i = 0; i < getMaxSegments(); i++) {
                class_2338 offsetPos = this.method_24515().method_10079(this.sludgePos != null ? class_2350.field_11033 : this.method_5755().method_10153(), i + 1);
                double x = offsetPos.method_10263() + 0.5;
                double y = offsetPos.method_10264() + 0.5;
                double z = offsetPos.method_10260() + 0.5;

                float pitch = this.method_36455();
                float yaw = this.method_5791();

                this.segments[i].method_5808(x, y, z, pitch, yaw);

                // The last segment gets skin 0; nextInt(9)+1 yields 1 to 9 for the rest, so the
                // clamp to 1..9 leaves the value unchanged.
                if (i == getMaxSegments() - 1) {
                    this.segments[i].setSkinType(0);
                } else {
                    int skin = class_3532.method_15340(field_5974.method_43048(9) + 1, 1, 9);
                    this.segments[i].setSkinType(skin);
                }

                // Adds the segment to the world; until this call the entries exist only in the
                // array.
                this.field_6002.method_8649(this.segments[i]);
            }
        }

        // Restores a hunt after loading by matching the saved type within 60 blocks. For players
        // the nearest one is added, and the flag clears when one is added or once field_6012
        // passes 20, which method_5651 resets to 0; other types get a single search.
        if (hadTargetInLastSession && previousTargetType != "none") {
            int size = 60;
            if (this.previousTargetType.contains("player")) {
                class_1657 player = this.field_6002.method_18460(this, size);
                if (player != null) {
                    if (!this.targetedEntities.contains(player)) {
                        this.targetedEntities.add(player);
                        foundTargetFromLastSession();
                    }
                }
                if (field_6012 > 20) {
                    foundTargetFromLastSession();
                }
            } else {
                class_1309 living = Utils.getClosestEntity(this.field_6002, this, this.method_24515(), size, p -> p.method_5864().toString().equals(previousTargetType));
                if (living != null && !targetedEntities.contains(living)) {
                    targetedEntities.add(living);
                }
                foundTargetFromLastSession();
            }
        }

        if (this.ignoreOutOfRangeTicks > 0) {
            this.ignoreOutOfRangeTicks--;
        }

        if (this.getSoundTicks() > 0) {
            this.setSoundTicks(this.getSoundTicks() - 1);
        }

        // Steering only happens when a target exists; without one, a tunnelling worm has its
        // vertical speed zeroed so it holds its depth.
        if (this.getCurrentTarget() != Utils.effectivelyNull) {
            this.handleMovement();
        } else if (this.getTunnelMode()) {
            Utils.setVelocityY(this, 0);
        }

        // field_6012 is set to 0 in method_5651, so this wait of 5 ticks also applies after
        // loading.
        if (this.field_6012 > 5) {
            if (this.inWalkMode) {
                this.handleTrappedPathingAndTargeting();
            } else {
                this.handleFreePathingAndTargeting();
            }
        }

        updateHeart();
        this.handleMandibles();
    }

    private void foundTargetFromLastSession() {
        hadTargetInLastSession = false;
        previousTargetType = "none";
    }

    /**
     * Walk-mode AI, with no hazard retreats or tendrils. It hunts targets by sight with a random
     * switch every 800 to 1299 ticks, otherwise follows vibrations, and wanders to nearby points
     * it can see or reach safely.
     */
    private void handleTrappedPathingAndTargeting() {
        // Walk mode never keeps the readjusting speed boost.
        if (this.readjusting) {
            this.readjusting = false;
        }

        // Outside the hunt, any goal or detour older than 200 ticks is cleared; setCurrentTarget
        // clears the detour if one is set and the goal otherwise.
        if (this.currentTargetTicks > 200 && !this.isStage3()) {
            this.setCurrentTarget(Utils.effectivelyNull);
            this.currentTargetTicks = 0;
        }

        if (this.targetedEntities.size() > 0 && !this.isStage3()) {
            this.enterStage3();
        } else if (this.targetedEntities.size() <= 0 && this.isStage3()) {
            this.resetStage0();
        }

        if (this.getRoarTicks() > 0 && !this.isStage3()) {
            this.setRoarTicks(0);
        }

        if (this.isStage3()) {
            // During the roar the rest of the tick is skipped; on the tick where ROAR_TICKS drops
            // to 1 the speed boost clears.
            if (this.getRoarTicks() > 0) {
                this.setRoarTicks(this.getRoarTicks() - 1);

                if (this.getRoarTicks() == 1) {
                    this.resetSpeedsToDefault();
                }

                return;
            }

            // Because of the short-circuit, targetSwitchTicks only counts while a target exists,
            // and the limit is redrawn every tick from 800 to 1299.
            if (this.currentFoundTarget == null || this.targetSwitchTicks++ > 800 + field_5974.method_43048(500) || this.retarget) {
                this.currentFoundTarget = this.targetedEntities.get(field_5974.method_43048(this.targetedEntities.size()));
                this.targetSwitchTicks = 0;
                this.retarget = false;
            }

            if (currentFoundTarget != null) {
                // A walk-mode hunt aims straight at the target, so any detour is cleared and
                // getCurrentTarget falls back to the goal.
                if (this.getDetourPos() != Utils.effectivelyNull) {
                    this.setDetourPos(Utils.effectivelyNull);
                }

                boolean cantSeeForTooLong = false;

                if (this.getGoalPos() != currentFoundTarget.method_24515()) {
                    this.setGoalPos(currentFoundTarget.method_24515());
                }

                if (!Utils.canSeePos(this, this.getCurrentTarget())) {
                    // The counter grows while the target's block is out of sight and shrinks while
                    // it is visible; more than 200 net unseen ticks count as lost sight.
                    if (this.losTimeoutTicks++ > 200) {
                        cantSeeForTooLong = true;
                        this.losTimeoutTicks = 0;
                    }
                } else if (this.losTimeoutTicks > 0) {
                    this.losTimeoutTicks--;
                }

                // An invalid or lost target is removed; the next tick draws another entry, or
                // calls resetStage0 if the list is empty.
                if (this.invalidTargetStatus(currentFoundTarget) || cantSeeForTooLong) {
                    if (this.targetedEntities.contains(currentFoundTarget)) {
                        this.targetedEntities.remove(currentFoundTarget);
                    }

                    this.currentFoundTarget = null;
                    this.setGoalPos(Utils.effectivelyNull);
                }
            }
        } else {
            // Outside the hunt, a vibration that reached the body redirects the worm through
            // alertToLocation.
            class_2338 soundOrigin = this.gameEventHandler.method_43152().getVibrationOrigin();

            if (soundOrigin != null) {
                if (this.gameEventHandler.method_43152().vibrationReachedBody()) {
                    if (this.getGoalPos() != soundOrigin && !this.isStage3()) {
                        this.alertToLocation(soundOrigin);
                    }
                }
            }

            if (this.investigatingPhase == 2) {
                // Walk mode caps its search at pursueGoalLimit / 2 = 2500 ticks before returning
                // to phase 0.
                if (this.searchTicks++ > this.pursueGoalLimit / 2) {
                    this.resetStage0();
                    return;
                }
            }
        }

        // Walk mode always wants to tunnel, so handleTunneling leaves walk mode as soon as solid
        // ground ahead or standing still allows it.
        if (!this.getShouldTunnel()) {
            this.setShouldTunnel(true);
        }

        // On arrival, phase 1 becomes phase 2. In phases 0 and 2, up to 10 random points within 10
        // blocks across and 2 up or down are tried, and the first one that is visible or has a
        // safe path is taken.
        if (this.reachedCurrentTarget() || this.getCurrentTarget() == Utils.effectivelyNull) {
            if (this.investigatingPhase == 1) {
                this.enterStage2();
            } else if (this.investigatingPhase == 2 || this.investigatingPhase == 0) {
                for (int i = 0; i < 10; i++) {
                    class_243 vec = class_5532.method_31510(this, 10, 2);
                    if (vec != null) {
                        class_2338 pos = new class_2338(vec);

                        if (Utils.canSeePos(this, pos) || this.pathTo(pos) == HazardType.SAFE) {
                            this.setCurrentTarget(pos);
                            return;
                        } else {
                            // A rejected point clears the current target, so a run of failures
                            // leaves the worm without one until the next tick tries again.
                            this.setCurrentTarget(Utils.effectivelyNull);
                        }
                    }
                }
            }
        }
    }

    private void setWalkingMode(boolean b) {
        if (b) {
            this.inWalkMode = true;
        } else {
            this.inWalkMode = false;
        }
    }

    /**
     * Turns toward the target block's centre (5 blocks higher while roaring), passing
     * getGlobalSpeeds().field_1342 to lookAtVec, with a last argument of 80 when shooting, 15 in
     * the hunt or tunnel mode and 0 otherwise. It then pushes along realYaw, scaled by field_1343.
     */
    private void handleMovement() {
        this.currentTargetTicks++;

        class_2338 center = this.getCurrentTarget().method_10080(0.5D, 0.5D, 0.5D);
        class_243 vec = new class_243(center.method_10263(), center.method_10264(), center.method_10260());

        Utils.lookAtVec(this, vec.method_1031(0, this.getRoarTicks() > 0 ? 5 : 0, 0), getGlobalSpeeds().field_1342, this.getShooting() ? 80.0f : (this.isStage3() || this.getTunnelMode()) ? 15 : 0);

        // The push uses realYaw + 90 degrees. For example, realYaw 0 gives cos 90° = 0 and sin 90°
        // = 1, so a factor of 10 yields 0.2 blocks per tick along z, divided by 3 on x and z while
        // roaring.
        double rads = Math.toRadians(realYaw + 90);
        double vx = Math.cos(rads) * 0.02 * getGlobalSpeeds().field_1343;
        double vz = Math.sin(rads) * 0.02 * getGlobalSpeeds().field_1343;
        double vy = getPillarClimb() ? method_18798().field_1351 : getAppropriateYVelocity();

        float div = this.getRoarTicks() > 0 ? 3 : 1;

        this.method_18800(vx/div, vy, vz/div);
    }

    /**
     * Chooses the vertical speed: rear up while shooting, roaring or about to bite within 5
     * blocks, dig toward the target height in tunnel mode, or step up a one-block ledge when
     * field_5976 is set. Any other case keeps the current vertical velocity.
     */
    private double getAppropriateYVelocity() {
        double vy = this.method_18798().field_1351;
        double ya = 0.15;
        double rearupHeight = Utils.getGroundY(this.field_6002, method_24515()) + 1.4;
        class_2338 center = this.getCurrentTarget().method_10080(0.5D, 1D, 0.5D);

        // Rearing only happens outside tunnel mode. For example, ground Y 64 gives rearupHeight
        // 65.4, so at Y 65 the worm rises at 0.15, between 65.4 and 65.8 it holds at 0, and higher
        // up it keeps its current speed.
        if ((this.getShooting() || this.getRoarTicks() > 0 || (this.biteCooldown == 0 && this.isStage3() && Utils.distanceXYZ(this.method_24515(), getGoalPos()) < 5)) && !this.getTunnelMode()) {
            if (this.method_23318() < rearupHeight) {
                vy = ya;
            } else if (this.method_23318() >= rearupHeight && this.method_23318() <= rearupHeight + 0.4) {
                vy = 0;
            }
        } else {
            if (this.getTunnelMode()) {
                // center is the target block plus 0.5 across and 1 up, so tunnelling steers at
                // 0.15 per tick toward the space above the target block.
                if (center.method_10264() > this.method_23318()) {
                    vy = ya;
                } else if (center.method_10264() < this.method_23318()) {
                    vy = -ya;
                }
            } else if (this.field_5976) {
                // Climbing needs a target no lower than the worm and a one-block step from
                // notTooSteepToClimb; walk mode climbs at 0.3 instead of 0.15.
                if (center.method_10264() >= this.method_23318()) {
                    if (this.notTooSteepToClimb()) {
                        vy = this.inWalkMode ? 0.3 : 0.15;
                    }
                }
            }
        }

        return vy;
    }

    /**
     * Sends the worm toward pos. Outside walk mode pos must be inside the height band, in walk
     * mode it must be visible, and ignoreOutOfRangeTicks blocks every alert. It growls if no sound
     * runs, sets the goal and clears the listener's stored origin so the same vibration is not
     * acted on again.
     */
    public void alertToLocation(class_2338 pos) {
        if (pos != null) {
            if (this.isInAcceptablePosition(pos) || this.inWalkMode) {
                if (!this.inWalkMode || (this.inWalkMode && Utils.canSeePos(this, pos))) {
                    if (this.ignoreOutOfRangeTicks > 0) {
                        return;
                    }

                    // Phases 0 to 2 restart in phase 1 with the detour cleared. From the hunt,
                    // only the awoken position does this, which lets handleCurrentTargets and
                    // pullToPlayer send the worm back there; otherwise the goal changes but the
                    // phase stays 3.
                    if (this.investigatingPhase < 3 || pos == this.getAwokenPos()) {
                        this.investigatingPhase = 1;
                        this.setDetourPos(Utils.effectivelyNull);
                    }

                    this.playTenseSoundIfAvailable();
                    this.setGoalPos(pos);

                    if (this.gameEventHandler.method_43152() != null) {
                        this.gameEventHandler.method_43152().setSoundOrigin(null);
                    }
                }
            }
        }
    }

    /**
     * Free-mode AI. Each tick it reacts to vibrations, switches into or out of the hunt depending
     * on whether targetedEntities is empty (entering also needs biteCooldown 0), decides
     * SHOULD_TUNNEL, handles hazards and tendrils, and then runs the branch for the current phase.
     */
    private void handleFreePathingAndTargeting() {
        class_2338 soundOrigin = this.gameEventHandler.method_43152().getVibrationOrigin();

        if (soundOrigin != null) {
            if (this.gameEventHandler.method_43152().vibrationReachedBody()) {
                if (this.getGoalPos() != soundOrigin && !this.isStage3()) {
                    this.alertToLocation(soundOrigin);
                }
            }
        }

        if (this.targetedEntities.size() <= 0 && this.isStage3()) {
            this.resetStage0();
        } else if (this.targetedEntities.size() > 0 && !this.isStage3() && this.biteCooldown == 0) {
            this.enterStage3();
        }

        if (this.getRoarTicks() > 0 && !this.isStage3()) {
            this.setRoarTicks(0);
        }

        // The worm tunnels whenever it hunts, and otherwise when it cannot see its goal or is
        // standing still; a null goal also counts as not seen.
        boolean shouldTunnel = this.isStage3() || !this.canSeeAndNotStuck(this.getGoalPos());
        this.setShouldTunnel(shouldTunnel);
        this.handleHazardsAndEmergencies();

        // Passive infection is checked within 24 using the current target, which may be null.
        this.tendrilManager.tick();
        this.tendrilManager.tickPassiveInfection(24, currentFoundTarget);

        switch (this.investigatingPhase) {
            // Phase 0 wanders. With no goal, a worm tied to a sludge first alerts to the nearest
            // player within 36 blocks, once; otherwise a random underground point is chosen, and a
            // null result becomes the no-position value, so the choice is retried next tick.
            case 0 -> {
                if (this.getGoalPos() == Utils.effectivelyNull) {
                    if (sludgePos != null && !beginSearchFromWatcher) {
                        class_1657 player = field_6002.method_18460(this, 36);

                        if (player != null) {
                            alertToLocation(player.method_24515());
                        }

                        beginSearchFromWatcher = true;
                    } else {
                        this.setGoalPos(this.getRandomUndergroundTarget(false));
                    }
                }
                if (detourForHeightImbalance()) {
                    retreatAndReadjust(true);
                }

                // Arriving clears the goal, or the detour if one is active, so the next tick picks
                // a new wander point.
                if (this.reachedCurrentTarget()) {
                    this.resetSpeedsToDefault();
                    this.setCurrentTarget(Utils.effectivelyNull);
                }
            }
            case 1 -> {
                // Phase 1 gives up after pursueGoalLimit ticks and returns to phase 0.
                if (this.pursuitTimeoutTicks++ > this.pursueGoalLimit) {
                    this.resetStage0();
                    this.pursuitTimeoutTicks = 0;
                    return;
                }

                // SculkBuildupManager only runs in phases 1 and 2.
                buildupManager.tick((class_3218) field_6002);

                if (detourForHeightImbalance()) {
                    retreatAndReadjust(true);
                }

                // Reaching the goal itself starts the local search. Reaching a detour clears it so
                // the goal is steered at again, and an unsafe goal is moved by up to 9 blocks per
                // axis when slightlyRandomizedPos finds a safe point.
                if (this.reachedCurrentTarget() || this.getCurrentTarget() == Utils.effectivelyNull) {
                    if (this.getDetourPos() == Utils.effectivelyNull) {
                        this.enterStage2();
                        return;
                    } else {
                        this.setCurrentTarget(Utils.effectivelyNull);
                        this.resetSpeedsToDefault();

                        if(pathTo(this.getGoalPos()) != HazardType.SAFE){
                            class_2338 pos = slightlyRandomizedPos(this.getGoalPos());

                            if(pos != null){
                                this.setGoalPos(pos);
                            }
                        }
                    }
                }

                // Phase 1 ends once the goal has been in sight while moving for more than 200
                // ticks; because of the short-circuit, the counter only advances on those ticks.
                if (!this.canSeeAndNotStuck(this.getGoalPos()) || canSeeSearchTargetTicks++ <= 200) {
                    return;
                }

                enterStage2();
            }
            case 2 -> {
                // searchTicks counts here every tick, so getRandomSearchTarget widens its radius
                // after 650.
                this.searchTicks++;
                buildupManager.tick((class_3218) field_6002);

                if (detourForHeightImbalance()) {
                    retreatAndReadjust(true);
                }

                if (this.reachedCurrentTarget() || this.getCurrentTarget() == Utils.effectivelyNull) {
                    if (this.getDetourPos() == Utils.effectivelyNull) {
                        // The search only ends when a target is reached after more than
                        // pursueGoalLimit ticks; until then, each arrival draws a new search
                        // point.
                        if (this.searchTicks > this.pursueGoalLimit) {
                            this.searchTicks = 0;
                            this.resetStage0();
                            return;
                        }
                        this.setGoalPos(this.getRandomSearchTarget());
                    } else {
                        this.setCurrentTarget(Utils.effectivelyNull);
                        this.resetSpeedsToDefault();
                    }
                }
            }
            // Hunt: handleCurrentTargets picks and checks targets, then the roar countdown holds
            // everything else; when it ends, the worm retreats and gets biteCooldown 150.
            case 3 -> {
                this.handleCurrentTargets();

                if (this.getRoarTicks() > 0) {
                    this.setRoarTicks(this.getRoarTicks() - 1);

                    if (this.getRoarTicks() == 1) {
                        this.resetSpeedsToDefault();
                        retreatAndReadjust(false);
                        this.biteCooldown = 150;
                    }

                    return;
                }

                if (this.isStage3()) {
                    if (detourForHeightImbalance()) {
                        retreatAndReadjust(true);
                    }

                    // Reaching a detour during the hunt clears it; while the bite cooldown runs
                    // and no readjust is active, another retreat point is chosen at once.
                    if (this.reachedCurrentTarget() && this.getDetourPos() != Utils.effectivelyNull) {
                        this.setCurrentTarget(Utils.effectivelyNull);
                        this.resetSpeedsToDefault();

                        if (!this.readjusting && this.biteCooldown > 0) {
                            retreatAndReadjust(false);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Phases 0 to 2 retreat only from an unsafe path to the current target; the hunt also retreats
     * after a grab and for as long as biteCooldown runs. An active readjust suppresses all of
     * these retreats.
     */
    private void handleHazardsAndEmergencies() {
        switch (this.investigatingPhase) {
            case 1 -> {
                if (this.detourForHazard() && !this.readjusting) {
                    this.retreatAndReadjust(false);
                }
            }
            case 2 -> {
                if (this.detourForHazard() && !this.readjusting) {
                    this.retreatAndReadjust(false);
                }
            }
            case 3 -> {
                if ((this.detourForHazard() || this.grabbedCurrentFoundTarget || this.biteCooldown > 0) && !this.readjusting) {
                    this.retreatAndReadjust(false);
                }
            }
            default -> {
                if (this.detourForHazard() && !this.readjusting) {
                    this.retreatAndReadjust(false);
                }
            }
        }
    }

    /**
     * Picks a detour and returns true when one is set. With height true and a detour already
     * active, it only rechecks that detour with pathToStrict, clearing it if unsafe, and returns
     * false. Otherwise it makes up to 10 getTargetForDetour tries, then up to 20 random
     * underground points, and the latter always set readjusting.
     */
    public boolean retreatAndReadjust(boolean height) {
        if (height && this.getDetourPos() != Utils.effectivelyNull) {
            if (this.pathToStrict(this.getDetourPos()) != HazardType.SAFE) {
                this.setDetourPos(Utils.effectivelyNull);
            }
            return false;
        }

        for (int i = 0; i < 10; i++) {
            // An emergency hazard, a bite cooldown or a carried target asks for any safe spot;
            // otherwise the detour must also lead toward the goal.
            class_2338 pos = this.getTargetForDetour(this.emergencyHazard || this.biteCooldown > 0 || this.grabbedCurrentFoundTarget, height);

            if (pos != Utils.effectivelyNull && pos != null) {
                this.setDetourPos(pos);
                // Here only an emergency retreat sets readjusting and its higher speed.
                this.readjusting = this.emergencyHazard;
                this.emergencyHazard = false;
                return true;
            }
        }

        for (int i = 0; i < 20; i++) {
            class_2338 randomTarget = this.getRandomUndergroundTarget(false);
            if (randomTarget != null) {
                this.setDetourPos(randomTarget);
                this.readjusting = true;
                this.emergencyHazard = false;
                return true;
            }
        }

        return false;
    }

    /**
     * Starts the hunt with a 60-tick roar, which freezes the phase-3 logic and cuts horizontal
     * movement to a third, and clears any tendrils.
     */
    private void enterStage3() {
        this.investigatingPhase = 3;
        this.searchTicks = 0;
        this.pursuitTimeoutTicks = 0;
        this.setRoarTicks(60);
        this.playRoarSound();
        tendrilManager.clear();
    }

    /**
     * canSeeSearchTargetTicks and pursuitTimeoutTicks restart, but searchTicks keeps counting from
     * earlier searches.
     */
    private void enterStage2() {
        this.investigatingPhase = 2;
        this.canSeeSearchTargetTicks = 0;
        this.pursuitTimeoutTicks = 0;
        this.setGoalPos(this.getRandomSearchTarget());
    }

    /**
     * Does nothing when already in phase 0 or while a target is carried, so a grab is never
     * abandoned this way; otherwise it clears goals, targets, tendrils and shooting.
     */
    private void resetStage0() {
        if (this.investigatingPhase != 0 && !this.grabbedCurrentFoundTarget) {
            this.investigatingPhase = 0;
            this.setGoalPos(Utils.effectivelyNull);
            this.setDetourPos(Utils.effectivelyNull);
            this.gameEventHandler.method_43152().setSoundOrigin(null);
            this.targetedEntities.clear();
            this.currentFoundTarget = null;
            this.grabbedCurrentFoundTarget = false;
            // Starts a grab cooldown: nextInt(800) gives 0 to 799, so grabbedTicks becomes -500 to
            // -1299 and counts up to 0 in handleCurrentTargets.
            this.grabbedTicks = (500 + field_5974.method_43048(800)) * -1;
            this.spitOutPos = null;
            this.pursuitTimeoutTicks = 0;
            tendrilManager.clear();
            this.setShooting(false);
        }
    }

    /**
     * Runs every hunt tick. It counts down the grab cooldown, finds or drops the spit-out spot,
     * picks a target and aims the goal one block above it, then starts shooting or fires a
     * tendril, handles a carried target, drops invalid targets and enforces the pursuit timeout.
     */
    public void handleCurrentTargets() {
        if (this.grabbedTicks < 0) {
            this.grabbedTicks++;
        }

        if (this.spitOutPos == null) {
            this.spitOutPos = this.getSpitOutPos();
        } else {
            if (Utils.distanceXYZ(this.method_24515(), this.spitOutPos) > 60 && !this.grabbedCurrentFoundTarget) {
                this.spitOutPos = null;
            }
        }

        // A grab is allowed only when the cooldown is exactly 0, a spit-out spot exists and the
        // worm is not shooting.
        this.shouldGrab = this.grabbedTicks == 0 && this.spitOutPos != null && !this.getShooting();

        // A carried target is never switched; otherwise a fresh random pick happens when there is
        // no target, after 1500 to 1999 counted ticks, or on request.
        if (!this.grabbedCurrentFoundTarget && (this.currentFoundTarget == null || this.targetSwitchTicks++ > 1500 + this.field_5974.method_43048(500) || this.retarget)) {
            this.currentFoundTarget = this.targetedEntities.get(this.field_5974.method_43048(this.targetedEntities.size()));
            this.targetSwitchTicks = 0;
            this.retarget = false;
        }

        if (this.currentFoundTarget != null) {

            if (this.getGoalPos() != this.currentFoundTarget.method_24515()) {
                this.setGoalPos(this.currentFoundTarget.method_24515().method_10086(1));
            }

            if (this.shootingCooldown > -20) {
                this.shootingCooldown--;
            }

            // Shooting starts outside tunnel mode when method_6057 holds for the target, no bite
            // cooldown, grab or shot is active, shootingCooldown is 0 or below, and the worm is
            // pursuing within 18 blocks; the tick ends there.
            if (!this.getTunnelMode() && this.method_6057(this.currentFoundTarget) && this.biteCooldown == 0 && !this.grabbedCurrentFoundTarget && !this.getShooting() && this.shootingCooldown <= 0 && this.pursuingTargetEntity()) {
                if (Utils.distanceXYZ(this.method_19538(), this.currentFoundTarget.method_19538()) < 18) {
                    this.setShooting(true);
                    return;
                }
            }

            // The tendril waits until shootingCooldown reaches its floor of -20, 20 ticks after
            // shooting can first begin, and only fires when no tendril is out.
            if (this.getShooting() && this.tendrilManager.isTendrilsEmpty() && this.shootingCooldown <= -20) {
                this.tendrilManager.shootTendril(this.currentFoundTarget);
            }

            if (this.grabbedCurrentFoundTarget) {
                // Without a spit-out spot the grab is cancelled, followed by a short cooldown of
                // 100 ticks.
                if (spitOutPos == null) {
                    this.grabbedCurrentFoundTarget = false;
                    this.grabbedTicks = -100;
                    return;
                }

                if (!this.method_5685().contains(this.currentFoundTarget)) {
                    this.currentFoundTarget.method_5873(this, true);
                }

                // Because of the short-circuit, grabbedTicks only counts while tunnelling with a
                // solid block above the target's position. After more than 100 such ticks the
                // target is put down 1.5 below spitOutPos with slime around it, and grabbing waits
                // 1200 to 2999 ticks.
                if (this.getTunnelMode() && !Utils.canPassThrough(this.field_6002.method_8320(this.currentFoundTarget.method_24515().method_10084()).method_26204()) && this.grabbedTicks++ > 100) {
                    createSculkSlime(spitOutPos, 1 + field_5974.method_43048(1), false);
                    this.currentFoundTarget.method_5848();
                    this.currentFoundTarget.method_20620(spitOutPos.method_10263(), spitOutPos.method_10264() - 1.5, spitOutPos.method_10260());
                    Utils.playSound(null, field_6002, this.currentFoundTarget.method_24515(), SculkWorm.WORM_GRAB, class_3419.field_15245, 1f, 0.9f + (field_5974.method_43057() / 3f));
                    this.retarget = true;
                    this.grabbedCurrentFoundTarget = false;
                    this.spitOutPos = null;
                    this.grabbedTicks = (1200 + this.field_5974.method_43048(1800)) * -1;
                }
            }

            // A target outside the height band counts as invalid, and this also releases a carried
            // target with a cooldown of 500 to 2299 ticks.
            boolean invalidHeight = !this.isInAcceptablePosition(this.currentFoundTarget.method_24515());

            if (invalidHeight || this.invalidTargetStatus(this.currentFoundTarget)) {
                if (this.grabbedCurrentFoundTarget) {
                    this.grabbedCurrentFoundTarget = false;
                    this.grabbedTicks = (500 + this.field_5974.method_43048(1800)) * -1;
                    this.spitOutPos = null;
                }

                if (this.targetedEntities.contains(this.currentFoundTarget)) {
                    this.targetedEntities.remove(this.currentFoundTarget);
                }

                this.currentFoundTarget = null;

                // With targets left, the next tick retargets. With none left and the height band
                // as the cause, the worm heads back to its awoken position if it has one and
                // ignores alerts for 500 ticks.
                if (!this.targetedEntities.isEmpty()) {
                    this.retarget = true;
                } else {
                    if (invalidHeight) {
                        if (this.isAwoken()) {
                            this.alertToLocation(this.getAwokenPos());
                        }

                        this.ignoreOutOfRangeTicks = 500;
                    }
                    this.retarget = false;
                }
            }

            // Counts only while a target is set; reachedCurrentTarget resets it, so only a long
            // pursuit without contact ends in resetStage0.
            if (this.pursuitTimeoutTicks++ > this.pursueGoalLimit) {
                this.pursuitTimeoutTicks = 0;
                this.resetStage0();
            }
        }
    }

    /**
     * Returns true when the target should be dropped; callers then remove it from
     * targetedEntities.
     */
    public boolean invalidTargetStatus(class_1309 target) {
        boolean wrongMode = Utils.inInvalidMode(target);
        // method_5739 is the plain distance, so a target is dropped only beyond worm_range (144)
        // blocks, the range getClosestPlayerInRange looks in; a hunt's detours take the worm
        // well past 12 blocks.
        // Non-player, non-pet entities stay valid only while they are the current target.
        return (this.method_5739(target) > Utils.worm_range) || wrongMode || (this.currentFoundTarget != target && !(target instanceof class_1657) && !Utils.isPet(target));
    }

    /**
     * Puts the given passenger 0.4 below the mandible point from getMandiblesVec.
     */
    public void method_5865(class_1297 passenger) {
        passenger.method_33574(this.getMandiblesVec().method_1031(0, -0.4, 0));
    }

    /**
     * Looks for a spot more than 15 blocks away where the block is stone, the two blocks below are
     * passable, the path from it down to the floor is safe and the height band holds. Returns the
     * first such random candidate, or null.
     */
    private class_2338 getSpitOutPos() {
        for (class_2338 pos : class_2338.method_34848(this.field_5974, 10, this.method_24515(), 40)) {
            class_2248 inside = this.field_6002.method_8320(pos).method_26204();
            class_2248 down = this.field_6002.method_8320(pos.method_10074()).method_26204();
            class_2248 down2 = this.field_6002.method_8320(pos.method_10087(2)).method_26204();
            class_2338 floor = new class_2338(pos.method_10263(), Utils.getGroundY(this.field_6002, pos.method_10074()), pos.method_10260());

            if (Utils.distanceXYZ(this.method_24515(), pos) > 15 && Utils.isStone(inside) && Utils.canPassThrough(down) && Utils.canPassThrough(down2) && this.pathTo(pos, floor) == HazardType.SAFE && this.isInAcceptablePosition(pos)) {
                return pos;
            }
        }

        return null;
    }

    /**
     * getGlobalSpeeds only reads the readjusting flag, so clearing it is all this reset does.
     */
    private void resetSpeedsToDefault() {
        this.readjusting = false;
    }

    /**
     * The height band is exclusive at both ends: above -63, and below 60 once awoken (320 before).
     * An awoken worm therefore rejects Y 60.
     */
    public int maxIdealY() {
        return this.isAwoken() ? 60 : 320;
    }

    public int minIdealY() {
        return -63;
    }

    public boolean isInAcceptablePosition(class_2338 pos) {
        return pos.method_10264() > this.minIdealY() && pos.method_10264() < this.maxIdealY();
    }

    /**
     * Offsets each axis by -9 to 9 and returns the shifted point only when pathTo finds it safe,
     * otherwise null.
     */
    private class_2338 slightlyRandomizedPos(class_2338 pos) {
        int x = this.field_5974.method_43048(10) * (this.field_5974.method_43056() ? -1 : 1);
        int y = this.field_5974.method_43048(10) * (this.field_5974.method_43056() ? -1 : 1);
        int z = this.field_5974.method_43048(10) * (this.field_5974.method_43056() ? -1 : 1);

        return pathTo(pos.method_10069(x, y, z)) == HazardType.SAFE ? pos.method_10069(x, y, z) : null;
    }

    /**
     * Makes up to 20 tries of getNavigationSearchTarget, within 8 across and 5 up or down for the
     * first 650 search ticks (5000 × 0.13) and 15 and 8 after that. Falls back to a random
     * underground point, which may be null.
     */
    private class_2338 getRandomSearchTarget() {
        class_2338 pos = null;
        for (int i = 0; i < 20; i++) {
            boolean searchImmediatelyAround = this.searchTicks < pursueGoalLimit * 0.13;
            int xz = searchImmediatelyAround ? 8 : 15;
            int y = searchImmediatelyAround ? 5 : 8;

            pos = this.getNavigationSearchTarget(xz, y);

            if (pos != null) {
                return pos;
            }
        }

        return this.getRandomUndergroundTarget(false);
    }

    /**
     * Outside phase 0, a point near a distant player from pullToPlayer wins; otherwise up to 5
     * draws from class_5532.method_31510 are made. A point outside the height band gives null.
     */
    private class_2338 getNavigationSearchTarget(int xz, int y) {
        class_243 vec = null;
        class_2338 pull = this.pullToPlayer(20);

        if (pull != null && this.investigatingPhase != 0) {
            vec = new class_243(pull.method_10263(), pull.method_10264(), pull.method_10260());
        } else {
            for (int i = 0; i < 5; i++) {
                vec = class_5532.method_31510(this, xz, y);
                if (vec != null) {
                    break;
                }
            }
        }

        boolean validHeight = true;
        if (vec != null) {
            validHeight = this.isInAcceptablePosition(new class_2338(vec));
        }

        return vec != null && validHeight ? new class_2338(vec) : null;
    }

    /**
     * Tries 10 points within 14 blocks across. Vertically it heads down 0 to 19 when above
     * maxIdealY, up 0 to 19 when below minIdealY, and ±9 otherwise. A point must be valid, closer
     * to the goal across when hunting (unless trap), and reachable by pathTo, or by pathToStubborn
     * for trap.
     */
    public class_2338 getRandomUndergroundTarget(boolean trap) {
        for (int i = 0; i < 10; i++) {
            int dx = this.method_24515().method_10263() + (field_5974.method_43048(15) * (field_5974.method_43056() ? 1 : -1));
            int dy = this.method_24515().method_10264() + (this.method_23318() > this.maxIdealY() ? field_5974.method_43048(20) * -1 : this.method_23318() < this.minIdealY() ? field_5974.method_43048(20) : (field_5974.method_43048(10) * (field_5974.method_43056() ? -1 : 1)));
            int dz = this.method_24515().method_10260() + (field_5974.method_43048(15) * (field_5974.method_43056() ? 1 : -1));
            class_2338 pos = new class_2338(dx, dy, dz);

            boolean closer = trap ? true : (this.isStage3() ? Utils.distanceXZ(pos, this.getGoalPos()) < Utils.distanceXZ(this.method_24515(), this.getGoalPos()) : true);

            if (this.validRandomTarget(pos) && closer && (trap ? this.pathToStubborn(pos) == HazardType.SAFE : this.pathTo(pos) == HazardType.SAFE)) {
                // Each success while targetOnPillar holds and no bite cooldown runs counts as a
                // failure to reach the raised target, which feeds the pillar-climb check.
                if (this.targetOnPillar && biteCooldown <= 0) {
                    this.failuresReachingTarget++;
                }
                return pos;
            }
        }

        return null;
    }

    /**
     * Valid when the block at pos is not a hazard, the block below it is solid and pos is inside
     * the height band.
     */
    public boolean validRandomTarget(class_2338 pos) {
        boolean validHeight = true;

        if (pos != null) {
            validHeight = this.isInAcceptablePosition(pos);
        }

        return !Utils.isHazard(this.field_6002.method_8320(pos).method_26204(), true) && !Utils.canPassThrough(this.field_6002.method_8320(pos.method_10074()).method_26204()) && validHeight;
    }

    private double goalYDiff() {
        return Math.abs(this.getCurrentTarget().method_10264() - this.method_23318());
    }

    /**
     * Returns a point near the nearest player in range for whom method_7337 is false, but only
     * when that player is more than distanceToPull away. A player outside the height band gives
     * null and, for an awoken worm, an alert back to the awoken position.
     */
    private class_2338 pullToPlayer(int distanceToPull) {
        class_1657 player = this.getClosestPlayerInRange();
        if (player != null && !player.method_7337()) {
            if(!this.isInAcceptablePosition(player.method_24515())) {
                if(this.isAwoken()){
                    this.alertToLocation(this.getAwokenPos());
                }

                return null;
            }

            if (this.isClosestPlayerBeyond(distanceToPull)) {
                for (int i = 0; i < 10; i++) {
                    // Offsets of -9 to 9 across and -2 to 2 vertically; the first of 10 that
                    // passes validRandomTarget is used.
                    class_2338 pos = player.method_24515().method_10069(field_5974.method_43048(10) * (field_5974.method_43056() ? -1 : 1),
                                    field_5974.method_43048(3) * (field_5974.method_43056() ? -1 : 1),
                                    field_5974.method_43048(10) * (field_5974.method_43056() ? -1 : 1));

                    if (this.validRandomTarget(pos)) {
                        return pos;
                    }
                }
            }
        }

        return null;
    }

    /**
     * After more than 4 failures with no detour active, the hazard check is skipped, leaving
     * detourForHeightImbalance to try a pillar climb. The pathTo call can also set emergencyHazard
     * and targetOnPillar.
     */
    private boolean detourForHazard() {
        if (this.getCurrentTarget() != Utils.effectivelyNull) {
            if(this.failuresReachingTarget > 4 && this.getDetourPos() == Utils.effectivelyNull){
                return false;
            }

            HazardType type = this.pathTo(this.getCurrentTarget());

            if (type != HazardType.SAFE && !this.getShooting()) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when the target is within 2 blocks across but more than 2.5 above or below while
     * tunnelling is wanted.
     */
    private boolean heightImbalance() {
        return (Utils.distanceXZ(this.method_24515(), this.getCurrentTarget()) < 2 && this.goalYDiff() > 2.5 && this.getShouldTunnel());
    }

    private class_1657 getClosestPlayerInRange() {
        return this.field_6002.method_18460(this, Utils.worm_range);
    }

    public boolean isClosestPlayerBeyond(int distance){
        class_1657 player = this.getClosestPlayerInRange();
        return player != null && Utils.distanceXYZ(player.method_19538(), this.method_19538()) > distance;
    }

    /**
     * Builds class_241(speed, yaw). While pillar climbing it is 7 and 20. In the hunt yaw is 25,
     * with speed 18 tunnelling, 2 (yaw 80) shooting, or 10 (12 readjusting) otherwise. Outside the
     * hunt, tunnelling gives 18 when the nearest player is over 72 blocks away and 8 when closer
     * or absent, with yaw 10; otherwise 7 (12 readjusting) with yaw 8.
     */
    private class_241 getGlobalSpeeds() {
        float speed = 7;
        float yaw = 20;

        if (!this.getPillarClimb()) {
            if (this.isStage3()) {
                yaw = 25;

                if (this.getTunnelMode()) {
                    speed = 18;
                } else if (this.getShooting()){
                    speed = 2;
                    yaw = 80;
                } else {
                    speed = this.readjusting ? 12 : 10;
                }
            } else {
                if (this.getTunnelMode()) {
                    speed = this.isClosestPlayerBeyond(72) ? 18 : 8;
                    yaw = 10;
                } else {
                    speed = this.readjusting ? 12 : speed;
                    yaw = 8;
                }
            }
        }

        return new class_241(speed, yaw);
    }

    /**
     * Returns true when the caller should look for a height detour. After more than 4 failures
     * with no detour and a safe path, it climbs a pillar at 0.2 per tick instead and returns
     * false; without a pillar it counts pillarClimbTimeout, and past 100 the failures reset so
     * detours are tried again. Every other path clears PILLAR.
     */
    private boolean detourForHeightImbalance() {
        if (this.getShooting()) {
            return false;
        }

        if (this.getCurrentTarget() != Utils.effectivelyNull && this.heightImbalance()) {
            if (this.failuresReachingTarget > 4 && this.getDetourPos() == Utils.effectivelyNull && !detourForHazard()) {
                if (this.isPillarToClimb(this.getCurrentTarget())) {
                    if(!getPillarClimb()) {
                        this.setPillarClimb(true);
                    }

                    Utils.setVelocityY(this, 0.2);
                    // startTunnelMode also sets field_5960, and stopTunnelMode leaves it set while
                    // PILLAR is on.
                    this.field_5960 = true;

                    if (this.field_6002.method_8510() % 5 == 0) {
                        Utils.playSound(null, field_6002, this.method_24515(), SculkWorm.WORM_STEP, class_3419.field_15251, 1, 0.5f + (field_5974.method_43057() / 3));
                    }
                } else {
                    if(getPillarClimb()) {
                        this.setPillarClimb(false);
                    }
                    this.pillarClimbTimeout++;
                }

                if (this.pillarClimbTimeout > 100) {
                    // Restarting at 0 to -99 gives a random delay before the next timeout.
                    this.pillarClimbTimeout = 0 - field_5974.method_43048(100);
                    this.failuresReachingTarget = 0;
                }
                return false;
            } else {
                if(getPillarClimb()) {
                    this.setPillarClimb(false);
                }
                return true;
            }
        } else {
            if(getPillarClimb()) {
                this.setPillarClimb(false);
            }
            return false;
        }
    }

    /**
     * Checks the column under pos at the worm's level. For target Y 70 and worm Y 64, diff is 6,
     * and the blocks at Y 64 and 65 under the target are tested; either one being solid makes it
     * valid. Three or more hazards beside the block above the worm cancel the climb and reset the
     * failure count.
     */
    private boolean isPillarToClimb(class_2338 pos) {
        int diff = (int) Math.abs(pos.method_10264() - this.method_23318());
        boolean valid = false;
        int problems = 0;

        for (class_2350 dir : class_2350.values()) {
            class_2248 block = this.field_6002.method_8320(pos.method_10087(diff)).method_26204();
            class_2248 block2 = this.field_6002.method_8320(pos.method_10087(diff).method_10084()).method_26204();

            valid = !Utils.canPassThrough(block) || !Utils.canPassThrough(block2);

            class_2248 besideHead = this.field_6002.method_8320(this.method_24515().method_10084().method_10093(dir)).method_26204();

            if (Utils.isHazard(besideHead, true) && ++problems > 2) {
                this.failuresReachingTarget = 0;
                return false;
            }
        }

        return valid;
    }

    /**
     * findSafety asks getSafeTarget for any safe spot; otherwise getGuarenteedPathToGoal must find
     * one that leads toward the goal.
     */
    private class_2338 getTargetForDetour(boolean findSafety, boolean height) {
        class_2338 target = findSafety ? this.getSafeTarget() : getGuarenteedPathToGoal(height);

        if (target != null) {
            if (this.targetOnPillar && biteCooldown <= 0) {
                this.failuresReachingTarget++;
            }

            return target;
        }

        return null;
    }

    /**
     * Needs a goal. Because tries is reassigned inside the loop, the passes run with tries 0, 2, 7
     * and 19, so startingRange is floor(goalYDiff) plus 0, 2, 7 or 19 over four passes. A
     * candidate needs safe paths from the worm to it and from it to the goal, must be valid, must
     * lie farther than startingRange + 3, and must be on the goal's side vertically.
     */
    private class_2338 getGuarenteedPathToGoal(boolean height) {
        if (this.getGoalPos() == Utils.effectivelyNull) {
            return null;
        }

        for (int tries = 0; tries < 10; tries++) {
            int startingRange = class_3532.method_15357(this.goalYDiff());
            startingRange += tries = (int) (tries * 2.4);

            for (class_2338 next : class_2338.method_34848(this.field_5974, 15, this.method_24515(), startingRange)) {
                // The candidate must lie above the worm when the goal does, or below when the goal
                // does; a goal exactly at the worm's Y rejects every candidate.
                boolean validHeight = this.getGoalPos().method_10264() > this.method_23318() && next.method_10264() > this.method_23318() || this.getGoalPos().method_10264() < this.method_23318() && next.method_10264() < this.method_23318();

                if (this.pathTo(next) == HazardType.SAFE && this.pathTo(next, this.getGoalPos()) == HazardType.SAFE && this.validRandomTarget(next) && Utils.distanceXYZ(this.method_24515(), next) > startingRange + 3 && validHeight) {
                    return next;
                }
            }
        }

        return null;
    }

    /**
     * Returns the first random candidate within range 30 that has a safe path, lies more than 3
     * blocks away and is valid; null if none qualifies.
     */
    private class_2338 getSafeTarget() {
        for (class_2338 next : class_2338.method_34848(this.field_5974, 15, this.method_24515(), 30)) {
            if (this.pathTo(next) == HazardType.SAFE && Utils.distanceXYZ(next, this.method_24515()) > 3 && this.validRandomTarget(next)) {
                return next;
            }
        }

        return null;
    }

    /**
     * Outcome of pathTo: HAZARD for a hazard on, under or above the line, FALLING for too many
     * drops, and SAFE otherwise.
     */
    private enum HazardType {
        HAZARD,
        FALLING,
        SAFE;
    }

    /**
     * Stubborn passes true as isHazard's second argument for every block below a sample; strict
     * returns FALLING at the first drop or open sample.
     */
    private HazardType pathToStubborn(class_2338 pos) {
        return this.pathTo(this.method_24515(), pos, false, true);
    }

    private HazardType pathToStrict(class_2338 pos) {
        return this.pathTo(this.method_24515(), pos, true, false);
    }

    private HazardType pathTo(class_2338 pos) {
        return this.pathTo(this.method_24515(), pos, false, false);
    }

    private HazardType pathTo(class_2338 start, class_2338 pos) {
        return this.pathTo(start, pos, false, false);
    }

    private HazardType pathTo(class_2338 start, class_2338 pos, boolean strict, boolean stubborn) {
        // A null start or end, or a worm standing in a hazard block, returns SAFE without
        // sampling.
        if (start == null || pos == null || Utils.isHazard(this.method_36601().method_26204(), true)) {
            return HazardType.SAFE;
        }

        // Samples floor(distance) points from block centre to block centre. For example, start
        // (0,64,0) to (10,64,0) gives density 10 and trailFactor i/9, so samples fall about every
        // 1.1 blocks from x 0.5 to 10.5.
        int density = (int) Utils.distanceXYZ(start, pos);
        int distanceBelowCheck = 10;

        double tx = start.method_10263();
        double ty = start.method_10264();
        double tz = start.method_10260();

        int fallRisks = 0;
        for (int i = 0; i < density; i++) {
            boolean supported = false;

            // With density 1 (a span of one to two blocks) the single sample is the goal itself.
            double trailFactor = density > 1 ? i / (density - 1.0) : 1.0;
            tx = start.method_10263() + 0.5 + ((pos.method_10263() + 0.5) - (start.method_10263() + 0.5)) * trailFactor;
            ty = start.method_10264() + 0.5 + ((pos.method_10264() + 0.5) - (start.method_10264() + 0.5)) * trailFactor;
            tz = start.method_10260() + 0.5 + ((pos.method_10260() + 0.5) - (start.method_10260() + 0.5)) * trailFactor;

            class_2338 test = new class_2338(tx, ty, tz);

            // Scans 10 blocks down from each sample. A hazard there counts only until the first
            // solid block has been checked, with isHazard's second argument true at d 0; a hazard
            // in the block above the sample always counts.
            for (int d = 0; d < distanceBelowCheck; d++) {
                class_2248 block = this.field_6002.method_8320(test.method_10087(d)).method_26204();
                class_2248 upBlock = this.field_6002.method_8320(test.method_10084()).method_26204();

                if ((Utils.isHazard(block, stubborn || d == 0) && !supported) || (Utils.isHazard(upBlock, true))) {
                    // A hazard on the way to a point within 8 blocks raises emergencyHazard for
                    // retreatAndReadjust.
                    if (Utils.distanceXYZ(this.method_24515(), pos) < 8) {
                        this.emergencyHazard = true;
                    }
                    return HazardType.HAZARD;
                }

                if (!Utils.canPassThrough(block)) {
                    supported = true;
                }
            }

            // When pos is more than 3 above start, an open column of 4 blocks below a sample
            // already counts as a drop instead of 10; with the worm's own position as start, the
            // result also records targetOnPillar.
            boolean below = pos.method_10264() > start.method_10264() + 3;
            boolean startIsWormPos = start == this.method_24515();

            if (willFallTooFar(test, below ? 4 : 10) || (Utils.canPassThrough(field_6002.method_8320(test).method_26204()) && strict)) {
                if (startIsWormPos && !strict) {
                    if (below) {
                        this.targetOnPillar = true;
                    } else {
                        this.targetOnPillar = false;
                    }
                }

                // A normal check tolerates 3 drops and fails on the 4th; strict fails on the
                // first.
                if (++fallRisks > 3 || strict) {
                    return HazardType.FALLING;
                }
            }
        }

        return HazardType.SAFE;
    }

    /**
     * True only when all dist blocks from pos downward, pos included, are passable; with dist 4
     * and pos at Y 70 that covers Y 70 to 67.
     */
    private boolean willFallTooFar(class_2338 pos, int dist) {
        for (int i = 0; i < dist; i++) {
            class_2248 block = this.field_6002.method_8320(pos.method_10087(i)).method_26204();
            if (!Utils.canPassThrough(block)) {
                return false;
            }
        }

        return true;
    }

    /**
     * During the hunt, being within 1.7 blocks of the entity counts; otherwise the worm must be
     * within 2 blocks of the current target. The progress counters reset only when no detour is
     * active, so reaching a detour does not count as reaching the goal.
     */
    public boolean reachedCurrentTarget() {
        if (this.pursuingTargetEntity() && Utils.distanceXYZ(this.method_24515(), this.currentFoundTarget.method_24515()) < 1.7) {
            this.pursuitTimeoutTicks = 0;
            this.failuresReachingTarget = 0;
            this.pillarClimbTimeout = 0;
            return true;
        } else {
            if (this.getCurrentTarget() != Utils.effectivelyNull) {
                if (Utils.distanceXYZ(this.method_24515(), this.getCurrentTarget()) <= 2) {
                    if (this.getDetourPos() == Utils.effectivelyNull) {
                        this.pursuitTimeoutTicks = 0;
                        this.failuresReachingTarget = 0;
                        this.pillarClimbTimeout = 0;
                    }

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True only when the hunt aims straight at an entity: phase 3, no detour, a target and a goal
     * set, and the roar over.
     */
    private boolean pursuingTargetEntity() {
        return this.isStage3() && this.getDetourPos() == Utils.effectivelyNull && this.currentFoundTarget != null && this.getGoalPos() != Utils.effectivelyNull && this.getRoarTicks() <= 0;
    }

    /**
     * The detour overrides the goal while set; either one may be the no-position value.
     */
    public class_2338 getCurrentTarget() {
        return this.getDetourPos() == Utils.effectivelyNull ? this.getGoalPos() : this.getDetourPos();
    }

    /**
     * Writes to whichever of the two getCurrentTarget returns, so passing the no-position value
     * while a detour is active cancels only the detour.
     */
    public void setCurrentTarget(class_2338 pos) {
        if (this.getDetourPos() != Utils.effectivelyNull) {
            this.setDetourPos(pos);
        } else {
            this.setGoalPos(pos);
        }
    }

    /**
     * Switches TUNNEL_MODE. A tunnelling worm surfaces once its block is passable, hissing if
     * segment 0's getTunnelTransitionTime() is at least 20. Otherwise, except while shooting, it
     * burrows when there is solid ground ahead or it stands still, provided SHOULD_TUNNEL is set.
     */
    private void handleTunneling() {
        class_2248 front = this.field_6002.method_8320(this.method_24515().method_10093(this.method_5755())).method_26204();
        class_2248 inside = this.field_6002.method_8320(this.method_24515()).method_26204();
        class_2248 down = this.field_6002.method_8320(this.method_24515().method_10074()).method_26204();
        boolean inSpace = Utils.canPassThrough(inside);
        boolean solidSurfaceToBurrowInto = this.solidSurfaceToBurrowInto();
        boolean beenUnderGround = this.segments[0] != null && this.segments[0].getTunnelTransitionTime() >= 20;

        if (this.getTunnelMode()) {
            if (inSpace) {
                this.stopTunnelMode();

                if(beenUnderGround) {
                    this.playHissSoundIfAvailable();
                }
            }
        } else {
            if (this.getShooting()) {
                return;
            }

            boolean stillAndShouldMove = false;

            if(!Utils.isVelocityZero(this)){
                stillAndShouldMove = false;
            } else if(!this.inWalkMode){
                stillAndShouldMove = true;

                if (Utils.isHazard(down, true) || Utils.isHazard(front, true) || Utils.isHazard(inside, true)) {
                    class_2338 escapePos = null;

                    for(int i = 0; i < 15; i++){
                        escapePos = this.getRandomUndergroundTarget(true);

                        if(escapePos != null){
                            break;
                        }
                    }

                    if(escapePos == null){
                        this.setWalkingMode(true);
                    }
                }

                // On the tick walk mode starts, passable-with-damage blocks ahead and inside keep
                // the worm walking instead of tunnelling at once.
                if (Utils.canPassThroughWithDamagingMaterials(front) && Utils.canPassThroughWithDamagingMaterials(inside) && this.inWalkMode){
                    stillAndShouldMove = false;
                }
            }

            // Starting to tunnel always leaves walk mode.
            if ((solidSurfaceToBurrowInto || stillAndShouldMove) && this.getShouldTunnel()) {
                if (this.inWalkMode) {
                    this.setWalkingMode(false);
                }

                if (this.field_6002.field_9236) {
                    class_243 vec = new class_243(this.method_24515().method_10263() + 0.5, this.method_24515().method_10264() + 0.5, this.method_24515().method_10260() + 0.5).method_1031(field_5974.method_43057() / 2f * (field_5974.method_43056() ? -1 : 1),
                            field_5974.method_43057() / 2f * (field_5974.method_43056() ? -1 : 1),
                            field_5974.method_43057() / 2f * (field_5974.method_43056() ? -1 : 1));

                    this.field_6002.method_8466(new class_2388(class_2398.field_11217, class_2246.field_28108.method_9564()), true, vec.field_1352, vec.field_1351, vec.field_1350, field_5974.method_43057() / 3f,
                            field_5974.method_43057() / 3f, field_5974.method_43057() / 3f);
                }

                this.startTunnelMode();
            }
        }
    }

    /**
     * Solid ahead means the block in front and the blocks above and below it are solid, or, while
     * hunting, just the front block when field_6014 equals the current X or field_5969 the current
     * Z. Solid below means the block ahead and below is solid and the target lies more than 1
     * below, or walk mode is on. Walk mode also needs a safe path 5 ahead, or 2 ahead and 5 down.
     */
    private boolean solidSurfaceToBurrowInto() {
        class_2248 front = this.field_6002.method_8320(this.method_24515().method_10093(this.method_5755())).method_26204();
        class_2248 frontUp = this.field_6002.method_8320(this.method_24515().method_10093(this.method_5755()).method_10084()).method_26204();
        class_2248 frontDown = this.field_6002.method_8320(this.method_24515().method_10093(this.method_5755()).method_10074()).method_26204();
        boolean frontSolids = !Utils.canPassThroughWithDamagingMaterials(front) && !Utils.canPassThroughWithDamagingMaterials(frontUp) && !Utils.canPassThroughWithDamagingMaterials(frontDown)
                || !Utils.canPassThroughWithDamagingMaterials(front) && (this.isStage3() && (this.field_6014 == this.method_23317() || this.field_5969 == this.method_23321()));
        boolean belowSolids = !Utils.canPassThroughWithDamagingMaterials(frontDown) && ((this.getCurrentTarget() != Utils.effectivelyNull && this.getCurrentTarget().method_10264() < this.method_23318() - 1) || (this.inWalkMode));

        if (this.inWalkMode) {
            if (frontSolids) {
                if (this.pathTo(this.method_24515().method_10079(this.method_5735(), 5)) == HazardType.SAFE) {
                    return true;
                }
            } else if (belowSolids) {
                if (this.pathTo(this.method_24515().method_10079(this.method_5735(), 2).method_10087(5)) == HazardType.SAFE) {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return frontSolids || belowSolids;
        }

        return false;
    }

    /**
     * TUNNEL_MODE is written, and readjusting cleared, only on the server; field_5960 is set on
     * both sides.
     */
    private void startTunnelMode() {
        this.field_5960 = true;

        if (!this.field_6002.field_9236) {
            this.setTunnelMode(true);
            this.resetSpeedsToDefault();
        }
    }

    private void stopTunnelMode() {
        if(!this.getPillarClimb()) {
            this.field_5960 = false;
        }

        if (!this.field_6002.field_9236) {
            this.setTunnelMode(false);
            this.resetSpeedsToDefault();
        }
    }

    /**
     * Returns false for null, and also while velocity is zero, so a stuck worm is treated as
     * unable to see its target.
     */
    public boolean canSeeAndNotStuck(class_2338 pos) {
        if (pos != null) {
            return Utils.canSeePos(this, pos) && !Utils.isVelocityZero(this);
        }

        return false;
    }

    /**
     * Passes realYaw through Utils.wrapAngleAround against method_5791(), then closes 60% of the
     * remaining gap each tick: from 0 toward 100 it goes 60, 84, 93.6.
     */
    private void updateAngles() {
        this.realYaw = Utils.wrapAngleAround(realYaw, this.method_5791());

        this.prevRealYaw = realYaw;
        this.prevRealYaw = Utils.wrapAngleAround(prevRealYaw, realYaw);

        this.realYaw += (this.method_5791() - this.realYaw) * 0.6f;
    }

    /**
     * Brightness ramps up by 0.05 plus 0.03 per vibration felt (0.2 in the hunt) to 1, plays a
     * beat and ramps down, then rests for 60 minus 10 ticks per vibration (0 in the hunt). With 2
     * vibrations: a step of 0.11, 10 ticks up and 40 ticks of rest.
     */
    private void updateHeart() {
        if (this.heartRestTicks > 0) {
            this.heartRestTicks--;
        } else {
            float curHeartBrightness = this.getHeartBrightness();

            if (curHeartBrightness >= 1.0f) {
                Utils.playSound(null, this.field_6002, this.method_24515(), class_3417.field_38068, class_3419.field_15251, 1.0F, 0.8f + (field_5974.method_43057() / 3f));
                this.heartBeat = true;
            }

            float inc = 0.05f;

            for (int i = 0; i < this.gameEventHandler.method_43152().getVibrationsFelt(); i++) {
                inc += 0.03f;
            }

            if (this.isStage3()) {
                inc = 0.2f;
            }

            float increment = this.heartBeat ? -inc : inc;

            curHeartBrightness += increment;
            this.setHeartBrightness(class_3532.method_15363(curHeartBrightness, 0, 1f));

            this.heartRest = this.getHeartBrightness() <= 0f;

            if (heartRest) {
                int rest = 60;

                for (int i = 0; i < this.gameEventHandler.method_43152().getVibrationsFelt(); i++) {
                    rest -= 10;
                }

                if (this.isStage3()) {
                    rest = 0;
                }

                this.heartRestTicks = class_3532.method_15340(rest, 0, 60);
                this.heartBeat = false;

                this.setHeartBrightness(0f);
            }
        }
    }

    /**
     * Interpolates by tick between the previous and current pitch; the previous value is captured
     * at the start of method_5773.
     */
    public float getMandiblePitch(float tick) {
        return class_3532.method_16439(tick, this.getPrevMandiblePitch(), getMandiblePitch());
    }

    /**
     * Counts down biteCooldown, and starts a bite when pursuing a reached target with no cooldown,
     * roar, grab or shot. It moves MANDIBLE_PITCH toward its goal by 20 degrees per tick during a
     * bite and 3 otherwise, snapping to the goal when the next step would pass it.
     */
    private void handleMandibles() {
        if (this.biteCooldown > 0) {
            this.biteCooldown--;
        }

        if (this.pursuingTargetEntity() && this.reachedCurrentTarget() && this.biteCooldown == 0 && !this.bite && this.getRoarTicks() <= 0 && !this.grabbedCurrentFoundTarget && !this.getShooting()) {
            this.bite = true;

            // A grab needs a target that is not already riding, shouldGrab, a 1 in 5 roll and
            // WormConfig.worms_grab.
            if(!this.currentFoundTarget.method_5765() && this.shouldGrab && this.field_5974.method_43048(5) == 0 && WormConfig.worms_grab) {
                this.grabbedCurrentFoundTarget = true;
                Utils.playSound(null, this.field_6002, this.method_24515(), SculkWorm.WORM_GRAB, class_3419.field_15245, 1.0F,  0.8f + (field_5974.method_43057() / 3f));
            }
        }

        if (this.bite) {
            // The second half of a bite aims at 1.3 radians, about 74.5 degrees; the first half
            // aims at getMandibleGoal.
            float goal = (float) (this.bitten ? Math.toDegrees(1.3f) : this.getMandibleGoal());
            float pitchStep = 20;

            boolean greater = this.getMandiblePitch() > goal;
            boolean lesser = this.getMandiblePitch() < goal;
            float inc = pitchStep * (greater ? -1 : 1);

            if (this.bitten) {
                if (this.getMandiblePitch() != goal) {
                    if (greater && this.getMandiblePitch() + inc <= goal) {
                        this.setMandiblePitch(goal);
                    } else if (lesser && this.getMandiblePitch() + inc >= goal) {
                        this.setMandiblePitch(goal);
                    } else {
                        this.setMandiblePitch(this.getMandiblePitch() + inc);
                    }
                } else {
                    // The bite ends once the mandibles reach the 1.3-radian position, then waits
                    // 30 ticks in walk mode or 40 otherwise.
                    this.biteCooldown = this.inWalkMode ? 30 : 40;
                    this.bitten = false;
                    this.bite = false;
                }
            } else {
                if (this.getMandiblePitch() != goal) {
                    if (greater && this.getMandiblePitch() + inc <= goal) {
                        this.setMandiblePitch(goal);
                    } else if (lesser && this.getMandiblePitch() + inc >= goal) {
                        this.setMandiblePitch(goal);
                    } else {
                        this.setMandiblePitch(this.getMandiblePitch() + inc);
                    }
                } else {
                    // On reaching the goal the hit lands through method_6121; a player for whom
                    // method_6039 holds gets method_7284(true), and the target's method_6015 is
                    // set to this worm.
                    if (currentFoundTarget != null) {
                        this.method_6121(currentFoundTarget);

                        if(currentFoundTarget instanceof class_1657){
                            if(((class_1657) currentFoundTarget).method_6039()){
                                ((class_1657) currentFoundTarget).method_7284(true);
                            }
                        }

                        if(currentFoundTarget.method_6065() != this){
                            currentFoundTarget.method_6015(this);
                        }
                    }

                    this.bitten = true;
                }
            }
        } else {
            float goal = this.getMandibleGoal();
            float pitchStep = 3;
            boolean greater = this.getMandiblePitch() > goal;
            boolean lesser = this.getMandiblePitch() < goal;
            float inc = pitchStep * (greater ? -1 : 1);

            if (this.getMandiblePitch() != goal) {
                if (greater && this.getMandiblePitch() + inc <= goal) {
                    this.setMandiblePitch(goal);
                } else if (lesser && this.getMandiblePitch() + inc >= goal) {
                    this.setMandiblePitch(goal);
                } else {
                    this.setMandiblePitch(this.getMandiblePitch() + inc);
                }
            }
        }
    }

    /**
     * Goal pitch in degrees: about 2.6 (0.045 rad) while roaring or shooting; about 34.4 (0.6 rad)
     * while a sound runs, or when hunting within 5 blocks of a visible goal; about 63 (1.1 rad)
     * inside a block it cannot pass through; otherwise about 74.5 (1.3 rad).
     */
    private float getMandibleGoal() {
        float goal = 0f;

        if (this.getRoarTicks() > 0 || this.getShooting()) {
            goal = (float) Math.toDegrees(0.045f);
        } else {
            if (this.getSoundTicks() > 0) {
                goal = (float) Math.toDegrees(0.6f);
            } else if(this.isStage3()){
                if(!Utils.canPassThrough(this.method_36601().method_26204())){
                    goal = (float) Math.toDegrees(1.1f);
                } else if(this.getGoalPos() != Utils.effectivelyNull && Utils.canSeePos(this, this.getGoalPos()) && Utils.distanceXYZ(this.method_24515(), this.getGoalPos()) < 5){
                    goal = (float) Math.toDegrees(0.6f);
                } else {
                    goal = (float) Math.toDegrees(1.3f);
                }
            } else {
                if(!Utils.canPassThrough(this.method_36601().method_26204())){
                    goal = (float)Math.toDegrees(1.1f);
                }else {
                    goal = (float)Math.toDegrees(1.3f);
                }
            }
        }

        return goal;
    }

    public float headRoll = 0f, prevHeadRoll = 0f;

    /**
     * Adds 15 per tick while roaring, 8 while tunnelling, 5 when more than 10 sound ticks remain
     * and 3 for fewer; above 129600 it resets to 0 and adds nothing that tick.
     */
    public void updateHeadRoll() {
        this.prevHeadRoll = this.headRoll;
        float r = 0f;

        if (this.headRoll > 129600) {
            this.headRoll = 0;
        } else {
            r = this.getRoarTicks() > 0 ?
                    15 :
                    (this.getTunnelMode()) ?
                            8 :
                            (this.getSoundTicks() > 10) ?
                                    5 :
                                    (this.getSoundTicks() > 0) ?
                                            3 : 0;
        }

        this.headRoll += r;
    }

    public float getHeadRoll(float tickDelta) {
        return class_3532.method_16439(tickDelta, this.prevHeadRoll, this.headRoll);
    }

    /**
     * Pulls each segment after its leader (the head for index 0). The target point lies
     * distanceForSeg(i) from the leader along the normalised leader-to-segment direction, bent
     * toward a point behind the leader's yaw plus the swing. Segments not tunnelling are
     * teleported or pushed, and tunnelling ones are placed directly; the loop stops at the first
     * null entry.
     */
    private void tickSegments() {
        float diminishY = 1f;
        int intensityOfSwing = 10;
        int speedOfSwing = 1;

        // The offset moves 1 per tick and flips once beyond ±10, so it swings between -11 and 11,
        // with a full cycle taking 44 ticks.
        this.bodyOffset += bodySwingBack ? speedOfSwing : -speedOfSwing;

        if (this.bodyOffset > intensityOfSwing || this.bodyOffset < -intensityOfSwing) {
            this.bodySwingBack = !this.bodySwingBack;
        }

        for (int i = 0; i < getMaxSegments(); i++) {
            if (this.segments[i] == null) {
                return;
            }

            class_2248 front = this.field_6002.method_8320(segments[i].method_24515().method_10093(this.method_5755())).method_26204();
            class_2248 frontUp = this.field_6002.method_8320(segments[i].method_24515().method_10093(this.method_5755()).method_10084()).method_26204();
            class_2248 frontDown = this.field_6002.method_8320(segments[i].method_24515().method_10093(this.method_5755()).method_10074()).method_26204();

            boolean solidSurfaceToBurrowInto = !Utils.canPassThrough(front) && !Utils.canPassThrough(frontUp) && !Utils.canPassThrough(frontDown);

            // A segment enters tunnel mode only when the head tunnels and the segment's own front
            // column is solid; once in, it is told to leave when possible after the head leaves
            // tunnel mode.
            if (!this.segments[i].getTunnelMode()) {
                this.segments[i].setTunnelMode(this.getTunnelMode() && solidSurfaceToBurrowInto);
            } else {
                this.segments[i].exitTunnelWhenPossible = !this.getTunnelMode();
            }

            class_1314 leader = i == 0 ? this : this.segments[i - 1];

            double followX = leader.method_23317();
            double followY = leader.method_23318();
            double followZ = leader.method_23321();

            float pitchThreshold = 10f;
            // Steep tunnelling shifts the follow height by pitch/50, capped at ±1.8. diminishY
            // lives outside the loop, so the divisor grows 2.7, 4.4, 6.1 for each affected
            // segment; pitch 45 moves the first one by 0.9/2.7 ≈ 0.33.
            if (this.getTunnelMode() && (this.method_36455() > pitchThreshold || this.method_36455() < -pitchThreshold)) {
                diminishY +=1.7;

                float pitchYOffset = this.method_36455() / 50f;
                pitchYOffset = class_3532.method_15363(pitchYOffset, -1.8f, 1.8f);

                followY += pitchYOffset/diminishY;
            }

            float shootingSwing = this.rightTailSwing ? 30 + segments[i].getSegmentNum() : -30 - segments[i].getSegmentNum();
            // The angle in radians points behind the leader (yaw + 180). The weight align is 0.55
            // for segment 0, 0.3 for segment 1 and 0.1 for segment 9, and shooting multiplies the
            // bend by 10.
            float angle = (leader.method_36454() + (this.getShooting() ? shootingSwing : this.getTunnelMode() ? 0 : this.bodyOffset) + 180) * 3.141593F / 180f;
            double align = 0.05 + (1.0 / (float) (i + 1)) * 0.5;

            double straightX = -class_3532.method_15374(angle) * align * (this.getShooting() ? 10 : 1);
            double straightZ = class_3532.method_15362(angle) * align * (this.getShooting() ? 10 : 1);

            class_243 dif = new class_243(segments[i].method_23317() - followX, segments[i].method_23318() - followY, segments[i].method_23321() - followZ);
            dif = dif.method_1029();
            dif = dif.method_1031(straightX, 0, straightZ);
            dif = dif.method_1029();

            double s = this.distanceForSeg(i);
            double destX = followX + s * dif.field_1352;
            double destY = followY + s * dif.field_1351;
            double destZ = followZ + s * dif.field_1350;

            if (!segments[i].getTunnelMode() && !this.getShooting()) {
                // Teleports the segment when it lags more than 3.2 blocks or
                // sits in open space. Inside solid blocks it is pushed instead, at 0.2 per axis
                // and 0.1 vertically.
                if(segments[i].method_5739(leader) > 3.2 || Utils.canPassThrough(this.field_6002.method_8320(segments[i].method_24515()).method_26204()) || Utils.canPassThrough(this.field_6002.method_8320(segments[i].method_24515().method_10084()).method_26204())){
                    segments[i].field_5960 = false;
                    segments[i].method_30634(destX, destY, destZ);
                } else {
                    double speedX = 0;
                    double speedZ = 0;
                    double speedY = 0;

                    segments[i].field_5960 = true;
                    double pushPower = 0.2;

                    if (followX > segments[i].method_23317()) {
                        speedX = pushPower;
                    } else if (followX < segments[i].method_23317()) {
                        speedX = -pushPower;
                    }

                    if (followZ > segments[i].method_23321()) {
                        speedZ = pushPower;
                    } else if (followZ < segments[i].method_23321()) {
                        speedZ = -pushPower;
                    }

                    if (followY > segments[i].method_23318()) {
                        speedY = pushPower/2;
                    } else if (followY < segments[i].method_23318()) {
                        speedY = -pushPower/2;
                    }
                    segments[i].method_18800(speedX, speedY, speedZ);
                }
            } else {
                segments[i].method_30634(destX, destY, destZ);
            }

            // Segments face their leader; segment 0 looks at a point 1 above the head, and the
            // others look at their leader.
            segments[i].method_5951(leader, 90f, 90f);

            if (i == 0) {
                segments[i].method_5988().method_6230(leader.method_23317(), leader.method_23318() + 1, leader.method_23321(), 90, 90);
            } else {
                segments[i].method_5988().method_6226(leader, 90, 90);
            }
        }
    }

    /**
     * 1.32 blocks for segments 0 and 1. From segment 2 on, each preceding segment subtracts 0.008,
     * and from segment 6 a further 0.03, e.g. 1.304 for segment 2, 1.092 for 6 and 0.978 for 9.
     */
    private float distanceForSeg(int i) {
        float dis = 1.32f;

        for(int o = 0; o < i; o++){
            if(i > 1){
                dis -= 0.008f;

                if(i >= 6){
                    dis -= 0.03f;
                }
            }
        }

        return dis;
    }

    /**
     * A one-block step: the block ahead is solid, while the blocks above the worm and above the
     * block ahead are passable.
     */
    private boolean notTooSteepToClimb() {
        class_2350 curDir = this.method_5755();
        class_2338 facePos = this.method_24515().method_10093(curDir);

        return Utils.canPassThrough(this.field_6002.method_8320(this.method_24515().method_10086(1)).method_26204())
                && Utils.canPassThrough(this.field_6002.method_8320(facePos.method_10086(1)).method_26204())
                && !Utils.canPassThrough(this.field_6002.method_8320(facePos).method_26204());
    }

    /**
     * Sensor interface: removal, the sculk flag and the head's block position; handleMisc reads
     * blockPosReference from each segment in the same way.
     */
    @Override
    public boolean removalReference() {
        return this.method_31481();
    }

    @Override
    public void activateSculk() {
        if (!this.sculkActive) {
            this.sculkActive = true;
        }
    }

    @Override
    public void deactivateSculk() {
        if (this.sculkActive) {
            this.sculkActive = false;
        }
    }

    @Override
    public boolean sculkActive() {
        return this.sculkActive;
    }

    @Override
    public class_2338 blockPosReference() {
        return this.method_24515();
    }

    public boolean isStage3() {
        return investigatingPhase == 3;
    }

    /**
     * After the base handling, 5 SCULK_MUCUS drop at the current target's position, or the worm's
     * own, when class_1928.field_19391 is on, and the tied sludge block entity is informed through
     * killWorm.
     */
    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);

        if (this.field_6002.method_8450().method_8355(class_1928.field_19391)) {
            class_1542 item = new class_1542(class_1299.field_6052, this.field_6002);
            item.method_5725(this.currentFoundTarget != null ? this.currentFoundTarget.method_24515() : this.method_24515(), 0, 0);
            item.method_18800(field_5974.method_43057() / 4F * (field_5974.method_43056() ? -1 : 1), field_5974.method_43057() / 5f, field_5974.method_43057() / 4F * (field_5974.method_43056() ? -1 : 1));
            item.method_6979(new class_1799(SculkWorm.SCULK_MUCUS, 5));
            this.field_6002.method_8649(item);
        }

        if(this.sludgePos != null){
            class_2586 be = this.field_6002.method_8321(this.sludgePos);

            if(be instanceof SculkSludgeBlockEntity){
                ((SculkSludgeBlockEntity)be).killWorm();
            }
        }
    }

    /**
     * Clears the sludge's worm-out flag and, on the server, passes false to method_12124 for the
     * chunk at method_31476() and for the one holding field_6014, field_6036, field_5969.
     */
    public void method_36209() {
        if(this.sludgePos != null){
            class_2586 be = this.field_6002.method_8321(this.sludgePos);

            if(be instanceof SculkSludgeBlockEntity){
                ((SculkSludgeBlockEntity) be).setWormOut(false);
            }
        }

        if (!this.field_6002.field_9236) {
            this.field_6002.method_8398().method_12124(this.method_31476(), false);
            this.field_6002.method_8398().method_12124(new class_1923(new class_2338(this.field_6014, this.field_6036, this.field_5969)), false);
        }
    }

    @Override
    public boolean method_5643(class_1282 src, float amount) {
        // The three listed sources are ignored entirely and return false.
        if (src != class_1282.field_5868) {
            if (src != class_1282.field_5855) {
                if (src != class_1282.field_5844) {

                    // While a grabbed target is carried, a hit that would leave health at 0 or
                    // below is forwarded with 0 damage.
                    if (this.grabbedCurrentFoundTarget && this.method_6032() - amount <= 0) {
                        return super.method_5643(src, 0f);
                    }

                    // A living attacker that is not an ISculkSensor, and for which
                    // Utils.inInvalidMode is false, becomes a target on the server; during a hunt
                    // it may also draw a tendril (1 in 6) and shift
                    // consecutiveDamageByOtherEntities.
                    if (src.method_5529() != null && src.method_5529() instanceof class_1309 && !(src.method_5529() instanceof ISculkSensor)) {
                        if (!Utils.inInvalidMode(src.method_5529())) {
                            if (!this.field_6002.field_9236 && !this.targetedEntities.contains((class_1309)src.method_5529())) {
                                this.targetedEntities.add((class_1309)src.method_5529());
                            }

                            if (this.currentFoundTarget != null && !this.grabbedCurrentFoundTarget) {
                                if (this.field_5974.method_43048(6) == 0) {
                                    tendrilManager.createTendril((class_1309)src.method_5529(), true);
                                }

                                if (this.currentFoundTarget != src.method_5529()) {
                                    consecutiveDamageByOtherEntities++;
                                } else {
                                    consecutiveDamageByOtherEntities--;
                                }

                                if (this.consecutiveDamageByOtherEntities > 5) {
                                    this.retarget = true;
                                    this.consecutiveDamageByOtherEntities = 0;
                                }
                            }

                            // The attacker's method_6015 is pointed at this worm.
                            if (src.method_5529() != this) {
                                ((class_1309)src.method_5529()).method_6015(this);
                            }
                        }
                    }

                    // Each segment gets the same source with bodyDamage set around the call; it
                    // receives the full amount only when method_29504() holds, otherwise 0, and
                    // copies method_20802().
                    if (this.segments != null) {
                        for (SculkWormSegmentEntity seg : segments) {
                            if (seg != null) {

                                float dmg = this.method_29504() ? amount : 0f;

                                seg.bodyDamage = true;

                                if (src == class_1282.field_5868) {
                                    src = class_1282.field_5869;
                                }

                                seg.method_5643(src, dmg);
                                seg.method_20803(this.method_20802());
                                seg.bodyDamage = false;
                            }
                        }
                    }

                    return super.method_5643(src, amount);
                }
            }
        }

        return false;
    }

    /**
     * Plays the hiss during the hunt and the live sound otherwise through Utils.playSound, but
     * only when no SOUND_TICKS are running, and returns null.
     */
    protected class_3414 method_5994() {

        if(this.getSoundTicks() <= 0) {
            Utils.playSound(this, this.field_6002, this.method_24515(), this.isStage3() ? SculkWorm.WORM_HISS : SculkWorm.WORM_LIVE, class_3419.field_15251, 1.0F,  1.0f + (field_5974.method_43057() / 3f));
        }

        return null;
    }

    protected class_3414 method_6011(class_1282 source) {
        Utils.playSound(this, this.field_6002, this.method_24515(), SculkWorm.WORM_HURT, class_3419.field_15251, 0.7F,  0.9f + (field_5974.method_43057() / 3f));
        return null;
    }

    protected class_3414 method_6002() {
        return SculkWorm.WORM_ROAR;
    }

    /**
     * Plays a step sound unless method_15797 holds for the block material.
     */
    protected void method_5712(class_2338 pos, class_2680 state) {
        if (!state.method_26207().method_15797()) {
            this.method_5783(SculkWorm.WORM_STEP, 0.7F, 0.4F + (field_5974.method_43057() / 5f));
        }
    }

    /**
     * The growl only plays when no sound is active and reserves 40 to 49 SOUND_TICKS, which also
     * set the mandible goal and head roll; the server plays it at volume 3.
     */
    private void playTenseSoundIfAvailable() {
        if(this.getSoundTicks() == 0) {
            class_3414 event = SculkWorm.WORM_GROWL;

            this.setSoundTicks(40 + field_5974.method_43048(10));

            if (!this.field_6002.field_9236) {
                ((class_3218) this.field_6002).method_43129(null, this, event, class_3419.field_15251, 3f, 0.6f + (field_5974.method_43057() / 3f));
            }
        }
    }

    /**
     * Unlike the growl, the hiss leaves SOUND_TICKS untouched.
     */
    private void playHissSoundIfAvailable() {
        if(this.getSoundTicks() == 0) {
            class_3414 event = SculkWorm.WORM_HISS;

            if (!this.field_6002.field_9236) {
                ((class_3218) this.field_6002).method_43129(null, this, event, class_3419.field_15251, 1f, 1.0f + (field_5974.method_43057() / 3f));
            }
        }
    }

    /**
     * The roar always plays, at volume 4, and reserves 60 to 64 SOUND_TICKS.
     */
    private void playRoarSound() {
        class_3414 event = SculkWorm.WORM_ROAR;

        this.setSoundTicks(60 + field_5974.method_43048(5));

        if (!field_6002.field_9236) {
            ((class_3218) field_6002).method_43129(null, this, event, class_3419.field_15251, 4f, 0.8f + (field_5974.method_43057() / 2f));
        }
    }

    /**
     * Every 9th game tick while tunnelling and moving; it is played at the goal position, not the
     * worm's.
     */
    private void handleTunnelingSounds() {
        if (this.field_6002.method_8510() % 9 == 0 && this.getTunnelMode() && !Utils.isVelocityZero(this)) {
            Utils.playSound(this, this.field_6002, this.getGoalPos(), SculkWorm.WORM_TUNNEL, class_3419.field_15245, 0.9f, 1.2f + (field_5974.method_43057() / 3f));
        }
    }

    /**
     * The overrides from here to method_6094 return constants or have empty bodies, apart from the
     * two that defer to method_17326.
     */
    public boolean method_5931(class_1657 player) {
        return false;
    }

    protected boolean method_5860(class_1297 entity) {
        return false;
    }

    public boolean method_5873(class_1297 entity, boolean force) {
        return false;
    }

    public void method_5842() {}

    public boolean method_33189() {
        return true;
    }

    protected void method_5746() {}

    public void method_5790() {}

    protected boolean method_5876() {
        return false;
    }

    /**
     * Both follow method_17326, which holds while method_16914() is true or any player is within
     * Utils.worm_range.
     */
    public boolean method_5947() {
        return this.method_17326();
    }

    public boolean method_31747() {
        return this.method_17326();
    }

    public boolean method_5799() {
        return false;
    }

    public boolean method_6094() {
        return true;
    }

    /**
     * Collision can add a target one time in five, but only a living, unremoved entity that is
     * neither class_7260 nor ISculkSensor. invalidTargetStatus rejects any non-player, non-pet
     * entity unless it is already currentFoundTarget.
     */
    public void method_5697(class_1297 entity) {
        if (entity instanceof class_1309) {
            if (!(entity instanceof ISculkSensor)
                    && !(entity instanceof class_7260)
                    ) {
                if (this.field_5974.method_43048(5) == 0 && !this.targetedEntities.contains(entity) && !this.invalidTargetStatus((class_1309)entity) && !entity.method_31481() && !((class_1309)entity).method_29504()) {
                    this.targetedEntities.add((class_1309)entity);
                }

            }
        }
    }

    public void method_6043() {}

    public boolean method_17326() {
        class_1657 player = this.getClosestPlayerInRange();
        return this.method_16914() || player != null;
    }

    protected boolean method_5776() {
        return false;
    }

    /**
     * Compares the squared distance with worm_range squared, so no square root is taken.
     */
    public boolean method_5974(double distanceSquared) {
        double dist = Utils.worm_range;
        return distanceSquared > dist * dist;
    }

    /**
     * null becomes the no-position value, and any new goal restarts currentTargetTicks.
     */
    public void setGoalPos(class_2338 pos) {
        if (pos == null) {
            pos = Utils.effectivelyNull;
        }

        this.currentTargetTicks = 0;
        this.method_5841().method_12778(GOAL_POS, pos);
    }

    public class_2338 getGoalPos() {
        return this.method_5841().method_12789(GOAL_POS);
    }

    /**
     * While SHOOTING holds, every detour is replaced by the no-position value, so a shooting worm
     * always aims at its goal.
     */
    public void setDetourPos(class_2338 pos) {
        if (pos == null || this.getShooting()) {
            pos = Utils.effectivelyNull;
        }

        this.currentTargetTicks = 0;
        this.method_5841().method_12778(DETOUR_POS, pos);
    }

    public class_2338 getDetourPos() {
        return this.method_5841().method_12789(DETOUR_POS);
    }

    /**
     * The remaining accessors read and write the keys registered in method_5693 through
     * method_5841().
     */
    public void setTunnelMode(boolean b) {
        this.method_5841().method_12778(TUNNEL_MODE, b);
    }

    public boolean getTunnelMode() {
        return this.method_5841().method_12789(TUNNEL_MODE);
    }

    public void setShouldTunnel(boolean b) {
        this.method_5841().method_12778(SHOULD_TUNNEL, b);
    }

    public boolean getShouldTunnel() {
        return this.method_5841().method_12789(SHOULD_TUNNEL);
    }

    public void setHeartBrightness(float f) {
        this.method_5841().method_12778(HEART_BRIGHTNESS, f);
    }

    public float getHeartBrightness() {
        return this.method_5841().method_12789(HEART_BRIGHTNESS);
    }

    public void setSculkBrightness(float f) {
        this.method_5841().method_12778(SCULK_BRIGHTNESS, f);
    }

    public float getSculkBrightness() {
        return this.method_5841().method_12789(SCULK_BRIGHTNESS);
    }

    public void setRoarTicks(int i) {
        this.method_5841().method_12778(ROAR_TICKS, i);
    }

    public int getRoarTicks() {
        return this.method_5841().method_12789(ROAR_TICKS);
    }

    public WormListener getSculkListener() {
        return this.gameEventHandler.method_43152();
    }

    public void setMandiblePitch(float f) {
        this.method_5841().method_12778(MANDIBLE_PITCH, f);
    }

    public float getMandiblePitch() {
        return this.method_5841().method_12789(MANDIBLE_PITCH);
    }

    public void setPrevMandiblePitch(float f) {
        this.method_5841().method_12778(PREV_MANDIBLE_PITCH, f);
    }

    public float getPrevMandiblePitch() {
        return this.method_5841().method_12789(PREV_MANDIBLE_PITCH);
    }

    public void setSoundTicks(int i) {
        this.method_5841().method_12778(SOUND_TICKS, i);
    }

    public int getSoundTicks() {
        return this.method_5841().method_12789(SOUND_TICKS);
    }

    public void setPillarClimb(boolean b) {
        this.method_5841().method_12778(PILLAR, b);
    }

    public boolean getPillarClimb() {
        return this.method_5841().method_12789(PILLAR);
    }

    public void setMaxSegments(int i) {
        this.method_5841().method_12778(MAX_SEGMENTS, i);
    }

    public int getMaxSegments() {
        return this.method_5841().method_12789(MAX_SEGMENTS);
    }

    public void setSpawned(boolean b){
        this.method_5841().method_12778(SPAWNED, b);
    }

    public boolean isSpawned() {
        return this.method_5841().method_12789(SPAWNED);
    }

    /**
     * Awoken means an awoken position other than null or the no-position value; it lowers
     * maxIdealY to 60.
     */
    public boolean isAwoken(){
        return this.getAwokenPos() != Utils.effectivelyNull && this.getAwokenPos() != null;
    }

    public void setAwokenPos(class_2338 pos) {
        if (pos == null) {
            pos = Utils.effectivelyNull;
        }

        this.method_5841().method_12778(AWOKEN_POS, pos);
    }

    public class_2338 getAwokenPos() {
        return this.method_5841().method_12789(AWOKEN_POS);
    }

    public void setShooting(boolean b){
        this.method_5841().method_12778(SHOOTING, b);
    }

    public boolean getShooting() {
        return this.method_5841().method_12789(SHOOTING);
    }

    /**
     * Hands the listener wrapper to the callback only on a class_3218 world.
     */
    public void method_42147(BiConsumer<class_5715<?>, class_3218> callback) {
        class_1937 world = this.field_6002;
        if (world instanceof class_3218) {
            class_3218 serverWorld = (class_3218)world;
            callback.accept(this.gameEventHandler, serverWorld);
        }
    }

    /**
     * On the server it saves the steering flags, the current target's type string for the restore
     * in serverTick, the segment count and the awoken position, and marks the sludge's worm as
     * out. Phase, bite cooldown and positions are written on both sides.
     */
    public class_2487 method_5647(class_2487 nbt) {
        if(!this.field_6002.field_9236) {
            nbt.method_10556("should_tunnel", this.getShouldTunnel());
            nbt.method_10569("roar_ticks", this.getRoarTicks());
            nbt.method_10556("walk_mode", this.inWalkMode);
            nbt.method_10569("pursuit_ticks", this.pursuitTimeoutTicks);
            nbt.method_10556("grabbed_target", this.grabbedCurrentFoundTarget);
            nbt.method_10556("hasTarget", this.currentFoundTarget != null);
            nbt.method_10582("previousTargetType", this.currentFoundTarget != null ? this.currentFoundTarget.method_5864().toString() : "none");
            nbt.method_10569("max_segments", this.getMaxSegments());

            nbt.method_10569("awoken_posX", this.getAwokenPos().method_10263());
            nbt.method_10569("awoken_posY", this.getAwokenPos().method_10264());
            nbt.method_10569("awoken_posZ", this.getAwokenPos().method_10260());

            if(this.sludgePos != null){
                class_2586 be = this.field_6002.method_8321(this.sludgePos);

                if(be instanceof SculkSludgeBlockEntity){
                    ((SculkSludgeBlockEntity) be).setWormOut(true);
                }
            }
        }

        nbt.method_10569("investigation_stage", this.investigatingPhase);
        nbt.method_10569("bite_cooldown", this.biteCooldown);

        writeTargetsNBT(nbt);

        return super.method_5647(nbt);
    }

    /**
     * Loading drops any grab, tunnel and pillar state and restores the flags, targets and
     * sludgePos before flagging the sludge. It zeroes field_6012, so the checks on it in
     * serverTick (over 5 and over 20) count from loading.
     */
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        if (!this.field_6002.field_9236) {
            this.grabbedCurrentFoundTarget = false;
            this.grabbedTicks = 0;
            this.setTunnelMode(false);
            this.setPillarClimb(false);
            this.setShouldTunnel(nbt.method_10577("should_tunnel"));
            this.setRoarTicks(nbt.method_10550("roar_ticks"));

            this.inWalkMode = nbt.method_10577("walk_mode");
            this.pursuitTimeoutTicks = nbt.method_10550("pursuit_ticks");

            this.readTargetsNBT(nbt);
            this.hadTargetInLastSession = nbt.method_10577("hasTarget");
            this.previousTargetType = nbt.method_10558("previousTargetType");
            this.setMaxSegments(nbt.method_10550("max_segments"));
            this.setAwokenPos(new class_2338(nbt.method_10550("awoken_posX"), nbt.method_10550("awoken_posY"), nbt.method_10550("awoken_posZ")));

            if(this.sludgePos != null){
                class_2586 be = this.field_6002.method_8321(this.sludgePos);

                if(be instanceof SculkSludgeBlockEntity){
                    ((SculkSludgeBlockEntity) be).setWormOut(true);
                }
            }
        }

        this.failuresReachingTarget = 0;
        this.spitOutPos = null;
        this.investigatingPhase = nbt.method_10550("investigation_stage");
        this.biteCooldown = nbt.method_10550("bite_cooldown");
        this.field_6012 = 0;
    }

    /**
     * Goal and detour are always written, even when they hold the no-position value; sludge
     * coordinates are written only when sludgePos is set.
     */
    private void writeTargetsNBT(class_2487 nbt) {
        nbt.method_10569("goalX", this.getGoalPos().method_10263());
        nbt.method_10569("goalY", this.getGoalPos().method_10264());
        nbt.method_10569("goalZ", this.getGoalPos().method_10260());
        nbt.method_10569("detourX", this.getDetourPos().method_10263());
        nbt.method_10569("detourY", this.getDetourPos().method_10264());
        nbt.method_10569("detourZ", this.getDetourPos().method_10260());

        if(this.sludgePos != null){
            nbt.method_10569("sludgeX", this.sludgePos.method_10263());
            nbt.method_10569("sludgeY", this.sludgePos.method_10264());
            nbt.method_10569("sludgeZ", this.sludgePos.method_10260());
        }
    }

    private void readTargetsNBT(class_2487 nbt) {
        this.setGoalPos(new class_2338(nbt.method_10550("goalX"), nbt.method_10550("goalY"), nbt.method_10550("goalZ")));
        this.setDetourPos(new class_2338(nbt.method_10550("detourX"), nbt.method_10550("detourY"), nbt.method_10550("detourZ")));

        // sludgePos is restored only when all three coordinate tags exist; otherwise it keeps its
        // current value.
        if(nbt.method_10545("sludgeX") && nbt.method_10545("sludgeY") && nbt.method_10545("sludgeZ")){
            this.sludgePos = new class_2338(nbt.method_10550("sludgeX"), nbt.method_10550("sludgeY"), nbt.method_10550("sludgeZ"));
        }
    }
}
