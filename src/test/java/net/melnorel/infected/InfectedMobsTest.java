/*
 * Drives each infected mob through a freshly started game and checks it two ways: by the text that
 * game.command returns for summon, setblock, tp and "tick N" lines, and by reading entity state
 * directly. Most tests build one string of that output, tick one at a time until an expected event
 * text appears or a cap runs out, and then assert on the whole string, so a failure prints it. The
 * helper only looks up a live entity by its type id, and tickUntil sets the player's method_6033
 * to 20 before each single tick until its condition holds.
 */
package net.melnorel.infected;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import net.melnorel.SculkWorm;
import net.melnorel.help.Utils;
import net.melnorel.infected.entity.skeleton.InfectedBonemanEntity;
import net.melnorel.infected.entity.zombie.InfectedZombieEntity;
import net.melnorel.watcher.SculkWatcherEntity;
import net.melnorel.watcher.tendrils.Tendril;

/** The infected mobs' jobs, each played out in a fresh stand-in world with its player at 0 64 0. */
class InfectedMobsTest {

    @Test
    void aTendrilInfectsEachMobButLeavesAnEndermiteAsItIs() {
        StandInGame game = StandInGame.start();
        SculkWatcherEntity watcher = new SculkWatcherEntity(SculkWorm.SCULK_WATCHER, game.world());
        // The watcher stands at 30 64 30, six blocks from the row of mobs at z 36, and each
        // tendril grows from its method_24515 block.
        watcher.method_5808(30, 64, 30, 0, 0);
        // The two arrays pair by index; the endermite's "-" is never looked up, since index 6
        // takes the branch that checks the endermite stays.
        String[] vanilla = {"creeper", "zombie", "skeleton", "spider", "bat", "enderman", "endermite"};
        String[] infected = {"infected_creeper_entity", "infected_zombie_entity", "infected_skeleton_entity", "infector_spider_entity",
                "infected_bat_entity", "unstable_enderman_entity", "-"};
        for (int i = 0; i < vanilla.length; i++) {
            // Mobs are spaced three apart along x: index 0 at 21, index 3 at 30, index 6 at 39.
            game.command("summon minecraft:" + vanilla[i] + " " + (21 + 3 * i) + " 64 36");
            class_1308 mob = (class_1308) only(game, "minecraft:" + vanilla[i]);
            // The off hand: the main hand may be replaced by the infected zombie's random bonus item.
            if (i == 1) mob.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8403));
            // Each tendril aims at the mob with class_2350.field_11036 and is ticked at most 60
            // times, stopping as soon as isDead reports true.
            Tendril tendril = new Tendril(watcher.method_24515(), mob, class_2350.field_11036);
            tendril.setSpecial(true);
            for (int t = 0; t < 60 && !tendril.isDead(); t++) tendril.tick(game.world(), watcher, true);
            if (i == 6) {
                assertFalse(mob.method_31481(), "the endermite is not replaced by an infected form");
            } else {
                assertTrue(mob.method_31481(), vanilla[i] + " is replaced");
                class_1297 form = only(game, "melnorel:" + infected[i]);
                // The infected form keeps the replaced mob's method_23317 value to within 1.0E-6,
                // which ties each form to the mob it came from.
                assertEquals(mob.method_23317(), form.method_23317(), 1.0E-6);
            }
        }
        // Read after the loop, so the off-hand item set on the vanilla zombie must have carried
        // over to the infected zombie that replaced it.
        assertEquals(class_1802.field_8403, ((InfectedZombieEntity) only(game, "melnorel:infected_zombie_entity")).method_6079().method_7909(), "the zombie keeps its gear");
    }

    @Test
    void anInfectedCreeperBlowsUpNextToAZombieSculkifiesAndInfects() {
        StandInGame game = StandInGame.start();
        // A creative player near enough to keep both from despawning is no target, so the zombie is the only one.
        game.command("gamemode creative");
        // The player goes 20 blocks along z from the pen's row at z 0.
        game.command("tp 43 64 -20");
        // Both in a stone pen two high, five long and one wide: the zombie's wandering cannot take it out of the blast's reach.
        for (int x = 40; x <= 46; x++) for (int y = 64; y <= 65; y++) for (int z = -1; z <= 1; z++) {
            // x runs 40 to 46 and z -1 to 1 at heights 64 and 65; stone goes everywhere but x 41
            // to 45 at z 0, which leaves that hollow.
            if (x == 40 || x == 46 || z != 0) game.command("setblock " + x + " " + y + " " + z + " minecraft:stone");
        }
        // The creeper at 41.5 and the zombie at 45.5 sit at the two ends of the hollow, four
        // blocks apart; the summon replies start the output string.
        String out = game.command("summon melnorel:infected_creeper_entity 41.5 64 0.5") + game.command("summon minecraft:zombie 45.5 64 0.5");
        for (int t = 0; t < 400 && !out.contains("explosion at"); t++) out += game.command("tick 1");
        // Twenty more ticks add the output of whatever follows the blast tick.
        out += game.command("tick 20");
        assertTrue(out.contains("explosion at"), out);
        // The trailing newline tells a change to a full minecraft:sculk block apart from one to
        // minecraft:sculk_vein, whose line would go on after "sculk".
        assertTrue(out.contains("-> minecraft:sculk\n"), "sculk blocks, not only veins: " + out);
        assertTrue(out.contains("spawned melnorel:infected_zombie_entity"), out);
        assertTrue(game.world().method_27909().stream().noneMatch(e -> e.method_5864().toString().equals("minecraft:zombie")));
    }

    @Test
    void anInfectedCreeperWhoseFuseWindsBackStopsItsParticles() {
        StandInGame game = StandInGame.start();
        // Summoned two blocks from the player's spot at 0 64 0.
        game.command("summon melnorel:infected_creeper_entity 2 64 0");
        String out = "";
        for (int t = 0; t < 400 && !out.contains("sculk_explosion"); t++) out += game.command("tick 1");
        assertTrue(out.contains("sculk_explosion"), "its fuse is three ticks from the end: " + out);
        // The player steps out of its reach: the fuse winds back before it is full, and the particles end with it.
        game.command("tp 30 64 30");
        // Five ticks cover the three said to be left on the fuse, so an explosion would have shown
        // by now.
        out = game.command("tick 5");
        assertFalse(out.contains("explosion at"), out);
        // The next 20 ticks must print no further sculk_explosion particles.
        out = game.command("tick 20");
        assertFalse(out.contains("sculk_explosion"), out);
    }

    @Test
    void anInfectedZombieWithAPickaxeDigsThroughAWallToItsTarget() {
        StandInGame game = StandInGame.start();
        // A wall two high, which a jump clears: the path is laid from where the zombie stands, so it still digs.
        for (int y = 64; y <= 65; y++) for (int z = -2; z <= 2; z++) game.command("setblock 10 " + y + " " + z + " minecraft:stone");
        game.command("summon melnorel:infected_zombie_entity 14 64 0");
        InfectedZombieEntity zombie = (InfectedZombieEntity) only(game, "melnorel:infected_zombie_entity");
        // field_8377 goes in the field_6173 slot and method_5980 is handed the player, so the test
        // does not wait for the zombie to choose.
        zombie.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8377));
        zombie.method_5980(game.player());
        String out = "";
        for (int t = 0; t < 400 && !out.contains("minecraft:stone -> minecraft:air"); t++) out += game.command("tick 1");
        assertTrue(out.contains("minecraft:stone -> minecraft:air"), "a wall block is broken: " + out);
        // The digger cracks whichever wall block stands in its way first, at its feet or its head.
        assertTrue(java.util.regex.Pattern.compile("crack 10 6[45] -?[0-2]: 9").matcher(out).find(), "its crack grows first: " + out);
        // No crack value of -1 may appear anywhere in the output.
        assertFalse(out.contains(": -1"), "no jump makes it give up the crack: " + out);
    }

    @Test
    void anInfectedSkeletonDarkensItsTargetThenRushesInAndRearmsWhenDarknessEnds() {
        StandInGame game = StandInGame.start();
        class_3222 player = game.player();
        game.command("summon melnorel:infected_skeleton_entity 10 64 0");
        InfectedBonemanEntity skeleton = (InfectedBonemanEntity) only(game, "melnorel:infected_skeleton_entity");
        assertEquals(class_1802.field_8102, skeleton.method_6047().method_7909());
        // Up to 400 ticks, healing the player each tick, until field_38092 is on the player.
        assertTrue(tickUntil(game, 400, () -> player.method_6059(class_1294.field_38092)), "an arrow gives Darkness");
        game.tick(2);
        assertTrue(skeleton.method_6047().method_7960(), "the bow is dropped");
        assertTrue(skeleton.sculkActive());
        // Taking field_38092 off by hand ends the Darkness early; two ticks later the bow must be
        // back.
        player.method_6016(class_1294.field_38092);
        game.tick(2);
        assertEquals(class_1802.field_8102, skeleton.method_6047().method_7909(), "the bow is back");
    }

    @Test
    void anInfectorSpiderFiresSpawnsThatPoofWhenTheirAgeRunsOut() {
        StandInGame game = StandInGame.start();
        game.command("summon melnorel:infector_spider_entity 8 64 0");
        String out = "";
        // Up to 900 ticks; healing before each keeps the player alive, and the loop ends at the
        // spawn's removal line.
        for (int t = 0; t < 900 && !out.contains("removed melnorel:infected_spawn_entity"); t++) {
            game.player().method_6033(20.0f);
            out += game.command("tick 1");
        }
        assertTrue(out.contains("spawned melnorel:infected_spawn_entity"), out);
        assertTrue(out.contains("sound minecraft:block.sculk.break"), "the spawn poofs: " + out);
        assertTrue(out.contains("removed melnorel:infected_spawn_entity"), out);
    }

    @Test
    void anInfectedBatAndAChaoticEndermanHuntThePlayer() {
        StandInGame game = StandInGame.start();
        game.command("summon melnorel:infected_bat_entity 4 66 4");
        game.command("summon melnorel:unstable_enderman_entity 10 64 -10");
        String out = "";
        // A fixed 200 ticks rather than a stop condition, since the bat and the enderman are both
        // checked afterwards.
        for (int t = 0; t < 200; t++) {
            game.player().method_6033(20.0f);
            out += game.command("tick 1");
        }
        class_1308 bat = (class_1308) only(game, "melnorel:infected_bat_entity");
        class_1308 enderman = (class_1308) only(game, "melnorel:unstable_enderman_entity");
        // The damage line names the player by its method_5628 value, with 2.0 as the amount.
        assertTrue(out.contains("damage minecraft:player #" + game.player().method_5628() + " 2.0 from mob"), "the bat's bite: " + out);
        assertEquals(game.player(), bat.method_5968());
        // Nothing in the test attacks the enderman, so a method_5968 equal to the player shows it
        // picked the player itself.
        assertEquals(game.player(), enderman.method_5968(), "the enderman hunts unprovoked");
    }

    @Test
    void watchedLeavesAPlayerWhoTurnsCreativeButRunsItsTimeInSurvival() {
        StandInGame game = StandInGame.start();
        class_3222 player = game.player();
        Utils.applyWatched(player, 0);
        // After 601 ticks the effect is still on and two ticks later (603 in all) it is gone,
        // which brackets the 602 ticks in the message.
        game.tick(601);
        assertTrue(player.method_6059(SculkWorm.WATCHED), "in survival it runs on");
        game.tick(2);
        assertFalse(player.method_6059(SculkWorm.WATCHED), "until its 602 ticks are up");
        // Reapplied, then creative mode must remove it within one tick.
        Utils.applyWatched(player, 0);
        game.command("gamemode creative");
        game.tick(1);
        assertFalse(player.method_6059(SculkWorm.WATCHED), "creative loses it next tick");
    }

    /**
     * Scans the world's method_27909 list for the id among entities whose method_31481 is false,
     * keeps the last match in list order, and fails with the id as message when none is found.
     */
    private static class_1297 only(StandInGame game, String id) {
        class_1297 found = null;
        for (class_1297 e : game.world().method_27909()) if (e.method_5864().toString().equals(id) && !e.method_31481()) found = e;
        assertNotNull(found, id);
        return found;
    }

    private static boolean tickUntil(StandInGame game, int ticks, BooleanSupplier done) {
        // The condition is checked before each tick, so one already true costs no tick; the return
        // re-checks after the last tick, so a condition met on the final tick still counts.
        for (int t = 0; t < ticks && !done.getAsBoolean(); t++) {
            game.player().method_6033(20.0f);
            game.tick(1);
        }
        return done.getAsBoolean();
    }
}
