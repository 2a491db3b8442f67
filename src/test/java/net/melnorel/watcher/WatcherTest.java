/*
 * Raises a sculk watcher from an egg used at 5 63 5 and checks its sludge ring, its gaze, how it
 * answers vibrations, its pursuit and what its client copy shows. rise gives the egg, uses it and
 * waits for a watcher that isWatching; the other helpers find the first live entity passing a test
 * and tick one at a time until a value appears, failing the test with the tick cap if it never
 * does. gazedAt sets the static WormConfig.watchers_gaze_buildup before its game starts, so its
 * caller puts it back in a finally.
 */
package net.melnorel.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.melnorel.SculkWorm;
import net.melnorel.block.SculkSludgeBlock;
import net.melnorel.config.WormConfig;
import net.melnorel.help.Utils;
import net.melnorel.worm.SculkWormEntity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The sludge and its watcher as the stand-in game runs them, from a watcher egg used on 5 63 5. */
class WatcherTest {
    /** The mod's entrypoint reads its config file at the first start in the JVM, so that start comes before a test sets a value. */
    @BeforeAll
    static void loadTheMod() { StandInGame.start(); }

    @Test
    void sludgeGrowsItsRingAndAWatcherRisesToWatch() {
        StandInGame game = StandInGame.start();
        // The player goes 55 blocks off on both x and z, out of the way of the sludge and its
        // watcher.
        game.command("tp 60 64 60");
        SculkWatcherEntity watcher = rise(game);
        assertTrue(game.player().method_6047().method_7960(), "the egg is used up");
        assertTrue(isSummoningSludge(game.world(), SLUDGE));
        // The four neighbours from method_10095, method_10072, method_10078 and method_10067 must
        // all be sludge, the ring around the centre block.
        for (class_2338 side : new class_2338[] {SLUDGE.method_10095(), SLUDGE.method_10072(), SLUDGE.method_10078(), SLUDGE.method_10067()}) {
            assertEquals(SculkWorm.SCULK_SLUDGE, game.world().method_8320(side).method_26204());
        }
        // With SLUDGE at y 63, the watcher's method_23318 must be above 64.
        assertTrue(watcher.method_23318() > SLUDGE.method_10264() + 1, "floats above its sludge");
        game.tick(1);
        assertNotEquals(Utils.effectivelyNull, watcher.getGoalPos(), "looks somewhere");
    }

    @Test
    void aSeenVibrationIsLookedAtAnUnseenOneSendsTheSludgeThere() {
        StandInGame game = StandInGame.start();
        game.command("tp 60 64 60");
        SculkWatcherEntity watcher = rise(game);
        game.command("give melnorel:echo_shell 2");
        // The echo shell used at 12 63 5, seven blocks from the sludge with nothing between, sets
        // the goal one block above, at 12 64 5.
        game.command("use 12 63 5");
        until(game, 40, () -> watcher.getVibrationsHeard() > 0);
        assertEquals(new class_2338(12, 64, 5), watcher.getGoalPos());

        until(game, 60, () -> !watcher.blipped());
        // A stone wall at z 12, x 0 to 10, y 64 to 70, stands between the sludge at z 5 and the
        // next use at 5 63 15, so that vibration is heard but not seen.
        for (int x = 0; x <= 10; x++) for (int y = 64; y <= 70; y++) game.command("setblock " + x + " " + y + " 12 minecraft:stone");
        game.command("use 5 63 15");
        class_2338 heard = new class_2338(5, 64, 15);
        // The unseen vibration shows up as the sludge's return position, again one block above the
        // used block.
        until(game, 40, () -> heard.equals(watcher.getSludge().getReturnPos()));
        assertTrue(watcher.isDying(), "sinks");
        // The long cap allows for the sludge to move and grow again at the heard spot.
        until(game, 10000, () -> isSummoningSludge(game.world(), heard));
        until(game, 200, () -> watcher(game, w -> w.getSludge().method_11016().equals(heard) && w.isWatching()) != null);
    }

