/*
 * Holds the state of one sludge block and drives it from the static tick, which method_31645 hooks
 * up only while CAN_SUMMON is set. Each qualifying tick does one of three things: it grows the
 * patch by at most one horizontal neighbour through makeStructure, or it keeps a
 * SculkWatcherEntity alive while living is set, or, while dormant, it moves toward a goal through
 * WatcherTransporter and now and then rolls whether to turn living. checkTransport picks goals
 * near a target. When makeStructure places new sludge, it copies cooldown, health, pursuit start
 * and LOCKED onto the new block entity. Transporter and aura are built lazily by setup and are not
 * saved, while flags, timers and positions round-trip through method_11007 and method_11014.
 */
package net.melnorel.block;

import java.util.Iterator;

import net.minecraft.class_1267;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_7260;
import net.melnorel.SculkWorm;
import net.melnorel.config.WormConfig;
import net.melnorel.help.Utils;
import net.melnorel.watcher.SculkWatcherEntity;
import net.melnorel.watcher.WatcherAura;
import net.melnorel.watcher.WatcherTransporter;

public class SculkSludgeBlockEntity extends class_2586 {
    private boolean host;
    /**
     * Dormant ticks since the last reset, compared with dormantLimit by post-increment in tick.
     */
    private int dormantTicks;
    private int dormantLimit;
    /**
     * Rerolled at each dormancy check in tick and read only through getLifeLimit.
     */
    private int lifeLimit;
    private boolean living;
    /**
     * While true, tick returns without doing anything.
     */
    private boolean wormOut;
    /**
     * Not saved, so after a reload a living entity spawns a fresh watcher on its next tick.
     */
    private SculkWatcherEntity watcher;
    private WatcherTransporter transporter;
    private WatcherAura aura;
    /**
     * While non-null, checkTransport refuses new goals and tick calls transporter.transport every
     * tick.
     */
    private class_2338 goal;
    private class_1309 transferTarget;
    private int age;
    /**
     * Set by makeStructure when no entity is given; tick may later promote it to goal and clear
     * it.
     */
    private class_2338 returnPos;
    /**
     * Lowered by one per qualifying tick down to 0, and passed on to new sludge by makeStructure.
     */
    private int moveToVibrationCooldown;
    private int health;
    private class_2338 pursuitStart;
    /**
     * Reset to 0 when a watcher spawns and raised by one per dormant tick up to 100; not saved.
     */
    private int timeSinceRetreat;
    /**
     * Only ever set to true, widening both checkTransport distances; not saved.
     */
    private boolean evade;

    public SculkSludgeBlockEntity(class_2338 pos, class_2680 state) {
        super(SculkWorm.SCULK_SLUDGE_BLOCK_ENTITY, pos, state);
        this.host = false;
        this.dormantTicks = 0;
        // The first dormancy check comes after 21 ticks (see tick). Later limits are rerolled
        // to 300..599.
        this.dormantLimit = 20;
        this.lifeLimit = 5;
        this.living = false;
        this.wormOut = false;
        this.watcher = null;
        this.transporter = null;
        this.aura = null;
        this.goal = null;
        this.transferTarget = null;
        this.age = 0;
        this.returnPos = null;
        this.moveToVibrationCooldown = 0;
        this.health = 0;
        this.pursuitStart = null;
        this.timeSinceRetreat = 0;
        this.evade = false;
    }

    public void markEvading() {
        this.evade = true;
    }

    public void setHost(boolean value) {
        this.host = value;
    }

    public boolean isHost() {
        return this.host;
    }

    public void setLiving(boolean value) {
        this.living = value;
        // The cast expects field_11863 to be a class_3218, which holds for calls from tick. When
        // this sludge is LOCKED and some SculkWatcherEntity other than this.watcher is in aura
        // range, this block and its four horizontal neighbours are broken with the false flag and
        // an alert plays, whatever value was passed.
        if (this.method_11010() != null && this.method_11010().method_11654(SculkSludgeBlock.LOCKED) && isWatcherNearby((class_3218) this.field_11863, this.field_11867, this.watcher)) {
            this.field_11863.method_22352(this.field_11867, false);
            this.field_11863.method_22352(this.field_11867.method_10067(), false);
            this.field_11863.method_22352(this.field_11867.method_10095(), false);
            this.field_11863.method_22352(this.field_11867.method_10078(), false);
            this.field_11863.method_22352(this.field_11867.method_10072(), false);
            Utils.playSound(null, this.field_11863, this.method_11016(), SculkWorm.WATCHER_ALERT, class_3419.field_15251, 3.0F, 0.4F + this.field_11863.field_9229.method_43057() / 3.0F);
        }

    }

