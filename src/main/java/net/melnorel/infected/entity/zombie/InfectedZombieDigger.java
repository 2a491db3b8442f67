/*
 * Lets an infected zombie dig through blocks toward its target when the supplied predicate holds
 * and its navigation path does not bring it closer. Each tickDigger call, driven by the host's
 * tick, picks up to three blocks ahead of the host: an upper one, a lower one, and an adjusting
 * one when the target is higher or lower. It skips the tick if any of them is blacklisted, and
 * otherwise mines the first impassable one in an order set by the height difference. Mining state
 * in breakProgress and currentPos is shared between tickDigger and mine, and is cleared with a -1
 * report when digging stops.
 */
package net.melnorel.infected.entity.zombie;

import java.util.function.Predicate;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.melnorel.help.Utils;

public class InfectedZombieDigger {
    private final class_1937 world;
    private final InfectedZombieEntity host;
    private final class_5819 random;
    /**
     * Mining steps applied so far; mine breaks the block once this passes 9 and then sets it back
     * to 0.
     */
    private int breakProgress = 0;
    /**
     * Block being mined, or null when not digging; it is cleared together with breakProgress.
     */
    private class_2338 currentPos = null;
    private final Predicate<InfectedZombieEntity> predicate;

    public InfectedZombieDigger(InfectedZombieEntity entity, Predicate<InfectedZombieEntity> useDiggerPredicate) {
        this.world = entity.field_6002;
        this.host = entity;
        this.random = entity.method_6051();
        this.predicate = useDiggerPredicate;
    }

    public void tickDigger() {
        // validNavPath also returns true when there is no target, so everything below runs only
        // with a non-null method_5968.
        if (!(this.predicate.test(host)) || validNavPath()) {
            if (this.currentPos != null) {
                // Sends -1 for the abandoned block before the state is dropped.
                this.world.method_8517(host.method_5628(), this.currentPos, -1);
                this.breakProgress = 0;
                this.currentPos = null;
            }
            return;
        }

        class_2338 targetPos = host.method_5968().method_24515();
        class_2338 pos = host.method_24515();
        // above means the host is higher than the target, below means lower; at equal height both
        // are false.
        boolean above = pos.method_10264() > targetPos.method_10264(), below = pos.method_10264() < targetPos.method_10264();

        // Both blocks are offset from the host along its facing (method_5755). When below, both
        // are shifted once more by method_10084, so the dug path climbs.
        class_2338 upPos = pos.method_10084().method_10093(host.method_5755());
        class_2338 downPos = pos.method_10093(host.method_5755());
        if (below) {
            upPos = upPos.method_10084();
            downPos = downPos.method_10084();
        }
        // At equal height adjustPos stays null. isBlacklistedBlock treats null as not blacklisted.
        class_2338 adjustPos = null;
        if (above) {
            adjustPos = downPos.method_10074();
        } else if (below) {
            adjustPos = pos.method_10086(2);
        }

        // A blacklisted candidate cancels the whole tick without resetting currentPos or
        // breakProgress.
        if (InfectedZombieEntity.isBlacklistedBlock(world, adjustPos) || InfectedZombieEntity.isBlacklistedBlock(world, downPos) || InfectedZombieEntity.isBlacklistedBlock(world, upPos))
            return;

        host.method_5942().method_6340();

        host.method_5962().method_6239(host.method_5968().method_23317(), host.method_5968().method_23318(), host.method_5968().method_23321(), 1.0);
        Utils.lookAtVec(host, host.method_5968().method_19538(), 80F, 80F);

        // go(null) is false, so a null adjustPos counts as needing mining here; this is why the
        // branches below also test adjustPos != null.
        boolean mineTopPos = !go(upPos), mineLowPos = !go(downPos), mineAdjustPos = !go(adjustPos);
        boolean shouldMine = mineTopPos || mineLowPos || mineAdjustPos;
        if (shouldMine) {
            // Below the target the order is adjust, lower, upper; otherwise it is adjust, upper,
            // lower. Only one block is mined per tick.
            if (below) {
                if (mineAdjustPos && adjustPos != null) {
                    this.currentPos = adjustPos;
                    mine();
                }
                else if (mineLowPos) {
                    this.currentPos = downPos;
                    mine();
                }
                else if (mineTopPos) {
                    this.currentPos = upPos;
                    mine();
                }
            } else {
                if (mineAdjustPos && adjustPos != null) {
                    this.currentPos = adjustPos;
                    mine();
                }
                else if (mineTopPos) {
                    this.currentPos = upPos;
                    mine();
                }
                else if (mineLowPos) {
                    this.currentPos = downPos;
                    mine();
                }
            }
        }
    }

    /**
     * With a target, digging is avoided only when the path end (method_45, method_22879) is more
     * than one block closer to the target than the host is. For example, a host 10 away with a
     * path end 8.5 away gives 8.5 < 9, so the path is used.
     */
    private boolean validNavPath() {
        class_1309 target = host.method_5968();
        if (target == null)
            return true;
        if (host.method_5942().method_6345() == null)
            return false;
        return Utils.distanceXYZ(host.method_5942().method_6345().method_45().method_22879(), host.method_5968().method_24515()) < Utils.distanceXYZ(host.method_24515(), host.method_5968().method_24515()) - 1.0d;
    }

    /**
     * Progress rises once every getTicksPerMiningStep() ticks; on the tenth step (breakProgress 10)
     * the block breaks and drops, e.g. 10 x 8 = 80 ticks with a wooden pickaxe.
     */
    private void mine() {
        if (host.field_6012 % getTicksPerMiningStep() == 0) {
            breakProgress++;
            host.method_6104(host.method_6058());
            world.method_8517(host.method_5628(), this.currentPos, breakProgress);
            // Pitch is 0.8 plus a method_43057 value divided by 3.
            Utils.playSound(null, world, this.currentPos, world.method_8320(currentPos).method_26231().method_10596(), class_3419.field_15245, 0.5F, 0.8F + random.method_43057() / 3);
            if (breakProgress > 9) {
                world.method_22352(this.currentPos, true);
                breakProgress = 0;
            }
        }
    }

    // Ticks between mining steps; a higher value mines slower
    private int getTicksPerMiningStep() {
        class_1792 item = host.method_6047().method_7909();
        if (!(item instanceof class_1810)) // Not a pickaxe
            return 2;
        if (item == class_1802.field_8647) // Wooden, slowest
            return 8;
        else if (item == class_1802.field_8387 || item == class_1802.field_8335) // Stone or golden
            return 6;
        else if (item == class_1802.field_8403) // Iron
            return 4;
        else if (item == class_1802.field_8377) // Diamond
            return 3;
        else // Netherite, fastest
            return 2;
    }

    /**
     * A null position counts as not passable, so a null candidate is reported as needing mining.
     */
    private boolean go(class_2338 pos) {
        if (pos == null)
            return false;
        return Utils.canPassThrough(world.method_8320(pos).method_26204());
    }
}
