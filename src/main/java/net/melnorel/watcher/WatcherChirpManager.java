package net.melnorel.watcher;

import net.minecraft.class_243;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.melnorel.SculkWorm;
import net.melnorel.SculkWormClient;
import net.melnorel.help.Utils;

/**
 * Client side only. While its watcher observes, it chirps every so often, eerily and twice as
 * often when excited. Each chirp starts an eye glow pulse and, unless the watcher is focusing,
 * sends a sonar ring out in front of its eyes.
 */
public class WatcherChirpManager {
    private final SculkWatcherEntity watcher;
    private int chirpTicks = 0;
    private int nextChirp = 40;

    public WatcherChirpManager(SculkWatcherEntity watcher) {
        this.watcher = watcher;
    }

    public void updateChirping() {
        if (!watcher.isObserving()) {
            // Only the count resets; nextChirp keeps its last value, so observing again waits that
            // interval.
            chirpTicks = 0;
            return;
        }
        // With the post-increment, the chirp fires once chirpTicks reaches nextChirp. With the
        // starting 40, that is the 41st observing tick.
        if (chirpTicks++ < nextChirp) return;
        chirpTicks = 0;
        class_5819 random = watcher.method_6051();
        boolean excited = watcher.isExcited();
        // Excited gives 20 to 39 ticks and calm gives 40 to 79, so an excited watcher chirps about
        // twice as often.
        nextChirp = excited ? 20 + random.method_43048(20) : 40 + random.method_43048(40);
        ((class_638) watcher.field_6002).method_8486(watcher.method_23317(), watcher.method_23318(), watcher.method_23321(), excited ? SculkWorm.WATCHER_CHIRP_EERIE : SculkWorm.WATCHER_CHIRP, class_3419.field_15251, 1.5f, 0.8f + random.method_43057() / 3, true);
        watcher.pulse = true;
        if (!watcher.isFocusing()) {
            // The same spot the ring then keeps to in front of the watcher.
            class_243 front = Utils.getOffsetVecForRotation(watcher, 0.42F, 0.5F, 0.0F, true);
            watcher.field_6002.method_8406(SculkWormClient.SONAR, front.field_1352, front.field_1351, front.field_1350, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Glow change per tick. A pulse rises to 1 and falls back, taking 2 / speed ticks: 40 when calm
     * and 20 when excited, so it ends before the next chirp.
     */
    public float getEyeSpeed() {
        return watcher.isExcited() ? 0.1f : 0.05f;
    }
}