    public boolean isLiving() {
        return this.living;
    }

    public void setWormOut(boolean value) {
        this.wormOut = value;
    }

    public boolean isWormOut() {
        return this.wormOut;
    }

    public int getTimeSinceRetreat() {
        return this.timeSinceRetreat;
    }

    public int getLifeLimit() {
        return this.lifeLimit;
    }

    public int getInvestigationCooldown() {
        return this.moveToVibrationCooldown;
    }

    public void setInvestigationCooldown(int cooldown) {
        this.moveToVibrationCooldown = cooldown;
    }

    public void setTransferTarget(class_1309 target) {
        this.transferTarget = target;
    }

    public int getHealth() {
        return this.health;
    }

    public void setHealth(int value) {
        this.health = value;
    }

    /**
     * The first non-null position wins: a value lands only when none is stored, while null always
     * clears it. E.g. A is set, then B is ignored, then null clears, then B is set.
     */
    public void updatePursuitStart(class_2338 pos) {
        if (this.pursuitStart == null || pos == null) {
            this.pursuitStart = pos;
        }

    }

    public class_2338 getPursuitStart() {
        return this.pursuitStart;
    }

    public class_1309 getTransferTarget() {
        return this.transferTarget;
    }

    public void setReturnPos(class_2338 pos) {
        this.returnPos = pos;
    }

    public class_2338 getReturnPos() {
        return this.returnPos;
    }

    public SculkWatcherEntity getWatcher() {
        return this.watcher;
    }

    public WatcherTransporter getTransporter() {
        return this.transporter;
    }

    public WatcherAura getAura() {
        return this.aura;
    }

    public void isAvailable() {
        this.method_10997().method_8320(this.method_11016()).method_11654(SculkSludgeBlock.CAN_SUMMON);
    }

    /**
     * 60 only when the current state is LOCKED sludge, else 320; with getMinIdealY this bounds
     * isValidForTransport.
     */
    public int getMaxIdealY() {
        return this.method_11010() != null && this.method_11010().method_26204() == SculkWorm.SCULK_SLUDGE && this.method_11010().method_11654(SculkSludgeBlock.LOCKED) ? 60 : 320;
    }

    public int getMinIdealY() {
        return -63;
    }

