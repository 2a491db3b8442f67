/*
 * Drives the mod's slime, sludge, trap and echo shell blocks and the sensor helmet through game
 * commands and ticks. The tests assert on block states, status effects, player velocity, command
 * output and dropped items. Each test starts its own game but reuses one world across its steps,
 * so later steps see blocks, effects and difficulty left by earlier ones. The shared helpers
 * handle the repeated setup: breakWith breaks a block and lists what dropped, launch drops the
 * player onto a trap, living finds a living entity by type id, and wearHelmet puts the helmet on.
 */
package net.melnorel.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1267;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.melnorel.SculkWorm;
import net.melnorel.item.SensorHelmet;

import org.junit.jupiter.api.Test;

/** The mod's four blocks and the sensor helmet, as the stand-in game ticks, touches and breaks them. */
class BlocksTest {

    @Test
    void wormSlimeWeakensAndDissolvesPlacedSlimeStaysInertSilkTouchHoeDropsIt() {
        StandInGame game = StandInGame.start();
        class_3218 world = game.world();
        // Slime as a worm leaves it: conditional, with its dissolve tick scheduled.
        class_2338 left = new class_2338(3, 64, 3);
        // The state sets both field_12546 and CONDITIONAL, as slime left by a worm has. Its
        // dissolve tick is scheduled by hand in the next line.
        world.method_8652(left, SculkWorm.SCULK_SLIME.method_9564().method_11657(class_2741.field_12546, true).method_11657(SculkSlimeBlock.CONDITIONAL, true), 2);
        // Dissolving is due 300 ticks ahead, so the 1 tick plus the 300 ticks run below (301 in
        // all) must leave air.
        world.method_39279(left, SculkWorm.SCULK_SLIME, 300);
        game.command("summon minecraft:zombie 3.5 64 3.5");
        game.tick(1);
        // A zombie standing in conditional slime must carry the effect class_1294.field_5911 after
        // one tick.
        assertTrue(living(game, "minecraft:zombie").method_6059(class_1294.field_5911));
        game.tick(300);
        assertTrue(world.method_8320(left).method_26215(), "dissolved");

        game.command("give melnorel:sculk_slime");
        // Using the slime on the top of the block at y 63 places it at y 64. A slime placed by a
        // player is not conditional.
        game.command("use 6 63 6");
        class_2680 placed = world.method_8320(new class_2338(6, 64, 6));
        assertFalse(placed.method_11654(SculkSlimeBlock.CONDITIONAL));
        assertTrue(placed.method_11654(class_2741.field_12546), "clings to the block below");
        game.command("tp 6.5 64 6.5");
        game.tick(1);
        // Standing in placed slime gives the player no effect.
        assertFalse(game.player().method_6059(class_1294.field_5911));

        // Drops depend on both tool and enchantment. A hoe without silk touch drops nothing, a
        // silk-touch pickaxe drops nothing, and only a silk-touch hoe drops the slime.
        assertEquals(List.of(), breakWith(game, "6 64 6", "minecraft:iron_hoe", false));
        game.command("setblock 6 64 6 melnorel:sculk_slime[down=true]");
        assertEquals(List.of(), breakWith(game, "6 64 6", "minecraft:iron_pickaxe", true));
        game.command("setblock 6 64 6 melnorel:sculk_slime[down=true]");
        assertEquals(List.of("melnorel:sculk_slime"), breakWith(game, "6 64 6", "minecraft:iron_hoe", true));
        assertFalse(game.player().method_6059(class_1294.field_5911));
        // Breaking conditional slime gives the effect, which the placed slime above did not. This
        // break's drops are not checked.
        game.command("setblock 6 64 6 melnorel:sculk_slime[down=true,conditional=true]");
        breakWith(game, "6 64 6", "minecraft:iron_pickaxe", false);
        assertTrue(game.player().method_6059(class_1294.field_5911), "breaking a worm's slime weakens as touching it does");
    }

