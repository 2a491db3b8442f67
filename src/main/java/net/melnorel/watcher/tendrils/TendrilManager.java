/*
 * Keeps the live tendrils of one host mob and advances them from the host's tick. createTendril
 * adds one at a searched spawn block, and shootTendril adds a special one at the host; tick drives
 * each and drops finished ones. tickAttackTargetWithTendrils and tickPassiveInfection decide, on
 * host-tick multiples and random draws, when to add them.
 */
package net.melnorel.watcher.tendrils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.melnorel.help.Utils;
import net.melnorel.worm.SculkWormEntity;

public class TendrilManager {
    private final class_1937 world;
    private final class_5819 random;
    private List<Tendril> tendrils = new ArrayList<>();
    private final class_1308 host;
    private Tendril blackList;
    private final boolean isWorm;

    public TendrilManager(class_1308 host) {
        this.random = host.method_6051();
        this.world = host.field_6002;
        this.host = host;
        isWorm = host instanceof SculkWormEntity;
    }

    public void clear() {
        tendrils.clear();
    }

    public boolean isTendrilsEmpty() {
        return tendrils.isEmpty();
    }

    public void tick() {
        if (!tendrils.isEmpty()) {
            for (Tendril tendril : tendrils) {
                // Special tendrils start from the host on each tick, others from their spawn
                // block.
                tendril.tick((class_3218) world, host, tendril.special());
                if (tendril.isDead()) {
                    if (tendril.special() && isWorm) {
                        // A finished special tendril on a worm host ends its shooting with a
                        // cooldown of 800 plus method_43048(800).
                        if (((SculkWormEntity) host).getShooting()) {
                            ((SculkWormEntity) host).shootingCooldown = 800 + (world.field_9229.method_43048(800));
                            ((SculkWormEntity) host).setShooting(false);
                        }
                    }
                    // Breaking at the first dead tendril removes at most one per tick and skips
                    // later ones this tick; removal waits until after the loop rather than
                    // changing the list mid-iteration.
                    blackList = tendril;
                    break;
                }
            }
            if (blackList != null && tendrils.contains(blackList)) {
                tendrils.remove(blackList);
                blackList = null;
            }
        }
    }

    /**
     * Acts only on host ticks that are multiples of 30, and then only on a 1-in-2 draw.
     */
    public void tickAttackTargetWithTendrils(class_1309 target) {
        // chance of attacking with tendrils
        if (!Utils.inInvalidMode(target) && this.host.field_6012 % 30 == 0 && random.method_43048(2) == 0) {
            if (target != null) {
                // Placed tendrils use the sculkify search for every player target and for others 1
                // time in 4.
                if (random.method_43048(2) == 0) {
                    // attack current target with shooting tendrils
                    shootTendril(target);
                } else {
                    // attack current target with attacking tendrils
                    this.createTendril(target, target instanceof class_1657 || random.method_43048(4) == 0);
                }
            }
        }
    }

    public void tickPassiveInfection(int range, class_1309 attacking) {
        boolean playerAttacking = attacking != null && attacking instanceof class_1657;
        // A player attacker halves the period to 50 host ticks and raises the draw to 1 in 2,
        // against 100 and 1 in 4 otherwise.
        if (this.host.field_6012 % (playerAttacking ? 50 : 100) == 0 && random.method_43048(playerAttacking ? 2 : 4) == 0) {
            for (class_1657 player : world.method_18456()) {
                if (Utils.distanceXYZ(player.method_24515(), host.method_24515()) > range) {
                    continue;
                }
                class_1309 entityToAttack = Utils.getClosestEntity(world, player, player.method_24515(), 24, entity -> !Utils.inInvalidMode(entity) && Utils.isUninfectedMob((class_1309) entity));
                if (entityToAttack == null || entityToAttack == attacking) {
                    continue;
                }
                for (Tendril tendril : this.tendrils) {
                    if (tendril.getGoal() == entityToAttack) {
                        // One existing tendril on the found mob ends the whole pass, not just this
                        // player's turn.
                        return;
                    }
                }
                this.createTendril(entityToAttack, playerAttacking);
            }
        }
    }

    public void createTendril(class_1309 target, boolean placeBlocks) {
        class_2338 pos = Tendril.findSuitablePosition(this.world, target.method_24515(), placeBlocks);
        if (pos == null) return;
        Tendril tendril = new Tendril(pos, target, Utils.closestFace(pos, Utils.convertBlockPosToVec(target.method_24515()), false));
        this.tendrils.add(tendril);
    }

    public void shootTendril(class_1309 target) {
        class_2338 pos = this.host.method_24515();
        // Skips the spawn search; being special lifts the range to 36 and drops the
        // controllable-block check in tick.
        Tendril tendril = new Tendril(pos, target, Utils.closestFace(pos, Utils.convertBlockPosToVec(target.method_24515()), false));
        tendril.setSpecial(true);
        this.tendrils.add(tendril);
    }
}
