/*
 * Runs a creature tied to one SculkSludgeBlockEntity through a chain of states kept as flag
 * entries on method_5841(): SPAWNING rises from the sludge to a floating spot, WATCHING picks
 * random goal positions and scans along its look line for a living target, ALERT (sculkActive)
 * keeps that target and attacks it through TendrilManager, ANIMATING sinks into the sludge and can
 * mark it encased, and the last branch sinks away, may spawn a SculkWormEntity and calls
 * method_31745. method_5773 splits the work: when field_9236 is false it calls serverTick, which
 * is the only tick code that changes these flags, and otherwise it reads them to drive animation
 * frames, eye glow, tendril and bobbing values, light updates and particles. serverTick reads the
 * sludge position in most branches, so createWatcher links the sludge before the entity is added
 * to the world. The NBT methods store the flags and counters so the state survives a reload.
 */
package net.melnorel.watcher;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1542;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4051;
import net.minecraft.class_5709;
import net.minecraft.class_5715;
import net.minecraft.class_638;
import net.minecraft.class_7128;
import net.melnorel.SculkWorm;
import net.melnorel.SculkWormClient;
import net.melnorel.block.SculkSludgeBlock;
import net.melnorel.block.SculkSludgeBlockEntity;
import net.melnorel.config.WormConfig;
import net.melnorel.help.Utils;
import net.melnorel.help.ValForLerp;
import net.melnorel.watcher.animation.WatcherPassiveAnimator;
import net.melnorel.watcher.tendrils.TendrilManager;
import net.melnorel.worm.SculkWormEntity;
import net.melnorel.worm.sculk.ISculkSensor;

public class SculkWatcherEntity extends class_1314 implements ISculkSensor, class_1569 {
    /**
     * Animation frame, advanced on the client side every frameTime ticks and wrapped from 13 back
     * to 1, so it cycles 1..12.
     */
    private int frameNum = 1;
    /**
     * Eye animation frame; unlike frameNum it wraps to 0, so after the first pass it cycles 0..9.
     */
    private int eyeFrameNum = 1;
    /**
     * Client-side glow level, clamped to 0..1 after each step; the prev copy is taken at the start
     * of each method_5773 so a renderer can interpolate between the two.
     */
    private float eyeGlowBrightness = 0.0f;
    private float prevEyeGlowBrightness = 0.0f;
    /**
     * Counts ticks spent on the current goal; reset when the goal is cleared or when blip() runs,
     * which gives a newly heard position the full watchLimit.
     */
    private int watchingTicks = 0;
    /**
     * Picked as 40 + nextInt(80), so a goal is held for at most 40..119 ticks before a new one is
     * chosen.
     */
    private int watchLimit = 0;
    /**
     * Counts ticks in the alert branch; set back to 0 when the target is dropped and kept in NBT
     * as alert_time.
     */
    private int alertTime = 0;
    /**
     * Set when the animating branch has held its position for more than 80 ticks; the final branch
     * then sinks to 3 blocks below the sludge instead of 1 and spawns a worm before removal.
     */
    private boolean encased = false;
    /**
     * The sludge block entity this creature floats above; serverTick checks it for null only in
     * its first condition, and every branch after that reads it directly.
     */
    private SculkSludgeBlockEntity sludge;
    /**
     * Ticks spent at the bottom of the animating sink; it is saved as anim_ticks, so a reload
     * continues the count instead of restarting it.
     */
    private int animatingTicks = 0;
    /**
     * Random value 0..359 from the world's random, fixed for the life of the entity.
     */
    public final int randomRotationForWorm;
    /**
     * Server-side working value, raised in steps of 20 during animating and copied to
     * MANDIBLE_ANGLE at the end of each serverTick pass that does not return early.
     */
    private float mandibleAngle = 0.0f;
    /**
     * Client-side list of every position handed to method_15514; checkLights passes each one to
     * method_15513 and empties the list, so each recorded light is undone once.
     */
    private List<class_2338> previousLightPositions = new ArrayList<>();
    /**
     * The living entity being pursued; null while searching. createWatcher, the WATCHING scan and
     * method_5643 set it, and the alert branch clears it when it gives up.
     */
    private class_1309 foundTarget = null;
    private final class_7128 spreadManager;
    private final WatcherPassiveAnimator tendrilAnimator;
    private final WatcherPassiveAnimator bobbingAnimator;
    /**
     * Wraps a WatcherListener built with this entity, a class_5709 at offset 0 and the value 32;
     * it is ticked in serverTick and handed out only through method_42147.
     */
    private final class_5715<WatcherListener> gameEventHandler;
    private float tendrilAngle = 0.0f;
    private float prevTendrilAngle = 0.0f;
    /**
     * True while the eye glow is falling back toward 0 in the current pulse.
     */
    private boolean glowBack = false;
    /**
     * 1.5 plus nextFloat()/3, so the floating height above the sludge centre lies in [1.5, 1.833)
     * and differs per entity.
     */
    private final double eyeSpotHeight;
    private float bobbingOffset = 0.0f;
    private float prevBobbingOffset = 0.0f;
    /**
     * Gaussian sample drawn each client tick while animating, 0 otherwise.
     */
    private float flashingForHeart = 0.0f;
    /**
     * Look position worked out at the start of each method_5773 from the current goal; getLookPos
     * measures against it to move the look point gradually.
     */
    private class_2338 prevLookPos = null;
    private final WatcherChirpManager chirpManager;
    /**
     * Once set, the client runs one full rise-and-fall of eyeGlowBrightness and clears it when the
     * glow reaches 0; while animating it is forced on every tick.
     */
    public boolean pulse = false; //forceable pulse
    public static final int pursuit_range = 18; //block range
    /**
     * 36 blocks: targets beyond this are dropped, and createWatcher only takes over a transfer
     * target within it.
     */
    public static final int limit_range = pursuit_range * 2; //block range
    /**
     * Ticks since BLIP was set; with the post-increment check it clears BLIP on the 42nd observing
     * tick.
     */
    private int blipTime = 0;
    /**
     * Pitch driven by hand: spawning raises it by 20 per tick from -90 (-90, -70, -50, -30, -10,
     * 10), so the state switches to watching on the sixth tick; animating and the final branch
     * lower it until it is at most -92.
     */
    private float manualPitch = -90;
    /**
     * Counts hits from a class_1657 that is not the current target; on the hit that takes it above
     * 8 that attacker becomes foundTarget and the count restarts.
     */
    private int bullying = 0;
    /**
     * Only carried through NBT as odbuildup.
     */
    private int overdriveBuildup = 0;
    private final TendrilManager tendrilManager;
    /**
     * Raised by 0 or 1 with even odds for each server-side hit with a source entity; above 5 it
     * forces a reposition check in the alert branch.
     */
    private int repositionHits = 0;
    /**
     * Counts observing ticks while vibrations are remembered; blip() resets it so fresh vibrations
     * are kept longer.
     */
    private int forgetVibrationTicks = 0;
    /**
     * Flags and values kept in method_5841() rather than fields, so what serverTick sets here is
     * the state the client branch reads.
     */
    public static final class_2940<Boolean> ALERT = class_2945.method_12791(SculkWatcherEntity.class, class_2943.field_13323);
    public static final class_2940<Boolean> WATCHING = class_2945.method_12791(SculkWatcherEntity.class, class_2943.field_13323);
    public static final class_2940<Boolean> SPAWNING = class_2945.method_12791(SculkWatcherEntity.class, class_2943.field_13323);
    public static final class_2940<Boolean> ANIMATING = class_2945.method_12791(SculkWatcherEntity.class, class_2943.field_13323);
    /**
     * Holds Utils.effectivelyNull when there is no goal, because setGoalPos turns null into that
     * marker.
     */
    public static final class_2940<class_2338> GOAL_POS = class_2945.method_12791(SculkWatcherEntity.class, class_2943.field_13324);
    /**
     * Starts at 3 and falls by 0.04 per tick once the animating sink reaches the sludge.
     */
    public static final class_2940<Float> ANIMATING_DIST = class_2945.method_12791(SculkWatcherEntity.class, class_2943.field_13320);
    public static final class_2940<Float> MANDIBLE_ANGLE = class_2945.method_12791(SculkWatcherEntity.class, class_2943.field_13320);
    public static final class_2940<Boolean> FOCUS = class_2945.method_12791(SculkWatcherEntity.class, class_2943.field_13323);
    public static final class_2940<Boolean> BLIP = class_2945.method_12791(SculkWatcherEntity.class, class_2943.field_13323);
    public static final class_2940<Integer> VIBRATIONS_HEARD = class_2945.method_12791(SculkWatcherEntity.class, class_2943.field_13327);