    @Test
    void sludgeNextToASummoningOneHoldsUntilPeacefulPlainSludgeDropsItselfToAHoe() {
        StandInGame game = StandInGame.start();
        class_3218 world = game.world();
        game.command("setblock 8 64 8 melnorel:sculk_sludge[can_summon=true]");
        game.command("setblock 9 64 8 melnorel:sculk_sludge");
        game.command("setblock 3 64 3 melnorel:sculk_sludge");
        game.command("give minecraft:iron_hoe");
        // The summoning sludge and the plain sludge beside it both report a breaking speed of 0,
        // even with the iron hoe given just above.
        assertTrue(game.command("break 8 64 8").contains("does not break: breaking speed 0"));
        assertTrue(game.command("break 9 64 8").contains("does not break: breaking speed 0"));
        // On class_1267.field_5801 the neighbour can be broken. The next steps then set
        // class_1267.field_5802 so the later drop checks run at that difficulty.
        world.setDifficulty(class_1267.field_5801);
        assertTrue(game.command("break 9 64 8").contains("player broke"), "peaceful");
        world.setDifficulty(class_1267.field_5802);

        // This sludge has no summoning neighbour. Without silk touch, a hoe drops it and a pickaxe
        // drops nothing.
        assertEquals(List.of("melnorel:sculk_sludge"), breakWith(game, "3 64 3", "minecraft:iron_hoe", false));
        game.command("setblock 3 64 3 melnorel:sculk_sludge");
        assertEquals(List.of(), breakWith(game, "3 64 3", "minecraft:iron_pickaxe", false));

        game.command("setblock 3 64 3 melnorel:sculk_sludge");
        game.command("give melnorel:sculk_sludge");
        game.command("use 3 64 3");
        // The setblock sludge is already a double slab, so using sludge on it adds a bottom slab
        // in the block above rather than merging.
        assertTrue(game.command("block 3 64 3").contains("type=double"), "sludge on sludge stays a double slab");
        assertTrue(game.command("block 3 65 3").contains("type=bottom"));
    }

    @Test
    void trapLaunchesByItsFootingSkipsCreativeAndPushesSidewaysWhenArmed() {
        StandInGame game = StandInGame.start();
        game.command("setblock 0 63 3 minecraft:reinforced_deepslate");
        class_243 deep = launch(game, "0 64 3", "");
        game.command("setblock 10 63 3 minecraft:honey_block");
        class_243 honey = launch(game, "10 64 3", "");
        // The footing decides the launch height: reinforced deepslate sends the player higher than
        // honey, and honey still sends them up.
        assertTrue(deep.field_1351 > honey.field_1351 && honey.field_1351 > 0, deep + " " + honey);
        // An unarmed trap gives no sideways push on either axis.
        assertEquals(0.0, honey.field_1352);
        assertEquals(0.0, honey.field_1350);
        class_2680 bloom = game.world().method_8320(new class_2338(10, 64, 3));
        assertTrue(bloom.method_11654(SculkTrapBlock.BLOOM));
        // The bloomed state reports 5 through method_26213.
        assertEquals(5, bloom.method_26213());

        // Setting disarmed=false arms the trap, and the armed trap adds speed on both x and z.
        class_243 armed = launch(game, "20 64 3", "[disarmed=false]");
        assertTrue(armed.field_1352 != 0 && armed.field_1350 != 0, "pushed sideways " + armed);

        game.command("gamemode creative");
        class_243 creative = launch(game, "30 64 3", "");
        // A creative player is not sent up and stays below y 65, and that trap does not bloom.
        assertTrue(creative.field_1351 <= 0 && game.player().method_23318() < 65, "stands on the trap " + creative);
        assertFalse(game.world().method_8320(new class_2338(30, 64, 3)).method_11654(SculkTrapBlock.BLOOM));
        game.tick(90);
        // Within 90 ticks, the honey trap that bloomed earlier closes again on its own.
        assertFalse(game.world().method_8320(new class_2338(10, 64, 3)).method_11654(SculkTrapBlock.BLOOM), "closes on its scheduled tick");

        game.command("gamemode survival");
        // Survival mode is restored first. Without silk touch a pickaxe drops nothing, and with
        // silk touch it drops the trap.
        assertEquals(List.of(), breakWith(game, "10 64 3", "minecraft:iron_pickaxe", false));
        game.command("setblock 10 64 3 melnorel:sculk_trap");
        assertEquals(List.of("melnorel:sculk_trap"), breakWith(game, "10 64 3", "minecraft:iron_pickaxe", true));
    }