    public class_2338 checkTransport(class_2338 targetPos) {
        // No new goal while one is active, or before age reaches 20 (age counts qualifying ticks
        // after setup).
        if (this.goal == null && this.age >= 20) {
            // An out-of-range target also clears transferTarget.
            if (!this.isValidForTransport(targetPos)) {
                this.setTransferTarget(null);
                return null;
            } else {
                // Candidates lie up to 12 blocks out horizontally (15 when evading) and 3
                // vertically; cells within XZ distance 4 (6 when evading) of the target are
                // skipped, so a goal is not picked right beside it.
                int range = this.evade ? 15 : 12;

                for (class_2338 blockPos : class_2338.method_25996(targetPos, range, 3, range)) {
                    if (Utils.distanceXZ(blockPos, targetPos) < (this.evade ? 6.0D : 4.0D)) {
                        continue;
                    }
                    // Each candidate must pass a 1-in-3 roll before canTransport is asked, so
                    // repeated calls pick different spots; transporter must exist, which tick
                    // ensures through setup.
                    if (this.field_11863.field_9229.method_43048(3) == 0 && this.transporter.canTransport(blockPos)) {
                        this.goal = blockPos;
                        return blockPos;
                    }
                }

                // Fallback: the target's own position is used when one of the two blocks below it
                // is not passable and the three blocks from it upward are breakable.
                boolean solidUnderTarget = !Utils.canPassThrough(this.field_11863.method_8320(targetPos.method_10074()).method_26204()) || !Utils.canPassThrough(this.field_11863.method_8320(targetPos.method_10087(2)).method_26204());
                if (solidUnderTarget && SculkWatcherEntity.canBreakBlockAtPos(this.field_11863, targetPos) && SculkWatcherEntity.canBreakBlockAtPos(this.field_11863, targetPos.method_10084()) && SculkWatcherEntity.canBreakBlockAtPos(this.field_11863, targetPos.method_10086(2))) {
                    this.goal = targetPos;
                    return this.goal;
                } else {
                    // With no usable spot, transferTarget is cleared just as for an invalid Y.
                    this.setTransferTarget(null);
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Called from tick, not the constructor, so a new or reloaded entity spends its first
     * qualifying tick only on setup.
     */
    private void setup() {
        this.transporter = new WatcherTransporter(this);
        this.aura = new WatcherAura();
    }

    public class_2338 getGoal() {
        return this.goal;
    }

    /**
     * Clears CAN_SUMMON on the current state, so method_31645 hands out no ticker for it and
     * canBreakSludge stops counting this block.
     */
    public void killWorm() {
        this.method_10997().method_8501(this.method_11016(), this.field_11863.method_8320(this.method_11016()).method_11657(SculkSludgeBlock.CAN_SUMMON, false));
    }

    @Override
    public void method_11012() {
        super.method_11012();
    }

    /**
     * Both bounds are exclusive: for LOCKED sludge y must be -62..59, otherwise -62..319.
     */
    public boolean isValidForTransport(class_2338 pos) {
        return pos.method_10264() > this.getMinIdealY() && pos.method_10264() < this.getMaxIdealY();
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        // watcher, transporter, aura and the transferTarget entity are not written; evade and
        // timeSinceRetreat are not saved either.
        nbt.method_10556("host", this.host);
        nbt.method_10556("living", this.living);
        nbt.method_10556("wormOut", this.wormOut);
        nbt.method_10569("dormantLimit", this.dormantLimit);
        nbt.method_10569("lifeLimit", this.lifeLimit);
        nbt.method_10569("age", this.age);
        nbt.method_10569("moveToVibrationCooldown", this.moveToVibrationCooldown);
        nbt.method_10569("health", this.health);
        // Each optional position is written as three int keys only when present; reading restores
        // it only when all three keys exist.
        if (this.pursuitStart != null) {
            nbt.method_10569("pStartX", this.pursuitStart.method_10263());
            nbt.method_10569("pStartY", this.pursuitStart.method_10264());
            nbt.method_10569("pStartZ", this.pursuitStart.method_10260());
        }

        this.writePosNBT(nbt);
        super.method_11007(nbt);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        this.host = nbt.method_10577("host");
        this.living = nbt.method_10577("living");
        this.wormOut = nbt.method_10577("wormOut");
        this.lifeLimit = nbt.method_10550("lifeLimit");
        this.dormantLimit = nbt.method_10550("dormantLimit");
        this.age = nbt.method_10550("age");
        this.setInvestigationCooldown(nbt.method_10550("moveToVibrationCooldown"));
        this.health = nbt.method_10550("health");
        // A missing pursuit start leaves the field as it was; it is not cleared.
        if (nbt.method_10545("pStartX") && nbt.method_10545("pStartY") && nbt.method_10545("pStartZ")) {
            this.pursuitStart = new class_2338(nbt.method_10550("pStartX"), nbt.method_10550("pStartY"), nbt.method_10550("pStartZ"));
        }

        this.readPosNBT(nbt);
        super.method_11014(nbt);
    }

    private void writePosNBT(class_2487 nbt) {
        if (this.getReturnPos() != null) {
            nbt.method_10569("returnX", this.getReturnPos().method_10263());
            nbt.method_10569("returnY", this.getReturnPos().method_10264());
            nbt.method_10569("returnZ", this.getReturnPos().method_10260());
        }

        if (this.goal != null) {
            nbt.method_10569("goalX", this.goal.method_10263());
            nbt.method_10569("goalY", this.goal.method_10264());
            nbt.method_10569("goalZ", this.goal.method_10260());
        }

        // Only whether a target existed is stored, not which entity it was.
        nbt.method_10556("movingToTarget", this.getTransferTarget() != null);
    }

    private void readPosNBT(class_2487 nbt) {
        if (nbt.method_10545("returnX") && nbt.method_10545("returnY") && nbt.method_10545("returnZ")) {
            this.setReturnPos(new class_2338(nbt.method_10550("returnX"), nbt.method_10550("returnY"), nbt.method_10550("returnZ")));
        }

        // The entity is resolved again as the closest one within 15 that passes
        // Utils.inInvalidMode and is a pet or a class_1657; without method_11002 this is skipped
        // and transferTarget is left unchanged.
        if (nbt.method_10545("movingToTarget") && nbt.method_10577("movingToTarget") && this.method_11002()) {
            this.setTransferTarget(Utils.getClosestEntity(this.field_11863, null, this.method_11016(), 15, (p) -> {
                return !Utils.inInvalidMode(p) && (Utils.isPet(p) || p instanceof class_1657);
            }));
        }

        // Restored last; like returnPos, absent keys keep the previous value.
        if (nbt.method_10545("goalX") && nbt.method_10545("goalY") && nbt.method_10545("goalZ")) {
            this.goal = new class_2338(nbt.method_10550("goalX"), nbt.method_10550("goalY"), nbt.method_10550("goalZ"));
        }

    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, SculkSludgeBlockEntity blockEntity) {
        // Does nothing while wormOut is set, at difficulty field_5801, or once the block at pos is
        // no longer sludge.
        if (blockEntity.method_11002() && !blockEntity.wormOut && world.method_8407() != class_1267.field_5801 && world.method_8320(pos).method_26204() == SculkWorm.SCULK_SLUDGE) {
            // The else branch below creates transporter and aura, so the first qualifying tick
            // only sets up.
            if (blockEntity.transporter != null && blockEntity.aura != null) {
                ++blockEntity.age;
                blockEntity.aura.tickAuraForPlayers(world, blockEntity, WormConfig.watcher_aura_range);
                // Aura and transporter tick before any branch below, including while a watcher is
                // out.
                blockEntity.transporter.tick();
                if (blockEntity.moveToVibrationCooldown > 0) {
                    --blockEntity.moveToVibrationCooldown;
                }

                // Growth comes first: while some horizontal neighbour is neither sludge nor
                // unbreakable and no goal is set, the only action is makeStructure. Since pos is
                // sludge here, makeStructure skips its placement and only tries to convert one
                // neighbour at 1-in-6 odds, so growth takes several ticks.
                if (!hasCompletedStructure(world, pos) && blockEntity.goal == null) {
                    makeStructure(world, pos, null, null, blockEntity.getInvestigationCooldown(), blockEntity.getPursuitStart(), blockEntity.getHealth());
                } else if (blockEntity.living) {
                    if (blockEntity.watcher == null) {
                        // Spawned once per living phase, from pos.method_10074(); the dormant
                        // branch drops the reference again.
                        blockEntity.watcher = SculkWatcherEntity.createWatcher(world, Utils.convertBlockPosToVec(pos.method_10074()), blockEntity);
                        blockEntity.timeSinceRetreat = 0;
                        blockEntity.setTransferTarget(null);
                        Utils.playSound(null, world, blockEntity.method_11016(), SculkWorm.SLUDGE_EMERGE, class_3419.field_15251, 3.0F, 0.8F + world.field_9229.method_43057() / 3.0F);
                    }

                    if (blockEntity.watcher.method_31481() || blockEntity.wormOut) {
                        // setLiving(false) may also destroy the LOCKED block (see setLiving).
                        blockEntity.setLiving(false);
                    }
                } else {
                    // A running transport resets dormantTicks every tick, which holds off the
                    // dormancy check below.
                    if (blockEntity.goal != null) {
                        blockEntity.transporter.transport(blockEntity.method_11016(), blockEntity.goal);
                        blockEntity.dormantTicks = 0;
                    } else if (blockEntity.returnPos != null && world.method_8510() % 100L == 0L && world.field_9229.method_43048(4) == 0 && !isWardenNearby((class_3218) world, pos)) {
                        blockEntity.goal = blockEntity.returnPos;
                        blockEntity.returnPos = null;
                    }

                    if (blockEntity.watcher != null) {
                        blockEntity.watcher = null;
                    }

                    // Counts up to 100 and stays there.
                    blockEntity.timeSinceRetreat += blockEntity.timeSinceRetreat < 100 ? 1 : 0;
                    if (blockEntity.dormantTicks++ >= blockEntity.dormantLimit) {
                        boolean noWarden = !isWardenNearby((class_3218) world, pos);
                        blockEntity.dormantLimit = 300 + blockEntity.field_11863.field_9229.method_43048(300);
                        blockEntity.dormantTicks = 0;
                        // Turning living needs the three blocks above pos breakable and no warden
                        // near; otherwise the block stays dormant until the next check.
                        if (SculkWatcherEntity.canBreakBlockAtPos(world, pos.method_10084()) && SculkWatcherEntity.canBreakBlockAtPos(world, pos.method_10086(2)) && SculkWatcherEntity.canBreakBlockAtPos(world, pos.method_10086(3)) && noWarden) {
                            blockEntity.setLiving(true);
                        }

                        class_1657 player = world.method_18459(pos.method_10263(), pos.method_10264(), pos.method_10260(), 48.0D, false);
                        // Rerolled at every check, living or not: a player within 48 blocks gives
                        // 1200..1999, otherwise 500..999.
                        blockEntity.lifeLimit = player != null ? 1200 + blockEntity.field_11863.field_9229.method_43048(800) : 500 + blockEntity.field_11863.field_9229.method_43048(500);
                    }
                }

            } else {
                blockEntity.setup();
            }
        }
    }

    public static boolean isWardenNearby(class_3218 serverWorld, class_2338 blockPos) {
        // Any class_7260 in the 36-unit box built around the block centre makes the result true.
        class_238 box = class_238.method_30048(class_243.method_24953(blockPos), 36.0D, 36.0D, 36.0D);
        return !serverWorld.method_18467(class_7260.class, box).isEmpty();
    }

    /**
     * True on the first SculkWatcherEntity in the aura-range box that is not host, so the host
     * itself never counts; a null host lets any watcher count.
     */
    public static boolean isWatcherNearby(class_3218 serverWorld, class_2338 blockPos, SculkWatcherEntity host) {
        class_238 box = class_238.method_30048(class_243.method_24953(blockPos), WormConfig.watcher_aura_range, WormConfig.watcher_aura_range, WormConfig.watcher_aura_range);
        Iterator<SculkWatcherEntity> iterator = serverWorld.method_18467(SculkWatcherEntity.class, box).iterator();

        SculkWatcherEntity watcher;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            watcher = iterator.next();
        } while (watcher == host);

        return true;
    }

    /**
     * False when pos is not sludge; otherwise true only if every horizontal neighbour is sludge or
     * fails canBreakBlockAtPos, so unbreakable blocks count as finished walls.
     */
    public static boolean hasCompletedStructure(class_1937 world, class_2338 pos) {
        if (world.method_8320(pos).method_26204() != SculkWorm.SCULK_SLUDGE) {
            return false;
        } else {

            for (class_2350 dir : class_2350.values()) {
                if (dir == class_2350.field_11036 || dir == class_2350.field_11033) {
                    continue;
                }
                class_2248 block = world.method_8320(pos.method_10093(dir)).method_26204();
                if (block != SculkWorm.SCULK_SLUDGE && SculkWatcherEntity.canBreakBlockAtPos(world, pos.method_10093(dir))) {
                    return false;
                }
            }

            return true;
        }
    }

    public static void makeStructure(class_1937 world, class_2338 pos, class_1309 entity, class_2338 previousPos, int investCD, class_2338 startPos, int health) {
        if (world.method_8320(pos).method_26204() != SculkWorm.SCULK_SLUDGE) {
            // New sludge gets CAN_SUMMON true and copies LOCKED from previousPos when that is
            // sludge, else false; its block entity then takes the cooldown, health and pursuit
            // start passed in.
            world.method_8501(pos, SculkWorm.SCULK_SLUDGE.method_9564().method_11657(SculkSludgeBlock.CAN_SUMMON, true).method_11657(SculkSludgeBlock.LOCKED, world.method_8320(previousPos).method_26204() == SculkWorm.SCULK_SLUDGE ? (Boolean) world.method_8320(previousPos).method_11654(SculkSludgeBlock.LOCKED) : false));
            SculkSludgeBlockEntity be = (SculkSludgeBlockEntity) world.method_8321(pos);
            be.setInvestigationCooldown(investCD);
            be.setHealth(health);
            be.updatePursuitStart(startPos);
            Utils.playSound(null, world, pos, SculkWorm.SLUDGE_TRANSPORT, class_3419.field_15251, 4.0F, 0.8F + world.field_9229.method_43057() / 3.0F);
            // A given entity becomes transferTarget and plays an alert; only without one does
            // previousPos become returnPos.
            if (entity != null) {
                be.setTransferTarget(entity);
                Utils.playSound(null, world, pos, SculkWorm.WATCHER_ALERT, class_3419.field_15251, 1.0F, 1.4F + world.field_9229.method_43057() / 3.0F);
            } else if (previousPos != null) {
                be.setReturnPos(previousPos);
            }
        }


        // At most one neighbour is converted per call: the first horizontal direction that is not
        // sludge, passes a 1-in-6 roll and is breakable is broken with the false flag and set to
        // default sludge, whose CAN_SUMMON is false, so it gets no ticker.
        for (class_2350 dir : class_2350.values()) {
            if (dir == class_2350.field_11036 || dir == class_2350.field_11033) {
                continue;
            }

            class_2248 block = world.method_8320(pos.method_10093(dir)).method_26204();
            if (block != SculkWorm.SCULK_SLUDGE && world.method_8409().method_43048(6) == 0 && SculkWatcherEntity.canBreakBlockAtPos(world, pos.method_10093(dir))) {
                world.method_22352(pos.method_10093(dir), false);
                world.method_8501(pos.method_10093(dir), SculkWorm.SCULK_SLUDGE.method_9564());
                return;
            }
        }

    }

    /**
     * The neighbour loop returns early on the first sludge or unbreakable neighbour; only after it
     * does pos itself count.
     */
    public static boolean hasAnyStructure(class_1937 world, class_2338 pos) {

        for (class_2350 dir : class_2350.values()) {
            if (dir == class_2350.field_11036 || dir == class_2350.field_11033) {
                continue;
            }
            class_2248 block = world.method_8320(pos.method_10093(dir)).method_26204();
            if (block == SculkWorm.SCULK_SLUDGE || !SculkWatcherEntity.canBreakBlockAtPos(world, pos.method_10093(dir))) {
                return true;
            }
        }

        if (world.method_8320(pos).method_26204() == SculkWorm.SCULK_SLUDGE) {
            return true;
        }
        return false;
    }

    /**
     * Removes at most one piece per call: the first sludge neighbour found ends the call and
     * becomes class_2246.field_37568 only on a 1-in-6 roll. kill replaces pos itself only when no
     * horizontal neighbour is sludge, so a patch is worn down neighbour by neighbour before its
     * centre goes.
     */
    public static void dissolveStructure(class_1937 world, class_2338 pos, boolean kill) {

        for (class_2350 dir : class_2350.values()) {
            if (dir == class_2350.field_11036 || dir == class_2350.field_11033) {
                continue;
            }
            class_2248 block = world.method_8320(pos.method_10093(dir)).method_26204();
            if (block == SculkWorm.SCULK_SLUDGE) {
                if (world.method_8409().method_43048(6) == 0) {
                    world.method_8501(pos.method_10093(dir), class_2246.field_37568.method_9564());
                }
                return;
            }
        }

        if (kill) {
            Utils.playSound(null, world, pos, SculkWorm.SLUDGE_EMERGE, class_3419.field_15251, 2.0F, 0.8F + world.field_9229.method_43057() / 3.0F);
            world.method_8501(pos, class_2246.field_37568.method_9564());
        }

    }
}
