/*
 * Drives one tendril from an origin block to a living goal across repeated tick calls. A charge
 * phase is counted by grumbling. An extend phase raises progress while sight, range and origin
 * checks hold. A hit phase attacks, infects or is blocked by the goal. A failed check or any
 * hit-phase outcome sets the flag that isDead reports, and the static findSuitablePosition picks a
 * spawn block near a goal, optionally converting it.
 */
package net.melnorel.watcher.tendrils;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_5134;
import net.minecraft.class_7227;
import net.melnorel.SculkWorm;
import net.melnorel.help.Utils;
import net.melnorel.watcher.SculkWatcherEntity;

public class Tendril {
    /**
     * Origin block; for tendrils from shootTendril it is the host's block, and isPlayerBlocking
     * measures from it even when tick starts at the watcher.
     */
    private final class_2338 spawn;
    private final class_1309 goal;
    private final class_2350 dir;
    /**
     * Share of the path drawn, raised by 0.2 per passing extend tick; at 1 or more the next tick
     * runs the hit phase.
     */
    private float progress = 0;
    private boolean dead = false;
    private int grumbling;
    private boolean spawned = false;
    private boolean special = false;

    public Tendril(class_2338 spawn, class_1309 goal, class_2350 dir) {
        this.goal = goal;
        this.spawn = spawn;
        this.dir = dir;
        // The random start shortens the charge: a start of 7 leaves 18 charge ticks, 7 up to 25,
        // before the first extend tick.
        this.grumbling = goal.method_6051().method_43048(10);
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public boolean special() {
        return special;
    }

    public class_1309 getGoal() {
        return goal;
    }

    /**
     * When useWatcherAsStart is set the watcher's position replaces the spawn block as origin, and
     * the watcher must then be non-null.
     */
    public void tick(class_3218 world, class_1308 watcher, boolean useWatcherAsStart) {
        // With useWatcherAsStart the origin follows the watcher on every tick, the vector lowered
        // by 0.3 on y; otherwise both the block and the vector come from spawn.
        class_2338 start = spawn;
        class_243 startVec = Utils.convertBlockPosToVec(start);
        if (useWatcherAsStart) {
            start = watcher.method_24515();
            startVec = watcher.method_33571().method_1031(0.0D, -0.3D, 0.0D);
        }
        if (!spawned) {
            Utils.playSound(null, world, start, SculkWorm.WATCHER_CHARGE, class_3419.field_15251, 2.0f, 0.8F + (world.field_9229.method_43057() / 3));
            spawned = true;
        }
        // Charge phase: six jittered effects at the origin, with the jitter halved when starting
        // from the watcher, then a return before any range work; the tick that lifts grumbling to
        // 25 plays the shoot sound.
        if (grumbling < 25) {
            grumbling += 1;
            if (grumbling == 25) {
                Utils.playSound(null, world, start, SculkWorm.WATCHER_SHOOT, class_3419.field_15251, 2.0f, 0.8F + (world.field_9229.method_43057() / 3));
            }
            for (int i = 0; i < 6; i++) {
                float xOffset = (world.method_8409().method_43057() / (useWatcherAsStart ? 2 : 1)) * (world.field_9229.method_43056() ? -1 : 1);
                float yOffset = (world.method_8409().method_43057() / (useWatcherAsStart ? 2 : 1)) * (world.field_9229.method_43056() ? -1 : 1);
                float zOffset = (world.method_8409().method_43057() / (useWatcherAsStart ? 2 : 1)) * (world.field_9229.method_43056() ? -1 : 1);
                world.method_14199(class_2398.field_38004, startVec.field_1352 + xOffset, startVec.field_1351 + yOffset, startVec.field_1350 + zOffset, 0, 0.0D, 0.0D, 0.0D, 0.0D);
            }
            return;
        }
        class_243 end = goal.method_33571();
        // Built from progress as it stands before this tick's increment.
        List<class_243> line = Utils.getVecLine(world, startVec, end, 3, progress);

        if (progress < 1) {
            // Rechecked on every extend tick: sight of the goal from the block one step along dir,
            // distanceXYZ at most 36 for special tendrils or 20 otherwise, and, unless special, a
            // watcher-controllable origin block. Failing any check kills the tendril with no hit.
            if (Utils.canSeeGenerousPos(world, start.method_10093(dir), goal.method_24515()) && Utils.distanceXYZ(start, goal.method_24515()) <= (this.special() ? 36 : 20) &&  (this.special() || Utils.canWatcherControl(world.method_8320(start).method_26204()))) {
                // About five passing ticks bring progress to 1; the fifth also lifts it past 0.9
                // and adds the burst at the goal.
                progress += 0.2;
                // tendril during extend
                if (progress > 0.9) {
                    for (int i = 0; i < 6; i++) {
                        float xOffset = (world.method_8409().method_43057() / 1.5f) * (world.field_9229.method_43056() ? -1 : 1);
                        float yOffset = (world.method_8409().method_43057() / 1.5f) * (world.field_9229.method_43056() ? -1 : 1);
                        float zOffset = (world.method_8409().method_43057() / 1.5f) * (world.field_9229.method_43056() ? -1 : 1);
                        world.method_14199(class_2398.field_38004, end.field_1352 + xOffset, end.field_1351 + yOffset, end.field_1350 + zOffset, 0, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                }
                for (class_243 point : line) {
                    // Points closer than 3 to the goal get an extra small-jitter effect, so the
                    // tip is denser; every point gets the sludge block effect.
                    if (Utils.distanceXYZ(point, end) < 3) {
                        float x = world.method_8409().method_43057() / 12 * (world.field_9229.method_43056() ? -1 : 1);
                        float y = world.method_8409().method_43057() / 12 * (world.field_9229.method_43056() ? -1 : 1);
                        float z = world.method_8409().method_43057() / 12 * (world.field_9229.method_43056() ? -1 : 1);
                        world.method_14199(new class_7227(1.0F), point.field_1352 + x, point.field_1351 + y, point.field_1350 + z, 0, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                    world.method_14199(new class_2388(class_2398.field_11217, SculkWorm.SCULK_SLUDGE.method_9564()), point.field_1352, point.field_1351, point.field_1350, 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            } else {
                this.dead = true;
                return;
            }
        } else {
            // Players and pets skip damage and infection and go to the blocking branch.
            boolean isValidVictim = !(goal instanceof class_1657 || Utils.isPet(goal));
            // With the goal in invalid mode or no watcher, nothing is applied, yet the tendril
            // still dies below.
            if (!Utils.inInvalidMode(goal)) {
                if (watcher != null) {
                    if (isValidVictim) {
                        if (!Utils.isUninfectedMob(goal)) {
                            goal.method_5643(class_1282.method_5511(watcher), (float) watcher.method_26825(class_5134.field_23721));
                        } else {
                            // Any result other than SUCCESS turns method_5643 with 50 on the
                            // watcher, plays both sounds and, for a SculkWatcherEntity, starts its
                            // dying.
                            SculkWatcherEntity.InfectResult result = Utils.infectMob(world, (class_1308) goal);
                            if (result != SculkWatcherEntity.InfectResult.SUCCESS) {
                                watcher.method_5643(class_1282.field_5846, 50);
                                Utils.playSound(null, world, this.getGoal().method_24515(), class_3417.field_14905, class_3419.field_15251, 2.0f, 1.0F);
                                Utils.playSound(null, world, watcher.method_24515(), SculkWorm.WATCHER_ALERT, class_3419.field_15251, 2.0f, 1.0F);
                                if (watcher instanceof SculkWatcherEntity) {
                                    ((SculkWatcherEntity) watcher).startDying();
                                    if (result == SculkWatcherEntity.InfectResult.PARTIAL_FAILURE) {
                                        // Partial failure also hits the goal for twice its
                                        // method_6063 value, 40 when that value is 20.
                                        goal.method_5643(class_1282.method_5511(watcher), goal.method_6063() * 2);
                                    }
                                }
                            }
                        }
                    } else {
                        // A player blocking toward the tendril takes it on the shield; other players
                        // and pets are attacked.
                        if (goal instanceof class_1657 playerEntity && (!(goal instanceof class_1657) || isPlayerBlocking(playerEntity))) {
                            Utils.playSound(null, world, goal.method_24515(), class_3417.field_15150, class_3419.field_15251, 1, 1.0F);
                            // Only a shield in a hand gets method_7970 with 8; with shields in
                            // both hands the off hand is used.
                            boolean isMainHandShield = playerEntity.method_6047().method_7909() == class_1802.field_8255;
                            boolean isOffHandShield = playerEntity.method_6079().method_7909() == class_1802.field_8255;
                            if (isMainHandShield || isOffHandShield) {
                                if (isOffHandShield) {
                                    playerEntity.method_6079().method_7970(8, world.method_8409(), (class_3222) goal);
                                } else {
                                    playerEntity.method_6047().method_7970(8, world.method_8409(), (class_3222) goal);
                                }
                            }
                        } else {
                            // Unblocked players and pets take the watcher's method_6121; special
                            // tendrils also apply class_1294.field_5911, built with 300 and 0.
                            watcher.method_6121(this.goal);
                            if (this.special()) {
                                goal.method_6092(new class_1293(class_1294.field_5911, 300, 0));
                            }
                        }
                    }
                }
            }
            // Set after every hit-phase outcome, so a tendril acts on its goal once.
            this.dead = true;
        }
    }

    /**
     * Zeroes y of the normalized player-to-spawn direction and dots it with the look vector. With
     * spawn due east the direction is (1,0,0), and a look due west gives -1, so method_6039
     * decides; a dot of zero or more returns false.
     */
    private boolean isPlayerBlocking(class_1657 player) {
        class_243 lookVec = player.method_5828(1.0F);
        class_243 toSpawn = Utils.convertBlockPosToVec(spawn).method_1035(player.method_19538()).method_1029();
        toSpawn = new class_243(toSpawn.field_1352, 0.0D, toSpawn.field_1350);
        if (toSpawn.method_1026(lookVec) < 0.0D) {
            return player.method_6039();
        }
        return false;
    }

    public boolean isDead() {
        return dead;
    }
    /**
     * Returns the first block from class_2338.method_25996(goal, 15, 15, 15) that passes, or null.
     * Blocks nearer than 2 are skipped and a 1-in-2 draw drops others, so repeated calls may
     * differ or find nothing though candidates exist.
     */
    public static class_2338 findSuitablePosition(class_1937 world, class_2338 goal, boolean sculkify) {
        for (class_2338 block : class_2338.method_25996(goal, 15, 15, 15)) {
            if (Utils.distanceXYZ(goal, block) < 2) {
                continue;
            }
            if (world.method_8409().method_43048(2) != 0) {
                continue;
            }
            // With sculkify the block must fail canPassThrough and carry the
            // class_3481.field_37399 tag; otherwise it must be watcher-controllable. Either way,
            // the neighbor on its face toward the goal must be passable and see the goal.
            if (sculkify ? (!Utils.canPassThrough(world.method_8320(block).method_26204()) && world.method_8320(block).method_26164(class_3481.field_37399)) : Utils.canWatcherControl(world.method_8320(block).method_26204())) {
                class_2350 dir = Utils.closestFace(block, Utils.convertBlockPosToVec(goal), false);
                if (Utils.canPassThrough(world.method_8320(block.method_10093(dir)).method_26204()) && Utils.canSeePos(world, block.method_10093(dir), goal)) {
                    if (sculkify) {
                        // The chosen block becomes class_2246.field_37568's default state before
                        // it is returned.
                        world.method_8501(block, class_2246.field_37568.method_9564());
                    }
                    return block;
                }
            }
        }
        return null;
    }
}