    @Test
    void echoShellShrieksInTheDarkStaysLit150TicksAndStaysQuietUnderTheDaySky() {
        StandInGame game = StandInGame.start();
        class_3218 world = game.world();
        // Clearing the two blocks above the shell at y 29 gives it open space under stone, away
        // from the sky.
        game.command("setblock 2 30 2 minecraft:air");
        game.command("setblock 2 31 2 minecraft:air");
        game.command("setblock 2 29 2 melnorel:echo_shell");
        game.command("setblock 6 64 6 melnorel:echo_shell");
        class_2338 cave = new class_2338(2, 29, 2), sky = new class_2338(6, 64, 6);
        // method_26199 is called by hand on both shells with the world's random, a hundred times
        // each. The cave shell must end enabled and the sky shell not.
        for (int i = 0; i < 100; i++) {
            world.method_8320(cave).method_26199(world, cave, world.field_9229);
            world.method_8320(sky).method_26199(world, sky, world.field_9229);
        }
        assertTrue(world.method_8320(cave).method_11654(EchoShellBlock.ENABLED));
        assertFalse(world.method_8320(sky).method_11654(EchoShellBlock.ENABLED));
        game.command("tp 2.5 30 2.5");
        // The lit shell shrieks during the 149 ticks after the player arrives and is still enabled
        // at the end of them, then goes out on the 150th tick.
        assertTrue(game.command("tick 149").contains("particles minecraft:shriek"), "the lit shell shrieks beside the player");
        assertTrue(world.method_8320(cave).method_11654(EchoShellBlock.ENABLED));
        game.tick(1);
        assertFalse(world.method_8320(cave).method_11654(EchoShellBlock.ENABLED));
        // The shell drops itself to a pickaxe without silk touch and drops nothing to a hoe.
        assertEquals(List.of("melnorel:echo_shell"), breakWith(game, "6 64 6", "minecraft:iron_pickaxe", false));
        game.command("setblock 6 64 6 melnorel:echo_shell");
        assertEquals(List.of(), breakWith(game, "6 64 6", "minecraft:iron_hoe", false));
    }

