/*
 * Tracks how long each nearby player stays close to where they were first seen, and turns a long
 * enough stay into a vibration event at that player. Each tick gathers the players that pass the
 * mode and position filters. It starts a counter and an anchor position for new players and
 * advances the counters of known ones. The two maps always gain and lose the same key together.
 * Counters above half the limit spawn particle bursts around the player; at the limit, if the
 * worm's listener reports a vibration reached its body, a sound, particles and a listener event
 * follow.
 */
package net.melnorel.worm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.melnorel.config.WormConfig;
import net.melnorel.help.Utils;

import org.joml.Vector3f;

public class SculkBuildupManager {
    private final SculkWormEntity worm;
    /**
     * Buildup counter per tracked player; it starts at 0 and stops growing once above 500, so it
     * never exceeds 501.
     */
    private Map<class_1657, Integer> playerList = new HashMap<>();
    /**
     * Block position where each player's buildup began, used as the anchor for the 8-block reset
     * check.
     */
    private Map<class_1657, class_2338> posList = new HashMap<>();
    public SculkBuildupManager(SculkWormEntity worm) {
        this.worm = worm;
    }
    public void tick(class_3218 world) {
        if (!WormConfig.worms_sculk_buildup) return;
        // The 36 is forwarded to Utils.getPlayers together with the worm's block position and the
        // filter.
        List<class_1657> players = Utils.getPlayers(world, worm.method_24515(), p -> !Utils.inInvalidMode(p) && worm.isInAcceptablePosition(p.method_24515()), 36);
        for(class_1657 player : players) {
            if(playerList.containsKey(player)) {
                int amount = playerList.get(player);
                int limit = 500;
                // amount holds the value from before this increment, so the checks below lag one
                // tick: 500 becomes 501 here, but the trigger at amount > limit fires on the next
                // tick, when amount reads 501.
                playerList.put(player, amount+(amount > limit ? 0 : 1));
                // Moving away from where the buildup started resets it
                if (posList.containsKey(player) && Utils.distanceXYZ(posList.get(player), player.method_24515()) > 8) {
                    playerList.remove(player);
                    posList.remove(player);
                    // Returning ends the whole tick, so later players in the list and the
                    // stale-entry cleanup below wait for the next tick.
                    return;
                }
                // The particle count grows with buildup: amount 251 to 399 gives 1 burst per tick,
                // and 400 to 501 gives 2.
                if (amount > limit / 2) for (int i = 0; i < amount / 200; i++) {
                    // Each coordinate is shifted by a random float with a random sign.
                    double x = player.method_23317() - world.field_9229.method_43057() * (world.field_9229.method_43056() ? 1 : -1);
                    double y = player.method_23318() + player.method_17682() - world.field_9229.method_43057() * (world.field_9229.method_43056() ? 1 : -1);
                    double z = player.method_23321() - world.field_9229.method_43057() * (world.field_9229.method_43056() ? 1 : -1);
                    world.method_14199(new class_2390(new Vector3f(0.0F, 1.0F, 1.0F), 0.4F + world.field_9229.method_43057()), x, y, z, 0, 0, 0, 0, 0);
                }
                // Fires only at the capped value 501 and within 24 blocks of the worm; a null
                // listener stops the check before it is called.
                if (amount > limit && Utils.distanceXYZ(player.method_24515(), worm.method_24515()) < 24 && worm.getSculkListener() != null && worm.getSculkListener().vibrationReachedBody()) {
                    playerList.remove(player);
                    posList.remove(player);
                    Utils.playSound(null, world, player.method_24515(), class_3417.field_37364, class_3419.field_15248, 5.0F, 0.8F + world.field_9229.method_43057() / 3.0F);
                    for (int i = 0; i < 5; i++) {
                        double x = player.method_23317() - world.field_9229.method_43057() * (world.field_9229.method_43056() ? 1 : -1);
                        double y = player.method_23318() + player.method_17682() - world.field_9229.method_43057() * (world.field_9229.method_43056() ? 1 : -1);
                        double z = player.method_23321() - world.field_9229.method_43057() * (world.field_9229.method_43056() ? 1 : -1);
                        world.method_14199(class_2398.field_38002, x, y, z, 0, 0, 0, 0, 0);
                    }
                    worm.getSculkListener().playEvent(world, player.method_24515(), worm.getSculkListener().method_32946(), player, true, false, true);
                    // As above, the event ends this tick once the player has been reset.
                    return;
                }
            } else {
                // First sighting: the counter starts at 0 and the current position becomes the
                // anchor, so buildup only counts from the next tick.
                playerList.put(player, 0);
                posList.put(player, player.method_24515());
            }
        }
        // Removes at most one player per tick that is tracked but missing from the filtered list;
        // other stale entries are dropped on later ticks.
        class_1657 blackList = null;
        for(class_1657 player : playerList.keySet()) {
            if(!players.contains(player)) {
                blackList = player;
                break;
            }
        }
        if(blackList != null) {
            playerList.remove(blackList, playerList.get(blackList));
            posList.remove(blackList, posList.get(blackList));
        }
    }
}
