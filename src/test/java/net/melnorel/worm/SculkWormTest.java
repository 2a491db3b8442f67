/*
 * Runs the sculk worm through its jobs in freshly started games, checking them through a log of
 * game output and through the worm's own state. Each test instance registers one listener with
 * GameLog that appends to log, and reset removes it and puts the two config flags back to true
 * after every test. start begins a game, clears the log and counters and runs commands; command
 * refreshes the worm field after each command, and tickUntil counts bites and notes whether the
 * player ever rode the worm. Tests assert on logged text and on the worm's goal, detour, target
 * set and segments.
 */
package net.melnorel.worm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.fabricmc.loader.impl.game.ClientFrame;
import net.fabricmc.loader.impl.game.GameLog;
import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.melnorel.SculkWorm;
import net.melnorel.config.WormConfig;
import net.melnorel.help.Utils;
import net.melnorel.worm.body.SculkWormSegmentEntity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each job of the worm, from a summon (or its egg) in a fresh stand-in world that ticks it. */
class SculkWormTest {
    /**
     * Lines heard from GameLog since the last start.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * One stored method reference, so unlisten receives the same object listen was given; writing
     * log::add again would make a different object.
     */
    private final Consumer<String> listener = log::add;
    private StandInGame game;
    private class_3222 player;
    private SculkWormEntity worm;
    /**
     * Counted in tickUntil and reset to 0 by start.
     */
    private int bites;
    /**
     * Set once the player's method_5854 has been the worm on any tick.
     */
    private boolean rode;

    /**
     * A new instance per test registers its own listener, which reset removes.
     */
    SculkWormTest() { GameLog.listen(listener); }

    /** The mod's entrypoint reads its config file at the first start in the JVM, so that start comes before a test sets a value. */
    @BeforeAll
    static void loadTheMod() { StandInGame.start(); }

    @AfterEach
    void reset() {
        GameLog.unlisten(listener);
        // Both flags go back to true so a test that turns one off cannot leak that into the next.
        WormConfig.worms_grab = WormConfig.worms_sculk_buildup = true;
    }

    private void start(String... commands) {
        game = StandInGame.start();
        player = game.player();
        // Clearing here matters for tests that start twice: the asserts then see only the last
        // game's lines.
        log.clear();
        bites = 0;
        rode = false;
        for (String c : commands) command(c);
    }

    private void command(String line) {
        game.command(line);
        // Keeps the last worm in list order; when no worm exists, the field still points to the
        // previous one.
        for (class_1297 e : game.world().method_27909()) if (e instanceof SculkWormEntity w) worm = w;
    }