    @Test
    void wornHelmetHearsAMovingHostileMobOnceButNotASneakingOrOccludedOne() {
        StandInGame game = StandInGame.start();
        class_1799 helmet = wearHelmet(game);
        game.command("summon minecraft:zombie 6.5 64 0.5");
        SensorHelmet item = (SensorHelmet) helmet.method_7909();
        class_2487 tag = helmet.method_7969();
        StringBuilder heard = new StringBuilder();
        // Ticks one at a time until the helmet's cooldown reads 195, or until 100 ticks pass. The
        // collected output must show both the vibration particle and the clicking sound.
        for (int i = 0; i < 100 && item.getCooldownTicks(tag) != 195; i++) heard.append(game.command("tick 1"));
        assertTrue(heard.indexOf("particles minecraft:vibration x1") >= 0 && heard.indexOf("sound minecraft:block.sculk_sensor.clicking") >= 0, heard.toString());
        // After hearing, the helmet's tag turns the ears: getRotate is true and the yaw is not 0.
        assertTrue(item.getRotate(tag) && item.getEarsYaw(tag) != 0);
        assertFalse(game.command("tick 60").contains("minecraft:vibration"), "deaf during the cooldown");

        // A fresh game is started so that neither the cooldown nor the earlier zombie carries
        // over.
        game = StandInGame.start();
        wearHelmet(game);
        game.command("summon minecraft:zombie 6.5 64 0.5");
        living(game, "minecraft:zombie").method_5660(true);
        assertFalse(game.command("tick 60").contains("minecraft:vibration"), "sneaking");

        game = StandInGame.start();
        wearHelmet(game);
        // A wool ring round the wearer.
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) for (int y = 64; y <= 66; y++) {
            // max(|x|, |z|) == 2 picks the 16 border columns of the 5 by 5 square. Stacked 3 high,
            // that makes 48 wool blocks.
            if (Math.max(Math.abs(x), Math.abs(z)) == 2) game.world().method_8652(new class_2338(x, y, z), class_2246.field_10446.method_9564(), 3);
        }
        game.command("summon minecraft:zombie 6.5 64 0.5");
        assertFalse(game.command("tick 60").contains("minecraft:vibration"), "behind wool");
    }

    private static class_1799 wearHelmet(StandInGame game) {
        game.command("give melnorel:sensor_helmet");
        game.command("use");
        // The stack returned is the one in the field_6169 slot, so the caller can read the
        // helmet's tag from it.
        return game.player().method_6118(class_1304.field_6169);
    }

    private static class_1309 living(StandInGame game, String id) {
        for (class_1297 e : game.world().method_27909()) {
            // Returns the first living entity whose registry id string matches, and throws if none
            // is found.
            if (e instanceof class_1309 l && class_7923.field_41177.method_10221(e.method_5864()).toString().equals(id)) return l;
        }
        throw new AssertionError("no " + id);
    }

    /** The trap placed at xyz with props; the player drops onto its centre; its velocity once the trap blooms (or after 5 ticks). */
    private static class_243 launch(StandInGame game, String xyz, String props) {
        game.command("setblock " + xyz + " melnorel:sculk_trap" + props);
        String[] p = xyz.split(" ");
        // The velocity is reset before the teleport so that speed from an earlier launch cannot be
        // mistaken for this one.
        game.player().method_18800(0, 0, 0);
        // Adding 0.5 centres the player on the block, one block above the trap at y 64.
        game.command("tp " + (Integer.parseInt(p[0]) + 0.5) + " 65 " + (Integer.parseInt(p[2]) + 0.5));
        class_2338 pos = new class_2338(Integer.parseInt(p[0]), 64, Integer.parseInt(p[2]));
        // The loop stops on the first tick the trap shows BLOOM. When no bloom happens, as in
        // creative, the velocity is read after 5 ticks.
        for (int i = 0; i < 5 && !game.world().method_8320(pos).method_11654(SculkTrapBlock.BLOOM); i++) game.tick(1);
        return game.player().method_18798();
    }

    /** The player breaks the block at xyz with a new stack of the tool (silk touch if asked); the ids of the items that dropped. */
    private static List<String> breakWith(StandInGame game, String xyz, String tool, boolean silkTouch) {
        game.command("give " + tool);
        if (silkTouch) game.command("enchant minecraft:silk_touch");
        // Item entities already on the ground are removed and a tick is run, so the list returned
        // holds only this break's drops.
        for (class_1297 e : game.world().method_27909()) if (e instanceof class_1542) e.method_31472();
        game.tick(1);
        assertTrue(game.command("break " + xyz).contains("player broke"));
        String[] p = xyz.split(" ");
        // The block must be air afterwards. A break that left the block in place would otherwise
        // pass with an empty drop list.
        assertTrue(game.world().method_8320(new class_2338(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]))).method_26215());
        List<String> drops = new ArrayList<>();
        for (class_1297 e : game.world().method_27909()) {
            // Each drop is reported as its item's registry id string, such as
            // "melnorel:sculk_slime".
            if (e instanceof class_1542 item) drops.add(class_7923.field_41178.method_10221(item.method_6983().method_7909()).toString());
        }
        return drops;
    }
}