    @Test
    void pursuedPlayerIsHitAndEscapingMovesTheSludgeAfterThem() {
        StandInGame game = StandInGame.start();
        // Beside the sludge, within a block of the watcher, whose check close by finds the player at once; its random gaze may miss one further off all its life.
        game.command("tp 5.5 64 4");
        rise(game);
        // Up to 1500 ticks until the player has been hurt.
        until(game, 1500, () -> game.player().method_6032() < 20);
        SculkWatcherEntity chaser = waitFor(game, 100, () -> watcher(game, SculkWatcherEntity::sculkActive));
        // The sludge's position before the chase, checked later both for moving away and for the
        // old block changing.
        class_2338 from = chaser.getSludge().method_11016();
        // Healing and removing WATCHED first means the next wait sees the effect applied anew
        // after the teleport.
        game.player().method_6033(20);
        game.player().method_6016(SculkWorm.WATCHED);
        game.command("tp " + (int) (chaser.method_23317() + 25) + " 64 " + (int) chaser.method_23321());
        until(game, 100, () -> game.player().method_6059(SculkWorm.WATCHED));
        // A chasing watcher's sludge must leave the old spot and come within 18 blocks of the
        // player's block by Utils.distanceXYZ.
        until(game, 600, () -> watcher(game, w -> w.sculkActive() && !w.getSludge().method_11016().equals(from)
                && Utils.distanceXYZ(w.getSludge().method_11016(), game.player().method_24515()) < 18) != null);
        until(game, 600, () -> game.world().method_8320(from).method_26204() != SculkWorm.SCULK_SLUDGE);
    }

    @Test
    void aTargetChasedPast128BlocksMakesItRaiseAWorm() {
        StandInGame game = StandInGame.start();
        rise(game);
        // A one-element array lets the lambda remember the watcher it last sent the player away
        // from, so each watcher triggers at most one teleport in a row.
        SculkWatcherEntity[] last = {null};
        until(game, 8000, () -> {
            SculkWatcherEntity w = watcher(game, SculkWatcherEntity::sculkActive);
            class_2338 start = w == null ? null : w.getSludge().getPursuitStart();
            // Teleports only while the pursuit start is unset or within 128 blocks on x and z;
            // once the player is past that, the loop just ticks until a worm exists.
            if (w != null && w != last[0] && (start == null || Utils.distanceXZ(start, game.player().method_24515()) <= 128)) {
                last[0] = w;
                game.player().method_6033(20);
                game.command("tp " + (int) (w.method_23317() + 25) + " 64 " + (int) w.method_23321());
            }
            return entity(game, SculkWormEntity.class::isInstance) != null;
        });
    }

    @Test
    void gazeBuildsUpOnAHiddenPlayerOnlyWhenTheConfigAllows() {
        // With build-up on the player must end up watched, with it off not; the finally sets the
        // static flag back to true for the other tests.
        try {
            assertTrue(gazedAt(true), "watched");
            assertFalse(gazedAt(false), "no build-up");
        } finally {
            WormConfig.watchers_gaze_buildup = true;
        }
    }

    @Test
    void clientWatcherChirpsPulsesAndSendsSonarRings() {
        StandInGame game = StandInGame.start();
        game.command("tp 60 64 60");
        rise(game);
        // 100 ticks of output must include the chirp sound and one sonar particle.
        String printed = game.command("tick 100");
        assertTrue(printed.contains("sound melnorel:melnorel.watcher_chirp at"), printed);
        assertTrue(printed.contains("particles melnorel:sonar x1"));
        SculkWatcherEntity copy = waitFor(game, 100, () -> {
            // Searches the client world's method_18112 list for a watcher whose eye glow is above
            // zero.
            for (class_1297 e : game.clientWorld().method_18112()) if (e instanceof SculkWatcherEntity w && w.getEyeGlowBrightness() > 0) return w;
            return null;
        });
        // field_9236 being true on its world shows this copy belongs to the client side.
        assertTrue(copy.method_37908().field_9236);
        game.tick(2);
        assertTrue(class_310.method_1551().renderFrame().count("particles", "PARTICLE_SHEET_TRANSLUCENT") > 0, "the ring is drawn");
    }