    /**
     * Builds the helpers that share this entity (listener, chirp manager, tendril manager) and
     * rolls the per-entity random values for worm rotation, float height and field_6239.
     */
    public SculkWatcherEntity(class_1299<? extends class_1314> type, class_1937 world){
        super(type, world);
        this.gameEventHandler = new class_5715<>(new WatcherListener(this, new class_5709(this, 0.0f), 32));
        spreadManager = class_7128.method_41478();
        chirpManager = new WatcherChirpManager(this);
        tendrilAnimator = new WatcherPassiveAnimator(45, 0, 0.9f, 0.4f);
        bobbingAnimator = new WatcherPassiveAnimator(-1, 1, 0.2f, 0.02f);
        // Taken from the world's random, not field_5974, unlike the other rolls in the
        // constructor.
        randomRotationForWorm = world.field_9229.method_43048(360);
        this.method_5875(true);
        this.field_5960 = true;
        eyeSpotHeight = 1.5f + this.field_5974.method_43057() / 3;
        this.field_6239 = this.field_5974.method_43048(360);
        tendrilManager = new TendrilManager(this);
    }

    /**
     * Spawns a watcher at pos tied to the given sludge. The sludge's transfer target is taken over
     * only if within limit_range: a target 30 blocks away is kept and the watcher then goes to the
     * alert state after spawning, while one 40 away is ignored and the watcher starts searching. A
     * positive sludge health is copied only together with an accepted target.
     */
    public static SculkWatcherEntity createWatcher(class_1937 world, class_243 pos, SculkSludgeBlockEntity entity){
        SculkWatcherEntity watcher = new SculkWatcherEntity(SculkWorm.SCULK_WATCHER, world);
        watcher.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0.0f, 0.0f);
        watcher.setSludge(entity);
        if(entity.getTransferTarget() != null && Utils.distanceXYZ(entity.getTransferTarget().method_24515(), watcher.method_24515()) <= limit_range){
            watcher.foundTarget = entity.getTransferTarget();
            if(entity.getHealth() > 0) {
                watcher.method_6033(entity.getHealth());
            }
        }
        // Added to the world only after the sludge link and target are set, so serverTick never
        // sees a watcher without its sludge.
        world.method_8649(watcher);
        return watcher;
    }

    /**
     * Default values for the tracked entries: SPAWNING starts true so a new watcher begins in the
     * spawning branch, GOAL_POS starts at the no-goal marker, ANIMATING_DIST at 3 and
     * MANDIBLE_ANGLE at 0.6.
     */
    @Override
    protected void method_5693() {
        this.field_6011.method_12784(ALERT, false);
        this.field_6011.method_12784(WATCHING, false);
        this.field_6011.method_12784(SPAWNING, true);
        this.field_6011.method_12784(ANIMATING, false);
        this.field_6011.method_12784(GOAL_POS, Utils.effectivelyNull);
        this.field_6011.method_12784(ANIMATING_DIST, 3f);
        this.field_6011.method_12784(MANDIBLE_ANGLE, 0.6f);
        this.field_6011.method_12784(FOCUS, false);
        this.field_6011.method_12784(BLIP, false);
        this.field_6011.method_12784(VIBRATIONS_HEARD, 0);
        super.method_5693();
    }

    /**
     * Priority order: animating shows HEART even while focusing, then focusing shows ANGRY, else
     * NORMAL.
     */
    public EyeType getEyeType(){
        return isAnimating() ? EyeType.HEART : isFocusing() ? EyeType.ANGRY : EyeType.NORMAL;
    }

    /**
     * Interpolates the bobbing offset between the previous and current tick values by the partial
     * tick.
     */
    public float getBobbingOffset(float tick){
        return class_3532.method_16439(tick, this.prevBobbingOffset, this.bobbingOffset);
    }

    @Override
    public void method_5773() {
        // Both checks are needed: the marker is compared by reference and a null would break
        // getLookPos.
        if(getGoalPos() != Utils.effectivelyNull && getGoalPos() != null) {
            prevLookPos = getLookPos(getGoalPos());
        }
        prevEyeGlowBrightness = eyeGlowBrightness;
        super.method_5773();
        // When method_8407() returns class_1267.field_5801, method_5768 is called on this entity,
        // but the rest of this method still runs in the same tick.
        if(field_6002.method_8407() == class_1267.field_5801){
            this.method_5768();
        }
        if(!field_6002.field_9236){
            serverTick();
        } else {
            flashingForHeart = isAnimating() ? (float)field_5974.method_43059() : 0.0f;
            ValForLerp tendrilAngles = tendrilAnimator.getNewValue();
            // Focusing pins the tendrils at 45 degrees; otherwise the animator's angle is used;
            // both are stored in radians.
            tendrilAngle = (float)Math.toRadians(isFocusing() ? 45 : tendrilAngles.getAngle());
            prevTendrilAngle = (float)Math.toRadians(isFocusing() ? 45 : tendrilAngles.getPrevAngle());
            ValForLerp bobbing = bobbingAnimator.getNewValue();
            bobbingOffset = bobbing.getAngle();
            prevBobbingOffset = bobbing.getPrevAngle();
            //spontaneous pulsing so it doesn't look lame while waiting
            int frameTime = isExcited() ? 1 : 2;
            // With frameTime 2 the frames advance every other world tick, with 1 (any excited
            // state) every tick.
            if(field_6002.method_8510() % frameTime == 0){
                frameNum++;
                eyeFrameNum++;
                if(this.frameNum > 12) this.frameNum = 1;
                if(this.eyeFrameNum > 9) this.eyeFrameNum = 0;
            }
            chirpManager.updateChirping();
            // Forcing pulse each tick while animating keeps the eye in a continuous rise-and-fall
            // loop.
            if(isAnimating()){
                pulse = true;
            }
            if(pulse){
                if(this.glowBack){
                    // Falling uses a fixed 0.2 step while animating and the chirp manager's speed
                    // otherwise; rising always uses the chirp speed, e.g. 0.25 gives 0, 0.25, 0.5,
                    // 0.75, 1.0 and then the fall starts.
                    this.eyeGlowBrightness -= isAnimating() ? 0.2f : chirpManager.getEyeSpeed();
                    if(eyeGlowBrightness <= 0){
                        glowBack = false;
                        pulse = false;
                        eyeGlowBrightness = 0;
                    }
                } else {
                    this.eyeGlowBrightness += chirpManager.getEyeSpeed();
                    if(eyeGlowBrightness >= 1){
                        // At each glow peak while animating a sound is played locally on the
                        // client world.
                        if(isAnimating()){
                            ((class_638)field_6002).method_8486(method_23317(), method_23318(), method_23321(), class_3417.field_38068, class_3419.field_15251, 2, 1, true);
                        }
                        glowBack = true;
                    }
                }
            }
            // The steps can overshoot 0 or 1, so the value is clamped before use.
            eyeGlowBrightness = class_3532.method_15363(eyeGlowBrightness, 0f, 1f);
            // Returns the no-goal marker when there is no goal; the next check skips light work in
            // that case.
            class_2338 lightPos = getLookPos();
            class_1657 player = field_6002.method_18460(this, -1);
            // Light work runs only when method_18460 returns a player whose field_6012 is above 50
            // and a goal exists.
            if(player != null && player.field_6012 > 50 && getGoalPos() != Utils.effectivelyNull) {
                //heavy light checks when focusing, use sparingly
                if((isWatching() || sculkActive()) && (foundTarget == null || Utils.distanceXYZ(method_24515(), foundTarget.method_24515()) < limit_range) && Utils.canSeeGenerous(this, lightPos)){
                    //do a bunch of checks
                    try {
                        // Lights from the last tick are removed before the new one is set, so at
                        // most the newest recorded position stays lit; an exception is printed and
                        // the position is still recorded.
                        checkLights();
                        ((class_638) field_6002).method_22336().method_15514(lightPos, 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    previousLightPositions.add(lightPos);
                    //particles
                    for (int i = 0; i < 2; i++) {
                        float varyx = (field_5974.method_43048(5) * (field_5974.method_43056() ? -1 : 1));
                        float varyy = (field_5974.method_43048(5) * (field_5974.method_43056() ? -1 : 1));
                        float varyz = (field_5974.method_43048(5) * (field_5974.method_43056() ? -1 : 1));
                        double xx = lightPos.method_10263() + varyx;
                        double yy = lightPos.method_10264() + varyy;
                        double zz = lightPos.method_10260() + varyz;
                        class_2338 pos = new class_2338(xx, yy, zz);
                        if (Utils.canPassThrough(field_6002.method_8320(pos).method_26204())) {
                            field_6002.method_8406(SculkWormClient.SCULK_ASH, xx, yy, zz, 0.0D, 0.0D, 0.0D);
                        }
                    }
                } else {
                    // When not looking at anything visible, any lights left from earlier ticks are
                    // still removed.
                    checkLights();
                }
            }
            // On every 4th world tick with a 1-in-4 chance while observing, 1 or 2 drip particles
            // fall from just above the body, up to about 0.45 blocks off centre.
            if(field_6002.method_8510() % 4 == 0 && field_5974.method_43048(4) == 0 && isObserving()){
                int dripCount = 1 + field_5974.method_43048(2);
                for(int i = 0; i < dripCount; i++){
                    double dx = (field_6002.field_9229.method_43057() / 2.2) * (field_6002.field_9229.method_43056() ? -1 : 1);
                    double dz = (field_6002.field_9229.method_43057() / 2.2) * (field_6002.field_9229.method_43056() ? -1 : 1);
                    field_6002.method_8406(SculkWormClient.DRIPPING_SCULK, this.method_23317() + dx, this.method_23318() + 0.1 + (field_5974.method_43057() / 8f), this.method_23321() + dz, 0.0D, -4.5, 0.0D);
                }
            }
        }
    }

    public int getFrame(){
        return this.frameNum;
    }

    public int getEyeFrame(){
        return this.eyeFrameNum;
    }

    /**
     * True while alerted or watching; the vibration decay, passive infection and blip handling in
     * serverTick run only then.
     */
    public boolean isObserving(){
        return sculkActive() || isWatching();
    }

    /**
     * True only after spawning, animating, alert and watching are all cleared, which is the state
     * handled by the final branch of serverTick.
     */
    public boolean isDying(){
        return !isSpawning() && !isAnimating() && !isObserving();
    }

    /**
     * Undoes every light position recorded on this side and empties the list; also called on NBT
     * read and from method_36209.
     */
    private void checkLights(){
        for(class_2338 pos : previousLightPositions){
            field_6002.method_22336().method_15513(pos);
        }
        previousLightPositions.clear();
    }

    /**
     * False for any block in Utils.strongBlocks; otherwise true unless the block is SCULK_SLUDGE,
     * which is breakable only when it is a SculkSludgeBlock with CAN_SUMMON false.
     */
    public static boolean canBreakBlockAtPos(class_1937 world, class_2338 pos){
        for(class_2248 block : Utils.strongBlocks){
            if(world.method_8320(pos).method_26204() == block){
                return false;
            }
        }
        return world.method_8320(pos).method_26204() != SculkWorm.SCULK_SLUDGE || (world.method_8320(pos).method_26204() instanceof SculkSludgeBlock && (!world.method_8320(pos).method_11654(SculkSludgeBlock.CAN_SUMMON)));
    }

    /**
     * Centre of the sludge block raised by 0.5 plus eyeSpotHeight: sludge at (10, 64, -3) with
     * eyeSpotHeight 1.6 gives (10.5, 66.1, -2.5). Needs sludge to be non-null.
     */
    public class_243 floatingSpot(){
        return new class_243(sludge.method_11016().method_10263()+0.5, sludge.method_11016().method_10264()+0.5+eyeSpotHeight, sludge.method_11016().method_10260()+0.5);
    }

    /**
     * State machine for the server side. Each tick it checks the sludge, handles shared observing
     * work, then runs exactly one branch in the order WATCHING, SPAWNING, ALERT, ANIMATING, then
     * the final sinking branch; several branches return early, which also skips the mandible sync
     * at the end.
     */
    public void serverTick(){
        // Since the block at the sludge position must already be SCULK_SLUDGE, the bracketed part
        // holds only when its CAN_SUMMON is true; otherwise the else at the end removes this
        // entity.
        if(sludge != null && !sludge.method_11015() && field_6002.method_8320(sludge.method_11016()).method_26204() == SculkWorm.SCULK_SLUDGE && (field_6002.method_8320(sludge.method_11016()).method_26204() != SculkWorm.SCULK_SLUDGE || field_6002.method_8320(sludge.method_11016()).method_11654(SculkSludgeBlock.CAN_SUMMON))){
            // A solid, breakable block occupying this entity's own position is broken, but only
            // when above the sludge, so the sludge block itself is never hit by this.
            if(!Utils.canPassThrough(method_36601().method_26204()) && canBreakBlockAtPos(field_6002, method_24515()) && method_24515().method_10264() > getSludge().method_11016().method_10264()){
                field_6002.method_22352(method_24515(), true);
            }
            class_243 spot = floatingSpot();
            if(isObserving()){
                // Each remembered vibration is forgotten after 302 observing ticks without a new
                // blip: 3 vibrations drop to 0 after about 906 ticks.
                if(getVibrationsHeard() > 0 && forgetVibrationTicks++ > 300){
                    forgetVibrationTicks = 0;
                    setVibrationsHeard(getVibrationsHeard()-1);
                }
                tendrilManager.tickPassiveInfection(WormConfig.watcher_aura_range, foundTarget);
                // Holds the body at the floating spot on each observing tick.
                method_33574(spot);
                if(blipped()){
                    // While blipped, every 5th world tick has an even chance to click, but not
                    // when focusing on a target.
                    if(field_6002.method_8510() % 5 == 0 && !isFocusing() && field_5974.method_43048(2) == 0){
                        Utils.playSound(null, field_6002, method_24515(), SculkWorm.WATCHER_CLICK, class_3419.field_15251, 3f, 0.6f + field_5974.method_43057());
                    }
                    if(blipTime++ > 40){
                        setBlip(false);
                        blipTime = 0;
                    }
                }
            } else if(blipped()){
                setBlip(false);
            }
            gameEventHandler.method_43152().tick();
            spreadManager.method_41479(field_6002, getSludge().method_11016(), field_5974, true);
            tendrilManager.tick();
            if(isWatching()){
                // A target supplied by createWatcher or method_5643 turns on ALERT here, which
                // also clears WATCHING, so the alert branch runs from the next tick.
                if(foundTarget != null){
                    activateSculk();
                }
                boolean nearWarden = false;
                // The warden check runs only every 50 world ticks; on the other ticks nearWarden
                // stays false.
                if(field_6002.method_8510() % 50 == 0){
                    nearWarden = SculkSludgeBlockEntity.isWardenNearby((class_3218)field_6002, method_24515());
                }
                // Remembered vibrations keep it alive past the sludge life limit and near a
                // warden; only at 0 heard does it start dying.
                if((this.field_6012 > sludge.getLifeLimit() || nearWarden) && this.getVibrationsHeard() <= 0){
                    this.startDying();
                }
                if(getGoalPos() == Utils.effectivelyNull){
                    // New goals lie up to 23 blocks off on x and z and 7 on y (range/3 = 8,
                    // nextInt gives 0..7), with 40..119 ticks to look at each.
                    setGoalPos(getRandomGoalPos(method_24515(), 24));
                    watchLimit = 40 + field_5974.method_43048(80);
                } else {
                    // Turns faster toward the goal while blipped (30 instead of 15).
                    Utils.lookAtVec(this, Utils.convertBlockPosToVec(getGoalPos()), blipped() ? 30 : 15, 80, true);
                    // The goal ends after watchLimit ticks or once within 2 blocks; clearing
                    // stores the marker so the next tick picks a new one.
                    if(watchingTicks++ > watchLimit || Utils.distanceXYZ(method_19538(), Utils.convertBlockPosToVec(getGoalPos())) < 2){
                        watchingTicks = 0;
                        setFocusing(false);
                        setGoalPos(null);
                    }
                    // Search runs every 10 ticks of field_6012 and re-checks the goal because the
                    // lines above may just have cleared it.
                    if(field_6012 % 10 == 0 && foundTarget == null && getGoalPos() != Utils.effectivelyNull) {
                        Predicate<class_1309> entityPredicate = p -> {
                            // Targets exclude those in invalid modes, already infected ones and
                            // those with the class_1294.field_5905 effect.
                            return !Utils.inInvalidMode(p) && !Utils.isInfected(p) && !p.method_6059(class_1294.field_5905);
                        };
                        // First checks its own bounding box grown by 1; the candidate must see
                        // this entity's block position, not the other way round.
                        class_1309 closeEntity = field_6002.method_21726(class_1309.class, class_4051.field_18092.method_18420(entityPredicate), this, this.method_23317(), this.method_23318(), this.method_23321(), this.method_5829().method_1014(1));
                        if(closeEntity != null && Utils.canSeePos(closeEntity, method_24515()) && foundTarget == null) {
                            Utils.playSound(this, field_6002, method_24515(), SculkWorm.WATCHER_ALERT, class_3419.field_15251, 3f, 1.4f + field_5974.method_43057() / 3);
                            foundTarget = closeEntity;
                            activateSculk();
                            return;
                        }
                        // Then scans each point of the look line, using a 6-block box near the
                        // goal end (within 3 blocks of the goal) and 2 elsewhere; the first hit
                        // wins and the rest of the tick is skipped.
                        List<class_2338> lookLine = getLookLine();
                        for(class_2338 lookPos : lookLine){
                            class_1309 lightEntity = field_6002.method_21726(class_1309.class, class_4051.field_18092.method_18420(entityPredicate), this, this.method_23317(), this.method_23318(), this.method_23321(), new class_238(lookPos).method_1014(Utils.distanceXYZ(lookPos, getGoalPos()) < 3 ? 6 : 2));
                            if(lightEntity != null && Utils.canSeePos(lightEntity, method_24515()) && foundTarget == null) {
                                Utils.playSound(this, field_6002, method_24515(), SculkWorm.WATCHER_ALERT, class_3419.field_15251, 3f, 1.4f + field_5974.method_43057() / 3);
                                foundTarget = lightEntity;
                                activateSculk();
                                return;
                            }
                        }
                    }
                }
            } else if(isSpawning()) {
                if(isFocusing()){
                    setFocusing(false);
                }
                // Rises at 0.3 per tick with a target and 0.2 without until level with the
                // floating spot, spraying 30 sludge particles every other world tick.
                if(method_19538().method_10214() < spot.method_10214()){
                    // The pitch is jittered by 0 to 4 degrees below manualPitch while rising.
                    method_36457(manualPitch - field_5974.method_43048(5));
                    method_18800(0, foundTarget != null ? 0.3 : 0.2, 0);
                    if(field_6002.method_8510() % 2 == 0){
                        for(int i = 0; i < 30; i++){
                            double dx = (field_6002.field_9229.method_43057()) * (field_6002.field_9229.method_43056() ? -1 : 1);
                            double dz =  (field_6002.field_9229.method_43057()) * (field_6002.field_9229.method_43056() ? -1 : 1);
                            ((class_3218)field_6002).method_14199(new class_2388(class_2398.field_11217, SculkWorm.SCULK_SLUDGE.method_9564()), this.sludge.method_11016().method_10263()+0.5+dx, this.sludge.method_11016().method_10264()+0.5, this.sludge.method_11016().method_10260()+0.5+dz, 0, 0, 1.4, 0d, 0);
                        }
                    }
                } else {
                    method_36457(manualPitch);
                    //might have to add sound listener here
                    if(manualPitch < 0){
                        manualPitch += 20;
                        method_33574(spot);
                        return;
                    } else {
                        setSpawning(false);
                        setWatching(true);
                    }
                }
            } else if(sculkActive()){
                //ALERTED
                boolean isNonPlayerEntity = false;
                if(foundTarget != null){
                    // Players and pets are handled by the pursuit-and-transfer path below; other
                    // living targets are dropped as soon as they are out of view.
                    isNonPlayerEntity = !(foundTarget instanceof class_1657) && !Utils.isPet(foundTarget);
                    // True only when the sludge has a pursuit start and the target is over 128
                    // blocks from it on x and z.
                    boolean tooFar = tooFarFromStart(128);
                    boolean endIt = false;
                    if(tooFar){
                        if(!isSpawning() && !isDying()){
                            // In this branch ALERT is set, so isDying is false; unless still
                            // spawning, this goes to the worm-summoning animation and endIt stays
                            // false.
                            summonWormFromActiveState();
                        } else {
                            endIt = true; //don't instantly kill if this is weird
                        }
                    }
                    // Gives up on endIt, a non-player target out of generous view, a target 36 or
                    // more blocks away, or a target in an invalid mode; player or pet pursuits
                    // restore full health to both watcher and sludge first.
                    if(endIt || (isNonPlayerEntity && !Utils.canSeeGenerous(this, new class_2338(foundTarget.method_33571()))) || Utils.distanceXYZ(foundTarget.method_24515(), method_24515()) >= limit_range || Utils.inInvalidMode(foundTarget)){
                        if(!isNonPlayerEntity) {
                            method_6033(method_6063());
                            getSludge().setHealth((int) method_6063());
                        }
                        alertTime = 0;
                        // Gives up by returning to watching with every pursuit value reset, then
                        // dies instead if the pursuit start was too far.
                        setWatching(true);
                        deactivateSculk();
                        setAnimating(false);
                        foundTarget = null;
                        setFocusing(false);
                        tendrilManager.clear();
                        getSludge().updatePursuitStart(null);
                        setVibrationsHeard(0);
                        if(tooFar){
                            startDying();
                        }
                        return;
                    }
                    // While alerted the goal tracks the target's method_33571 position each tick,
                    // so the look line and client lights follow it.
                    setGoalPos(new class_2338(foundTarget.method_33571()));
                }
                if(!isFocusing()){
                    setFocusing(true);
                }
                // Turns fast (80, 360) toward a point 0.4 below the target's method_33571
                // position.
                Utils.lookAtVec(this, foundTarget.method_33571().method_1031(0, -0.4, 0), 80, 360, true);
                //deal with the target
                tendrilManager.tickAttackTargetWithTendrils(foundTarget);
                //occasionally move the sludge elsewhere
                boolean reposition = false;
                // Repositioning is refused when the sludge is within 2 blocks of the target.
                boolean notTooClose = Utils.distanceXYZ(getSludge().method_11016(), foundTarget.method_24515()) > 2;
                // Checked on every 100th tick of field_6012 with a 1-in-5 chance, or after more
                // than 5 counted hits; the hit count resets either way, even if the move is
                // refused.
                if((field_6012 % 100 == 0 && field_5974.method_43048(5) == 0) || repositionHits > 5){
                    if(notTooClose){
                        reposition = true;
                    }
                    repositionHits = 0;
                }
                // A player or pet target beyond 18 blocks, or a granted reposition, ends this
                // watcher; if the sludge accepts the target's position it receives the target,
                // current health and a pursuit start at its own position, so it can continue the
                // chase.
                if(!isNonPlayerEntity && (Utils.distanceXYZ(method_24515(), foundTarget.method_24515()) > pursuit_range || reposition)) {
                    startDying();
                    if(reposition){
                        getSludge().markEvading();
                    }
                    if(getSludge().isValidForTransport(foundTarget.method_24515())){
                        Utils.applyWatched(foundTarget, 2);
                        getSludge().setTransferTarget(foundTarget);
                        getSludge().setHealth((int)method_6032());
                        getSludge().updatePursuitStart(getSludge().method_11016());
                    }
                    return;
                }
                alertTime++;
            } else if(isAnimating()){
                // Entered from summonWormFromActiveState; pitch drops by 4 per tick first, so from
                // the 10 left by spawning it takes 26 ticks to reach -92 before sinking starts.
                if(isFocusing()){
                    setFocusing(false);
                }
                method_36457(manualPitch);
                if(manualPitch > -92f){
                    manualPitch -= 4.0f;
                    method_33574(spot);
                    return;
                }
                if(!encased){
                    // Sinks at 0.03 per tick until level with 0.7 above the sludge's block corner,
                    // then holds there.
                    class_243 nspot = Utils.convertBlockPosToVec(sludge.method_11016()).method_1031(0, 0.7, 0);
                    if(this.method_19538().field_1351 > nspot.field_1351){
                        method_18800(0, -0.03, 0);
                    } else {
                        method_33574(nspot);
                        // Each held tick shrinks the distance by 0.04 from 3; the grab sound fires
                        // on the one tick the value lies in [0.5, 0.54), e.g. 3 - 0.04 × 62 =
                        // 0.52.
                        setAnimatingDist(getAnimatingDist() - 0.04f);
                        if(getAnimatingDist() - 0.04 < 0.5 && getAnimatingDist() >= 0.5) {
                            Utils.playSound(null, field_6002, method_24515(), SculkWorm.WORM_GRAB, class_3419.field_15250, 2, 1);
                        }

                        if(getAnimatingDist() > 0.8 && field_6002.method_8510() % 10 == 0){
                            Utils.playSound(null, field_6002, method_24515(), SculkWorm.WORM_TUNNEL, class_3419.field_15250, 1, 0.6f + field_5974.method_43057() / 3);
                        }

                        // The mandible opens by 20 per tick until it passes toDegrees(1.3), about
                        // 74.5, so it stops at 80.
                        if(getAnimatingDist() < 0.5){
                            final float endGoal = (float) Math.toDegrees(1.3f);
                            if(mandibleAngle < endGoal) {
                                mandibleAngle += 20f;
                            }
                        }
                        // After 82 held ticks it clears its states and sets encased, so the final
                        // branch sinks deeper and spawns a worm.
                        if(animatingTicks++ > 80){
                            startDying();
                            encased = true;
                            Utils.playSound(null, field_6002, method_24515(), SculkWorm.WORM_ROAR, class_3419.field_15250, 2, 0.8f + field_5974.method_43057() / 3);
                        }
                    }
                    //block particles around the sludge
                    for(int i = 0; i < 40; i++){
                        // Offsets reach just under 2 blocks on x and z; each of the 40 samples
                        // shows with a 1-in-3 chance, using the block state found at that spot.
                        double dx = (field_6002.field_9229.method_43057() * (1+field_5974.method_43048(2))) * (field_6002.field_9229.method_43056() ? -1 : 1);
                        double dz =  (field_6002.field_9229.method_43057() * (1+field_5974.method_43048(2))) * (field_6002.field_9229.method_43056() ? -1 : 1);
                        double y = sludge.method_11016().method_10264()+0.5;
                        class_2338 pos = new class_2338(sludge.method_11016().method_10263()+0.5+dx, y, sludge.method_11016().method_10260()+0.5+dz);
                        if(field_5974.method_43048(3) == 0) {
                            ((class_3218)field_6002).method_14199(new class_2388(class_2398.field_11217, field_6002.method_8320(pos)), this.sludge.method_11016().method_10263()+0.5+dx, this.sludge.method_11016().method_10264()+1, this.sludge.method_11016().method_10260()+0.5+dz, 0, 0, 1.4, 0d, 0);
                        }
                    }
                }
            } else {
                if(isFocusing()){
                    setFocusing(false);
                }
                // Sinking needs field_5960 set again, which the constructor also sets.
                if(!field_5960){
                    field_5960 = true;
                }
                method_36457(manualPitch);
                if(manualPitch > -92f){
                    // Tilts down 8 per tick, or 16 when a target is still held, before sinking.
                    manualPitch -= (foundTarget == null ? 8.0f : 16.0f);
                    method_33574(spot);
                    return;
                }
                // Sinks at 0.4 per tick to 1 block below the sludge, or 3 when encased, with
                // sludge particles every other world tick.
                if(method_19538().method_10214() > (encased ? sludge.method_11016().method_10264()-3 : sludge.method_11016().method_10264()-1)){
                    method_18800(0, -0.4, 0);
                    if(field_6002.method_8510() % 2 == 0) {
                        for (int i = 0; i < 30; i++) {
                            double dx = (field_6002.field_9229.method_43057()) * (field_6002.field_9229.method_43056() ? -1 : 1);
                            double dz = (field_6002.field_9229.method_43057()) * (field_6002.field_9229.method_43056() ? -1 : 1);
                            ((class_3218) field_6002).method_14199(new class_2388(class_2398.field_11217, SculkWorm.SCULK_SLUDGE.method_9564()), this.sludge.method_11016().method_10263() + 0.5 + dx, this.sludge.method_11016().method_10264() + 0.5, this.sludge.method_11016().method_10260() + 0.5 + dz, 0, 0, 1.4, 0d, 0);
                        }
                    }
                } else {
                    if(encased){
                        class_2338 spawn = getWormSpawnPos(30);
                        // If no spawn position is given, encased is cleared and the next tick
                        // takes the plain removal path.
                        if(spawn == Utils.effectivelyNull || spawn == null){
                            encased = false;
                            return;
                        } else {
                            sludge.setWormOut(true);
                            Utils.playSound(null, field_6002, method_24515(), SculkWorm.WORM_SUMMON, class_3419.field_15250, 10, 0.8f + field_5974.method_43057() / 3);
                            SculkWormEntity worm = new SculkWormEntity(SculkWorm.MELNOREL, field_6002);
                            worm.method_5725(spawn, 0, 0);
                            // A LOCKED sludge also passes its position to the worm as the awoken
                            // position.
                            if(field_6002.method_8320(getSludge().method_11016()).method_11654(SculkSludgeBlock.LOCKED)) {
                                worm.setAwokenPos(getSludge().method_11016());
                            }
                            worm.sludgePos = getSludge().method_11016();
                            field_6002.method_8649(worm);
                        }
                    }
                    Utils.playSound(null, field_6002, method_24515(), SculkWorm.SLUDGE_EMERGE, class_3419.field_15251, 2, 0.8f + field_5974.method_43057()/3);
                    // The sludge is told it has no living watcher before this entity calls
                    // method_31745.
                    sludge.setLiving(false);
                    method_31745(class_1297.class_5529.field_26999);
                }
            }
            // Reached only when no branch returned early, so early-return ticks leave
            // MANDIBLE_ANGLE unchanged.
            setMandibleAngle(mandibleAngle); //sync its value
        } else {
            // A missing, removed or non-summoning sludge ends this watcher at once.
            method_31745(class_1297.class_5529.field_26999);
        }
    }

    private void summonWormFromActiveState(){ //return home on stun or animate
        // Skips only when already animating with ALERT and WATCHING both off; otherwise switches
        // to animating.
        if(!isAnimating() || sculkActive() || isWatching()){
            setAnimating(true);
            deactivateSculk();
            setWatching(false);
        }
    }

    /**
     * Horizontal distance only; false while the sludge has no pursuit start. Needs foundTarget to
     * be non-null.
     */
    private boolean tooFarFromStart(int dist){
        return (getSludge().getPursuitStart() != null) && (Utils.distanceXZ(foundTarget.method_24515(), getSludge().getPursuitStart()) > dist);
    }

    /**
     * Tries 20 random offsets (range 24 gives ±23 on x and z, ±7 on y) and returns the first one
     * this entity can see; otherwise returns a fallback 2 blocks horizontally from its own block
     * position.
     */
    private class_2338 getRandomGoalPos(class_2338 center, int range){
        for(int i = 0; i < 20; i++){
            int x = center.method_10263() + (field_5974.method_43048(range) * (field_5974.method_43056() ? -1 : 1));
            int y = center.method_10264() + (field_5974.method_43048(range / 3) * (field_5974.method_43056() ? -1 : 1));
            int z = center.method_10260() + (field_5974.method_43048(range) * (field_5974.method_43056() ? -1 : 1));
            class_2338 pos = new class_2338(x, y, z);
            if(Utils.canSeePos(this, pos)){
                return pos;
            }
        }
        return method_24515().method_10079(Utils.randomHorizontal(), 2).method_10079(class_2350.method_10162(this.method_6051()), field_5974.method_43048(1));
    }

    /**
     * Always two blocks below the sludge position, whatever range is passed.
     */
    private class_2338 getWormSpawnPos(int range){
        return getSludge().method_11016().method_10087(2);
    }

    /**
     * Distance truncated to int from pos to the current look point, or Integer.MAX_VALUE when
     * there is no goal.
     */
    public int getClosestDistance(class_2338 pos){
        return (int)(getGoalPos() != Utils.effectivelyNull ? Utils.distanceXYZ(pos, getLookPos()) : Integer.MAX_VALUE);
    }

    /**
     * True when pos is closer than generosity to any point of the look line; an empty line (no
     * goal) gives false.
     */
    public boolean isInLineOfSight(class_2338 pos, int generosity){
        for(class_2338 p : getLookLine()){
            if(Utils.distanceXYZ(pos, p) < generosity){
                return true;
            }
        }
        return false;
    }

    /**
     * Clearing these three flags sends the next serverTick to the final sinking branch, unless
     * SPAWNING is still set, in which case spawning continues.
     */
    public void startDying() {
        setWatching(false);
        deactivateSculk();
        setAnimating(false);
    }

    protected class_3414 method_5994(){
        return sculkActive() ? SculkWorm.WATCHER_ALERT : SculkWorm.WATCHER_CLICK;
    }

    protected class_3414 method_6011(class_1282 source) {
        return SculkWorm.WATCHER_HURT;
    }

    protected class_3414 method_6002() {
        return class_3417.field_38060;
    }

    /**
     * Any of these makes the client frames advance every tick instead of every other tick.
     */
    public boolean isExcited(){
        return sculkActive() || isAnimating() || isFocusing() || blipped();
    }

    /**
     * Empty when there is no goal. Beyond 6 blocks it is the block line from its own position to
     * the look point at 0.3 steps; the look point is always the last entry.
     */
    private List<class_2338> getLookLine(){
        List<class_2338> list = new ArrayList<>();
        if(getGoalPos() != Utils.effectivelyNull && getGoalPos() != null){
            if(Utils.distanceXYZ(getGoalPos(), method_24515()) > 6){
                list = Utils.getBlockPosLine(field_6002, method_24515(), getLookPos(), 0.3f);
            }
            list.add(getLookPos(getGoalPos()));
            return list;
        } else {
            return list;
        }
    }

    /**
     * If the goal block is solid, the first neighbour in class_2350.values() order that is visible
     * and passable is used. The look distance then moves one block per call from the previous look
     * distance toward the goal: goal at 10 with a previous distance of 7 gives far, not reached,
     * so the length is 8. Within 2 blocks of each other it stays; the length is never below 1.
     */
    private class_2338 getLookPos(class_2338 goal){
        class_2338 target = goal;
        if(!Utils.canPassThrough(field_6002.method_8320(target).method_26204())){
            for(class_2350 dir : class_2350.values()){
                if(Utils.canSeePos(this, target.method_10093(dir)) && Utils.canPassThrough(field_6002.method_8320(target.method_10093(dir)).method_26204())){
                    target = target.method_10093(dir);
                    break;
                }
            }
        }
        int dist = class_3532.method_15357(Utils.distanceXYZ(target, method_24515()));
        boolean far = false;
        boolean reached = false;
        if(prevLookPos != Utils.effectivelyNull && prevLookPos != null){
            // The previous distance is measured on x and z only, while the goal distance above
            // includes y.
            int prevLookDist = class_3532.method_15357(Utils.distanceXZ(prevLookPos, method_24515()));
            if(prevLookDist < dist){
                far = true;
            }
            if(Math.abs(dist-prevLookDist) < 2){
                reached = true;
            }
            dist = prevLookDist;
        }
        class_243 lookPos = Utils.getOffsetVecForRotation(this, Math.max(dist + (reached ? 0 : far ? 1 : -1), 1), (float)(target.method_10264() - method_23318()), 0, true);
        return new class_2338(lookPos);
    }

    /**
     * Passes the no-goal marker through unchanged instead of computing a look point.
     */
    public class_2338 getLookPos(){
        if(getGoalPos() == Utils.effectivelyNull){
            return Utils.effectivelyNull;
        }
        return getLookPos(getGoalPos());
    }

    @Override
    public boolean method_5643(class_1282 dmg, float amount) {
        if(dmg.method_5529() != null && isWatching() && !Utils.inInvalidMode(dmg.method_5529()) && dmg.method_5529() instanceof class_1309) {
            activateSculk();
            foundTarget = (class_1309)dmg.method_5529();
            Utils.playSound(this, field_6002, method_24515(), SculkWorm.WATCHER_ALERT, class_3419.field_15251, 3f, 1.4f + field_5974.method_43057()/3);
        }
        if(dmg.method_5529() != null && dmg.method_5529() instanceof class_1657 && dmg.method_5529() != foundTarget && !Utils.inInvalidMode(dmg.method_5529())) {
            bullying++;
            if (bullying > 8) {
                foundTarget = (class_1309)dmg.method_5529();
                bullying = 0;
            }
        }
        // Server-only: a hit with a source entity adds 1 to repositionHits with even odds,
        // otherwise 0.
        repositionHits += (!field_6002.field_9236) ? (dmg.method_5529() != null ? ((field_5974.method_43048(2) == 0 ? 0 : 1)) : 0) : 0;
        if(!field_6002.field_9236) {
            if (dmg != class_1282.field_5849 && this.method_6032() - amount <= 0.0f) {
                if(!isSpawning() && !isDying()){
                    summonWormFromActiveState();
                }
                return false;
            }
        }
        return (dmg == class_1282.field_5868 || dmg == class_1282.field_5844 || dmg == class_1282.field_5855 || dmg == class_1282.field_5843) ? false : super.method_5643(dmg, amount);
    }

    /**
     * Ignored while already blipped. Resets the goal timer, looks at pos when it can be seen
     * generously, otherwise makes a gaze sound if it has no target. Vibrations are capped at 3: a
     * fourth blip leaves the count at 3 but resets the forget timer.
     */
    public void blip(class_2338 pos){
        if(!blipped()){
            setBlip(true);
            Utils.playSound(this, field_6002, method_24515(), class_3417.field_38078, class_3419.field_15251, 2, 1.2f + field_5974.method_43057()/3);
            watchingTicks = 0;
            if(Utils.canSeeGenerous(this, pos)) {
                setGoalPos(pos);
            } else if(foundTarget == null){
                Utils.playSound(null, field_6002, method_24515(), SculkWorm.WATCHER_GAZE, class_3419.field_15251, 2f, 1f - field_6002.method_8409().method_43057() / 3);
            }
            setVibrationsHeard(Math.min(getVibrationsHeard() + 1, 3));
            forgetVibrationTicks = 0;
        }
    }

    /**
     * Only a watching watcher with a sludge reacts: it starts dying and gives the sludge a return
     * position; the cooldown (300 if cooldown, else 800) is set only when the sludge's current
     * cooldown is 0.
     */
    public void blipOhYouAreInForItNowSucker(class_2338 pos, boolean cooldown){
        if(getSludge() != null) {
            if (isWatching()) {
                Utils.playSound(this, field_6002, method_24515(), SculkWorm.SLUDGE_TRANSPORT, class_3419.field_15251, 2, 0.8f + field_5974.method_43057() / 3);
                startDying();
                getSludge().setReturnPos(pos);
                if (getSludge().getInvestigationCooldown() == 0) {
                    getSludge().setInvestigationCooldown(cooldown ? 300 : 800);
                }
            }
        }
    }

    private void setBlip(boolean b){
        this.method_5841().method_12778(BLIP, b);
    }

    public boolean blipped(){
        return this.method_5841().method_12789(BLIP);
    }

    @Override
    public void activateSculk() {
        this.method_5841().method_12778(ALERT, true);
        setWatching(false);
    }

    @Override
    public void deactivateSculk() {
        this.method_5841().method_12778(ALERT, false);
    }

    @Override
    public boolean sculkActive() {
        return this.method_5841().method_12789(ALERT);
    }

    @Override
    public class_2338 blockPosReference() {
        return method_24515();
    }

    public void setVibrationsHeard(int i){
        this.method_5841().method_12778(VIBRATIONS_HEARD, i);
    }

    public int getVibrationsHeard(){
        return this.method_5841().method_12789(VIBRATIONS_HEARD);
    }

    public void setWatching(boolean b){
        this.method_5841().method_12778(WATCHING, b);
    }

    public boolean isWatching(){
        return this.method_5841().method_12789(WATCHING);
    }

    public void setSpawning(boolean b){
        this.method_5841().method_12778(SPAWNING, b);
    }

    public boolean isSpawning(){
        return this.method_5841().method_12789(SPAWNING);
    }

    public void setAnimating(boolean b){
        this.method_5841().method_12778(ANIMATING, b);
    }

    public boolean isAnimating(){
        return this.method_5841().method_12789(ANIMATING);
    }

    public void setFocusing(boolean b){
        this.method_5841().method_12778(FOCUS, b);
    }

    public boolean isFocusing(){
        return this.method_5841().method_12789(FOCUS);
    }

    public void setAnimatingDist(float f){
        this.method_5841().method_12778(ANIMATING_DIST, f);
    }

    public float getAnimatingDist(){
        return this.method_5841().method_12789(ANIMATING_DIST);
    }

    public void setMandibleAngle(float f){
        this.method_5841().method_12778(MANDIBLE_ANGLE, f);
    }

    public float getMandibleAngle(){
        return this.method_5841().method_12789(MANDIBLE_ANGLE);
    }

    /**
     * Null is stored as Utils.effectivelyNull, so getGoalPos returns the marker rather than null
     * after a clear.
     */
    public void setGoalPos(class_2338 pos){
        if(pos == null){
            pos = Utils.effectivelyNull;
        }
        this.method_5841().method_12778(GOAL_POS, pos);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        if(getSludge() != null) {
            getSludge().setLiving(false);
            field_6002.method_22352(getSludge().method_11016(), false);
            if (damageSource.method_5538()) {
                field_6002.method_8501(getSludge().method_11016(), SculkWorm.SCULK_SLUDGE.method_9564().method_11657(SculkSludgeBlock.CAN_SUMMON, true));
            } else {
                field_6002.method_22352(getSludge().method_11016().method_10078(), false);
                field_6002.method_22352(getSludge().method_11016().method_10067(), false);
                field_6002.method_22352(getSludge().method_11016().method_10072(), false);
                field_6002.method_22352(getSludge().method_11016().method_10095(), false);
                class_1542 item = new class_1542(class_1299.field_6052, field_6002);
                item.method_5725(method_24515().method_10084(), 0, 0);
                item.method_18800(((field_5974.method_43057() / 5) * (field_5974.method_43056() ? -1 : 1)), field_5974.method_43057() / 5, ((field_5974.method_43057() / 5) * (field_5974.method_43056() ? -1 : 1)));
                item.method_6979(new class_1799(class_1802.field_38746, 1 + field_5974.method_43048(5)));
                field_6002.method_8649(item);
            }
        }
    }

    public class_2338 getGoalPos(){
        return this.method_5841().method_12789(GOAL_POS);
    }

    public void setSludge(SculkSludgeBlockEntity entity){
        this.sludge = entity;
    }

    public SculkSludgeBlockEntity getSludge(){
        return this.sludge;
    }

    public float getTendrilAngle(){
        return this.tendrilAngle;
    }

    public float getPrevTendrilAngle(){
        return this.prevTendrilAngle;
    }

    public float getEyeGlowBrightness(){
        return this.eyeGlowBrightness;
    }

    public float getPrevEyeGlowBrightness(){
        return this.prevEyeGlowBrightness;
    }

    public float getBobbingOffset(){
        return this.bobbingOffset;
    }

    public float getFlashingHeart(){
        return this.flashingForHeart;
    }

    /**
     * Eye look chosen by getEyeType.
     */
    public static enum EyeType{
        NORMAL,
        HEART,
        ANGRY
    }

    /**
     * These overrides return fixed answers or have empty bodies, so the class_1314 code for them
     * does not run for this entity.
     */
    @Override
    public boolean method_5931(class_1657 player) {
        return false;
    }

    protected boolean method_5860(class_1297 entity) {
        return false;
    }

    @Override
    public boolean method_5873(class_1297 entity, boolean force) {
        return false;
    }

    /**
     * Empty body: super is not called here.
     */
    public void method_5842() {

    }

    @Override
    public boolean method_33189(){
        return true;
    }

    protected void method_5746() {

    }

    public void method_5790() {

    }

    protected boolean method_5876() {
        return false;
    }

    public boolean method_5947() {
        return false;
    }

    public boolean method_31747() {
        return false;
    }

    public boolean method_5799() {
        return false;
    }

    public boolean method_6094() {
        return true;
    }

    @Override
    public void method_5697(class_1297 entity) {

    }

    public void method_6043() {

    }

    /**
     * Delegates to method_16914.
     */
    public boolean method_17326() {
        return method_16914();
    }

    protected boolean method_5776() {
        return false;
    }

    /**
     * Three possible outcomes of an infection attempt.
     */
    public static enum InfectResult{
        SUCCESS,
        FAILURE,
        PARTIAL_FAILURE
    }

    /**
     * Undoes any lights this entity still has recorded.
     */
    public void method_36209() {
        checkLights();
    }

    /**
     * Never despawns within 48 blocks; the squared input is compared against 48 squared, 2304.
     */
    public boolean method_5974(double distanceSquared) {
        double dist = 48;
        return distanceSquared > dist * dist;
    }

    /**
     * Hands gameEventHandler to the callback only when the world is a class_3218; on any other
     * world nothing happens.
     */
    public void method_42147(BiConsumer<class_5715<?>, class_3218> callback) {
        class_1937 world = this.field_6002;
        if (world instanceof class_3218) {
            class_3218 serverWorld = (class_3218)world;
            callback.accept(this.gameEventHandler, serverWorld);
        }
    }

    @Override
    public class_2487 method_5647(class_2487 nbt) {
        if(!field_6002.field_9236) {
            writeGoalNBT(nbt);
            nbt.method_10556("alert", sculkActive());
            nbt.method_10556("watching", isWatching());
            nbt.method_10556("animating", isAnimating());
            nbt.method_10556("spawning", isSpawning());
            nbt.method_10548("anim_dist", getAnimatingDist());
            nbt.method_10548("mandible_angle", getMandibleAngle());
            nbt.method_10556("blip", blipped());
            nbt.method_10569("blipTime", blipTime);
            nbt.method_10569("vibrations", getVibrationsHeard());
        }
        nbt.method_10569("odbuildup", overdriveBuildup);
        nbt.method_10569("watching_ticks", watchingTicks);
        nbt.method_10569("watch_limit", watchLimit);
        nbt.method_10569("alert_time", alertTime);
        nbt.method_10569("anim_ticks", animatingTicks);
        nbt.method_10556("encased", encased);
        return super.method_5647(nbt);
    }

    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        if(!field_6002.field_9236) {
            readGoalNBT(nbt);
            if (nbt.method_10577("alert")) {
                activateSculk();
            }
            setWatching(nbt.method_10577("watching"));
            setAnimating(nbt.method_10577("animating"));
            setSpawning(nbt.method_10577("spawning"));
            setAnimatingDist(nbt.method_10583("anim_dist"));
            setMandibleAngle(nbt.method_10583("mandible_angle"));
            setBlip(nbt.method_10577("blip"));
            blipTime = nbt.method_10550("blipTime");
            setVibrationsHeard(nbt.method_10550("vibrations"));
        }
        overdriveBuildup = nbt.method_10550("odbuildup");
        watchingTicks = nbt.method_10550("watching_ticks");
        watchLimit = nbt.method_10550("watch_limit");
        alertTime = nbt.method_10550("alert_time");
        animatingTicks = nbt.method_10550("anim_ticks");
        encased = nbt.method_10577("encased");
        checkLights();
    }

    /**
     * Writes the goal as three ints; with no goal this writes the marker's coordinates.
     */
    private void writeGoalNBT(class_2487 nbt){
        nbt.method_10569("goalX", getGoalPos().method_10263());
        nbt.method_10569("goalY", getGoalPos().method_10264());
        nbt.method_10569("goalZ", getGoalPos().method_10260());
    }

    /**
     * Rebuilds the goal as a new position from the three saved ints.
     */
    private void readGoalNBT(class_2487 nbt){
        setGoalPos(new class_2338(nbt.method_10550("goalX"), nbt.method_10550("goalY"), nbt.method_10550("goalZ")));
    }

    /**
     * Reports method_31481 for callers that work through the ISculkSensor view.
     */
    @Override
    public boolean removalReference() {
        return method_31481();
    }
}
