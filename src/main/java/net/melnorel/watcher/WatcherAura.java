package net.melnorel.watcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3419;
import net.melnorel.SculkWorm;
import net.melnorel.block.SculkSludgeBlockEntity;
import net.melnorel.config.WormConfig;
import net.melnorel.help.Utils;

/**
 * The gaze of a sludge's watching watcher over the players within aura range. Each tick the
 * player in its line of sight nearest to where it looks builds the gaze up by one. A full
 * build-up marks the player as watched or, if they are watched already, sends the sludge after
 * them. A player's build-up is forgotten once they leave the range.
 */
public class WatcherAura {
    private final Map<class_1657, Integer> gazeList = new HashMap<>();
    private static final int limit = 100;
    // How far from the watcher's look line a player still counts as in sight, in blocks.
    private static final int generosity = 4;

    public void tickAuraForPlayers(class_1937 world, SculkSludgeBlockEntity sludge, int range) {
        SculkWatcherEntity watcher = sludge.getWatcher();
        // Checked before the player scan, so with build-up off the stored counts are kept, not
        // trimmed.
        if (!WormConfig.watchers_gaze_buildup) return;
        List<class_1657> players = Utils.getPlayers(world, sludge.method_11016(), p -> !Utils.inInvalidMode(p), range);
        // Trimmed before the watcher checks, so a player who leaves range loses their count even
        // while the watcher is not watching.
        gazeList.keySet().retainAll(players);
        if (watcher == null || !watcher.isWatching()) return;
        class_1657 gazed = null;
        int closest = Integer.MAX_VALUE;
        for (class_1657 player : players) {
            int dist = watcher.getClosestDistance(player.method_24515());
            // Distance is compared first, so only a closer player pays for the line of sight test.
            // On a tie the earlier player keeps the gaze.
            if (dist < closest && watcher.isInLineOfSight(player.method_24515(), generosity)) {
                closest = dist;
                gazed = player;
            }
        }
        if (gazed == null) return;
        int amount = gazeList.getOrDefault(gazed, 0) + 1;
        // Counts 1 to 100 are stored. The 101st tick of gaze on the same player triggers the
        // effect.
        if (amount <= limit) {
            gazeList.put(gazed, amount);
            return;
        }
        // Removed before either branch, so the next build-up starts from zero.
        gazeList.remove(gazed);
        if (gazed.method_6059(SculkWorm.WATCHED)) {
            watcher.blipOhYouAreInForItNowSucker(gazed.method_24515(), true);
        } else {
            Utils.applyWatched(gazed, 0);
            // Pitch falls between about 0.67 and 1.
            Utils.playSound(null, world, gazed.method_24515(), SculkWorm.WATCHER_GAZE, class_3419.field_15251, 2f, 1f - world.field_9229.method_43057() / 3);
        }
    }
}