    private static final class_2338 SLUDGE = new class_2338(5, 63, 5);

    /** A player boxed in stone at 20 64 5 places blocks on the box's walls, so the watcher looks their way. */
    private static boolean gazedAt(boolean buildup) {
        // Set before start, so this game runs with the flag.
        WormConfig.watchers_gaze_buildup = buildup;
        StandInGame game = StandInGame.start();
        game.command("tp 20.5 64 5.5");
        // The player at 20.5 64 5.5 is walled on all four sides at y 64 and 65 and roofed at y 66.
        for (int y = 64; y <= 65; y++) {
            for (String xz : new String[] {"19 ? 5", "21 ? 5", "20 ? 4", "20 ? 6"}) game.command("setblock " + xz.replace("?", "" + y) + " minecraft:stone");
        }
        game.command("setblock 20 66 5 minecraft:stone");
        SculkWatcherEntity watcher = rise(game);
        game.command("give melnorel:echo_shell 4");
        // Each echo shell goes on the top block of one wall; before each it waits for blipped to
        // clear, after each up to 60 ticks for WATCHED, moving on early once it appears.
        for (String wall : new String[] {"21 65 5", "19 65 5", "20 65 4", "20 65 6"}) {
            until(game, 100, () -> !watcher.blipped());
            game.command("use " + wall);
            for (int i = 0; i < 60 && !game.player().method_6059(SculkWorm.WATCHED); i++) game.tick(1);
        }
        // Asserted for both settings, so a false result means the effect was missing even though
        // the watcher did see the player.
        assertTrue(watcher.isWatching(), "never saw the player");
        return game.player().method_6059(SculkWorm.WATCHED);
    }

    private static SculkWatcherEntity rise(StandInGame game) {
        game.command("give melnorel:spawn_sculk_watcher_entity");
        game.command("use 5 63 5");
        return waitFor(game, 400, () -> watcher(game, SculkWatcherEntity::isWatching));
    }

    private static boolean isSummoningSludge(class_3218 world, class_2338 pos) {
        // The block must be sculk sludge and have its CAN_SUMMON property set.
        return world.method_8320(pos).method_26204() == SculkWorm.SCULK_SLUDGE && world.method_8320(pos).method_11654(SculkSludgeBlock.CAN_SUMMON);
    }

    private static SculkWatcherEntity watcher(StandInGame game, Predicate<SculkWatcherEntity> test) {
        return (SculkWatcherEntity) entity(game, e -> e instanceof SculkWatcherEntity w && test.test(w));
    }

    private static class_1297 entity(StandInGame game, Predicate<class_1297> test) {
        // Returns the first entity in list order whose method_31481 is false and that passes the
        // test, or null.
        for (class_1297 e : game.world().method_27909()) if (!e.method_31481() && test.test(e)) return e;
        return null;
    }

    private static void until(StandInGame game, int ticks, BooleanSupplier done) {
        // Maps true to Boolean.TRUE and false to null, so waitFor keeps ticking until the
        // condition holds.
        waitFor(game, ticks, () -> done.getAsBoolean() ? Boolean.TRUE : null);
    }

    private static <T> T waitFor(StandInGame game, int ticks, Supplier<T> found) {
        // Checks ticks + 1 times with a tick after each failed check, so a cap of 40 allows 41
        // ticks before failing; a value already present returns with no tick.
        for (int i = 0; i <= ticks; i++) {
            T t = found.get();
            if (t != null) return t;
            game.tick(1);
        }
        // fail always throws, and its generic return type lets this line type-check as T.
        return fail("not within " + ticks + " ticks");
    }
}