    /**
     * Both corners are included: fill(0, 64, 0, 0, 69, 0, ...) sets a column of six blocks.
     */
    private void fill(int x0, int y0, int z0, int x1, int y1, int z1, class_2248 block) {
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++)
            game.world().method_8652(new class_2338(x, y, z), block.method_9564(), 3);
    }

    /** Ticks until done, the player healed; a held shield is kept raised, and a tick that lowers it is a bite. */
    private boolean tickUntil(int max, BooleanSupplier done) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++) {
            if (!player.method_6115() && player.method_6047().method_7909() == class_1802.field_8255)
                class_1802.field_8255.method_7836(game.world(), player, class_1268.field_5808);
            boolean raised = player.method_6115();
            game.tick(1);
            // Healing after each tick keeps the player alive through long hunts.
            player.method_6033(20.0f);
            if (raised && !player.method_6115()) bites++;
            rode |= player.method_5854() == worm;
        }
        return done.getAsBoolean();
    }

    private boolean logged(String part) { return log.stream().anyMatch(l -> l.contains(part)); }

    @Test
    void bodyOfTenSegmentsFollowsTheHeadAndGlowsInItsSkins() {
        // The egg is used on 3 63 3 rather than a summon.
        start("give melnorel:spawn_melnorel_entity", "use 3 63 3");
        class_243 from = worm.method_19538();
        double path = 0;
        int behind = 0;
        for (int t = 0; t < 200; t++) {
            game.tick(1);
            // The assignment inside the argument moves from to the new position, so path sums each
            // tick's step.
            path += from.method_1022(from = worm.method_19538());
            class_1297 leader = worm;
            for (SculkWormSegmentEntity s : worm.segments) {
                // Each segment belongs to this worm, is alive and stays under 1.7 from the part
                // ahead of it, the head for the first.
                assertTrue(s.worm == worm && !s.method_31481() && s.method_5739(leader) < 1.7f);
                leader = s;
            }
            class_243 back = worm.segments[0].method_19538().method_1020(worm.method_19538());
            double yaw = Math.toRadians(worm.method_36454());
            // Projects the head-to-first-segment offset on (-sin yaw, cos yaw) through its
            // field_1352 and field_1350 components; a negative value counts the tick as behind.
            if (Math.cos(yaw) * back.field_1350 - Math.sin(yaw) * back.field_1352 < 0) behind++;
        }
        assertEquals(10, worm.segments.length);
        // More than 180 of the 200 ticks behind, and more than 10 blocks moved in all.
        assertTrue(behind > 180 && path > 10, behind + " ticks behind, path " + path);
        assertTrue(logged("particles melnorel:sculk_ash"), "the client's copy sheds ash along its body");
        // The first frame's result is dropped; the counts come from the second.
        class_310.method_1551().renderFrame();
        ClientFrame frame = class_310.method_1551().renderFrame();
        for (SculkWormSegmentEntity s : worm.segments)
            assertTrue(frame.count("SculkWormSegmentRenderer", "on/melnorel_body_" + s.getSkinType() + "_a") > 0, "each segment glows in its own skin");
    }

    private void investigate() {
        // The player stands at y 70 on a six-block stone column at 0 64..69, with the worm buried
        // at 6 56 6 and a stack of sculk sensors in hand.
        start("tp 0.5 70 0.5", "summon melnorel:melnorel_entity 6 56 6", "give minecraft:sculk_sensor 64");
        fill(0, 64, 0, 0, 69, 0, class_2246.field_10340);
        game.tick(10);
        // The sensor placed at 3 63 3 is the first vibration the tests count.
        command("use 3 63 3");
    }

    @Test
    void placedBlocksAreHeardAndAPlayersVibrationsAddUpToATarget() {
        WormConfig.worms_sculk_buildup = false;
        investigate();
        WormListener ear = worm.getSculkListener();
        assertEquals(1, ear.getVibrationsFelt());
        assertTrue(tickUntil(60, () -> Arrays.stream(worm.segments).anyMatch(SculkWormSegmentEntity::sculkActive)));
        // The goal is the block above the placed sensor.
        assertTrue(tickUntil(60, () -> worm.getGoalPos().equals(new class_2338(3, 64, 3))));
        for (int i = 0; ear.getVibrationsFelt() < 6 && i < 30; i++) {
            assertFalse(worm.targetedEntities.contains(player));
            // Placements go at (4 + i % 4, 63, 3 + i / 4): i 0 to 3 give x 4 to 7 at z 3, i 4
            // gives 4 63 4, with 25 idle ticks between them, until six vibrations are felt.
            command("use " + (4 + i % 4) + " 63 " + (3 + i / 4));
            tickUntil(25, () -> false);
        }
        assertTrue(worm.targetedEntities.contains(player));
    }

    @Test
    void aSpotHeardABlockAwayUnderObsidianIsAvoided() {
        // Stone at 1 64 1 is capped by obsidian at 1 65 1; breaking the stone puts the heard spot
        // under obsidian, one block from the worm at 0.5 64 0.5.
        start("tp 0.5 64 8.5", "setblock 1 64 1 minecraft:stone", "setblock 1 65 1 minecraft:obsidian", "summon melnorel:melnorel_entity 0.5 64 0.5");
        game.tick(1);
        command("break 1 64 1");
        // A detour other than Utils.effectivelyNull must appear within 20 ticks while the goal
        // stays on the heard block.
        assertTrue(tickUntil(20, () -> worm.getDetourPos() != Utils.effectivelyNull), "a detour away from the hazard");
        assertEquals(new class_2338(1, 64, 1), worm.getGoalPos());
    }

    @Test
    void aPartLitAgainGoesDarkAgain() {
        WormConfig.worms_sculk_buildup = false;
        start("tp 0.5 70 0.5", "summon melnorel:melnorel_entity 6 56 6");
        fill(0, 64, 0, 0, 69, 0, class_2246.field_10340);
        game.tick(10);
        for (int i = 0; i < 2; i++) {
            // The player breaks a block set where the head is, so the head is the part nearest.
            class_2338 at = worm.method_24515();
            String xyz = at.method_10263() + " " + at.method_10264() + " " + at.method_10260();
            command("setblock " + xyz + " minecraft:stone");
            command("break " + xyz);
            // Within 10 ticks the head or a segment lights, within 100 more every part is dark;
            // the second round shows a part lit twice still goes dark.
            assertTrue(tickUntil(10, () -> worm.sculkActive() || Arrays.stream(worm.segments).anyMatch(SculkWormSegmentEntity::sculkActive)));
            assertTrue(tickUntil(100, () -> !worm.sculkActive() && Arrays.stream(worm.segments).noneMatch(SculkWormSegmentEntity::sculkActive)), "dark again");
        }
    }

    @Test
    void huntingRoarsChasesTunnelsAndBites() {
        start();
        // A 25-by-25 layer of field_10479 at y 64 above the worm and a 5-by-5-by-5 block of
        // field_10431 around its summon point; the log later shows grass turned to air and
        // stripped_oak_log.
        fill(-12, 64, -12, 12, 64, 12, class_2246.field_10479);
        fill(-2, 54, -2, 2, 58, 2, class_2246.field_10431);
        command("summon melnorel:melnorel_entity 0.5 56 0.5");
        command("give minecraft:shield");
        // The attack comes with a shield already in hand, so bites can be counted from the start.
        command("attack melnorel:melnorel_entity");
        boolean[] seen = new boolean[3];
        assertTrue(tickUntil(4000, () -> {
            seen[0] |= worm.getGoalPos().equals(player.method_24515().method_10084());
            // The tunnelling stage needs tunnel mode with field_5960 set below y 62; the surfacing
            // stage counts only after it, out of tunnel mode at y 64 or above.
            seen[1] |= worm.getTunnelMode() && worm.field_5960 && worm.method_23318() < 62;
            seen[2] |= seen[1] && !worm.getTunnelMode() && worm.method_23318() >= 64;
            return seen[0] && seen[2] && bites > 0;
        }));
        // The roar plays, and a hit of 18.0 from a mob is logged.
        assertTrue(logged("sound melnorel:melnorel.roar") && logged("18.0 from mob"));
        assertTrue(logged("-> minecraft:stripped_oak_log") && logged("minecraft:grass -> minecraft:air"));
    }

    @Test
    void biteGrabsAndSpitsOutOnlyWhenTheConfigAllows() {
        for (boolean grab : new boolean[] {false, true}) {
            WormConfig.worms_grab = grab;
            start("summon melnorel:melnorel_entity 0.5 58 0.5", "give minecraft:shield", "attack melnorel:melnorel_entity");
            // Layers y 40 and 41 of a 41-by-41 area are filled with field_10124, where the player
            // is expected to land when spat out.
            fill(-20, 40, -20, 20, 41, 20, class_2246.field_10124);
            // Without grab the run ends after four bites; with it, once the player has ridden.
            assertTrue(tickUntil(12000, () -> grab ? rode : bites >= 4));
            assertEquals(grab, rode);
        }
        // This runs after the grab run, waiting up to 3000 ticks for the player to be let go.
        assertTrue(tickUntil(3000, () -> player.method_5854() == null));
        assertTrue(player.method_24515().method_10264() <= 41, "spat out into the cave under the stone");
        // start cleared the log, so both grab sounds come from the grab run alone.
        assertEquals(2, log.stream().filter(l -> l.startsWith("sound melnorel:melnorel.grab")).count());
    }

    @Test
    void leavesSlimeAndBuildsUpOnlyWhenTheConfigAllows() {
        for (boolean buildup : new boolean[] {false, true}) {
            WormConfig.worms_sculk_buildup = buildup;
            investigate();
            boolean charged = false;
            for (int i = 0; i < 5 && !charged; i++) {
                // The charge sound at 0.50 70.50 0.50 is at the player's spot on the column; each
                // round waits up to 150 ticks, then places another sensor further along x at z 3.
                charged = tickUntil(150, () -> logged("sound minecraft:block.sculk.charge at 0.50 70.50 0.50"));
                command("use " + (4 + i) + " 63 3");
            }
            // With build-up off, five rounds must pass without the sound; with it on, the sound
            // must come.
            assertEquals(buildup, charged);
        }
        // Checked after the second run, whose lines alone the log still holds.
        assertTrue(logged("-> melnorel:sculk_slime"));
    }

    @Test
    void shootsTendrilsAtItsTargetAndAtMobsNearPlayers() {
        start("summon minecraft:zombie 4 64 4", "summon melnorel:melnorel_entity 0.5 58 0.5");
        ((class_1308) game.world().method_27909().get(1)).method_5977(true);
        // A stone wall at x 7, y 64 to 66, z 0 to 8.
        fill(7, 64, 0, 7, 66, 8, class_2246.field_10340);
        command("attack melnorel:melnorel_entity");
        // Both jobs must show: a zombie turned into the infected form, and an effect logged on the
        // player.
        assertTrue(tickUntil(3000, () -> logged("spawned melnorel:infected_zombie_entity") && logged("effect+ minecraft:weakness on minecraft:player")));
        assertTrue(logged("removed minecraft:zombie") && logged("sound melnorel:melnorel.tendril_shoot"));
    }

    @Test
    void fallWallAndCrammingLeaveItWholeWhileAttacksHurtAndKill() {
        // Worm and pig are summoned inside solid ground at y 50; three ticks must log inWall
        // damage, yet none to the worm.
        start("summon minecraft:pig 5 50 5", "summon melnorel:melnorel_entity 0.5 50 0.5");
        game.tick(3);
        assertTrue(logged("from inWall") && !logged("damage melnorel:melnorel_entity"));
        start("summon melnorel:melnorel_entity 0.5 64 0.5");
        // Thirty pigs at the worm's spot for cramming; the worm and list entry 2 both get
        // field_6017 of 10 so fall damage is logged too.
        for (int i = 0; i < 30; i++) command("summon minecraft:pig 0.5 64 0.5");
        worm.field_6017 = game.world().method_27909().get(2).field_6017 = 10.0f;
        assertTrue(tickUntil(40, () -> logged("from cramming") && logged("from fall")));
        assertFalse(logged("damage melnorel:melnorel_entity"));

        command("attack melnorel:sculk_segment_entity");
        // One attack on a segment takes the head's method_6032 to 299 and adds the player to its
        // targets.
        assertEquals(299.0f, worm.method_6032());
        assertTrue(worm.targetedEntities.contains(player));
        worm.segments[3].method_5643(class_1282.method_5532(player), 1000.0f);
        tickUntil(30, () -> false);
        // A 1000 hit on segment 3 removes the head and every segment within 30 ticks.
        assertTrue(worm.method_31481() && Arrays.stream(worm.segments).allMatch(class_1297::method_31481));
        // The dropped SCULK_MUCUS stacks must add up to 5 items.
        assertEquals(5, game.world().method_27909().stream().filter(e -> e instanceof class_1542 item && item.method_6983().method_31574(SculkWorm.SCULK_MUCUS))
                .mapToInt(e -> ((class_1542) e).method_6983().method_7947()).sum());
    }

    @Test
    void savedAndLoadedItKeepsItsStateAndGoesOn() {
        start("summon melnorel:melnorel_entity 0.5 58 0.5", "attack melnorel:melnorel_entity");
        // 100 ticks of the hunt so the saved state has moved on from the summon.
        tickUntil(100, () -> false);
        SculkWormEntity saved = worm;
        command("reload");
        SculkWormEntity loaded = worm;
        // Reloading yields a new worm instance and removes the old one.
        assertTrue(loaded != saved && saved.method_31481());
        assertTrue(loaded.isStage3());
        assertEquals(saved.method_19538(), loaded.method_19538());
        assertEquals(saved.method_6032(), loaded.method_6032());
        assertEquals(saved.getGoalPos(), loaded.getGoalPos());
        assertEquals(saved.getDetourPos(), loaded.getDetourPos());
        tickUntil(30, () -> false);
        assertTrue(Arrays.stream(saved.segments).allMatch(class_1297::method_31481));
        // 11 is the head and its 10 segments, so no extra segment is left once the 30 ticks have
        // passed.
        assertEquals(11, game.world().method_27909().stream().filter(e -> e instanceof SculkWormEntity || e instanceof SculkWormSegmentEntity).count(), "the read-back segments went");
        assertTrue(loaded.targetedEntities.contains(player));
        assertTrue(Arrays.stream(loaded.segments).allMatch(s -> s.worm == loaded && !s.method_31481()));
        class_243 at = loaded.method_19538();
        tickUntil(40, () -> false);
        // The loaded worm goes on moving within 40 ticks.
        assertNotEquals(at, loaded.method_19538());
    }
}
