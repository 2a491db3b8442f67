package net.melnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1452;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4050;
import net.minecraft.class_5134;
import net.minecraft.class_630;
import net.minecraft.class_7260;
import net.minecraft.class_7280;
import net.minecraft.class_922;
import net.melnorel.infected.entity.creeper.InfectedCreeperEntity;
import net.melnorel.warden.WardenData;
import net.melnorel.worm.SculkWormEntity;

/** The mod's mixins are woven by Mixin as classes load, in tests as in the start command (not in package mixin: Mixin loads no class from there). */
class MixinsAppliedTest {

    /** ExplosionMixin: an infected creeper's blast within 80 blocks (beyond the worm's hearing, 32) sends the worm toward it. */
    @Test
    void aBlastSendsTheWormToIt() {
        // The worm is 70 blocks from the creeper: beyond its hearing of 32, within the blast's
        // reach of 80.
        StandInGame game = StandInGame.start();
        game.command("summon melnorel:melnorel_entity -30 64 0");
        game.command("summon melnorel:infected_creeper_entity 40 64 0");
        // The player stands 2 blocks from the creeper.
        game.command("tp 38 64 0");
        SculkWormEntity worm = only(game, SculkWormEntity.class);
        InfectedCreeperEntity creeper = only(game, InfectedCreeperEntity.class);
        // Stops as soon as the creeper went off, after at most 400 ticks.
        for (int i = 0; i < 400 && !creeper.method_31481(); i++) game.tick(1);
        assertTrue(creeper.method_31481(), "the creeper went off");
        // The worm's goal is the creeper's block position where it went off.
        assertEquals(creeper.method_24515(), worm.getGoalPos());
    }

    /** WardenEntityMixin, and the model mixin on the client: targets, follow range, constriction, suffocation. */
    @Test
    void wardenRunsWithItsMixins() {
        StandInGame game = StandInGame.start();
        game.command("gamemode creative");
        game.command("summon minecraft:warden 20 64 20");
        game.command("summon melnorel:melnorel_entity 22 64 14");
        game.command("summon minecraft:pig 32 64 20");
        class_7260 warden = only(game, class_7260.class);
        // 30 is the value the mixin gives the warden.
        assertEquals(30.0, warden.method_26825(class_5134.field_23717));

        // A ceiling two blocks up over the way to the pig: the warden, going for the pig and not the nearer worm, constricts and scrapes it.
        for (int x = 16; x <= 34; x++) {
            for (int z = 17; z <= 23; z++) game.command("setblock " + x + " 66 " + z + " minecraft:stone");
        }
        StringBuilder out = new StringBuilder();
        // Ticks until the warden passes x 21 under the ceiling, collecting each tick's output for
        // the particle check below.
        for (int i = 0; i < 400 && warden.method_23317() < 21; i++) out.append(game.command("tick"));
        for (int i = 0; i < 5; i++) out.append(game.command("tick"));
        assertSame(only(game, class_1452.class), warden.method_5968());
        assertTrue(warden.method_5841().method_12789(WardenData.CONSTRICT));
        assertEquals(class_4050.field_18081, warden.method_18376());
        // The constricted box is 0.9 wide and 1.9 high, so it fits under a ceiling two blocks up.
        assertEquals(0.9, width(warden), 1e-6);
        assertEquals(1.9, height(warden), 1e-6);
        assertTrue(out.toString().contains("particles minecraft:block"), "ceiling scraped");
        // Feet and the block above them free: suffocation is cancelled.
        assertFalse(warden.method_5643(class_1282.field_5855, 1.0f));

        // After 10 more ticks the body pitch has reached 55.
        game.tick(10);
        assertEquals(55.0f, warden.method_5841().method_12789(WardenData.BODY_PITCH));
        // The model is posed from the client copy, so a frame must be rendered before its parts
        // are read.
        class_7260 copy = only(game.clientWorld().method_27909(), class_7260.class);
        class_310.method_1551().renderFrame();
        class_7280<?> model = (class_7280<?>) ((class_922<?, ?>) class_310.method_1551().field_1731.method_3953(copy)).method_4038();
        class_630 body = model.method_32008().method_32086("bone").method_32086("body");
        // The data tracker holds degrees and the model part holds radians: 55 degrees is about
        // 0.96.
        assertEquals(Math.toRadians(55.0), body.field_3654, 1e-4);

        // In the open it stands again.
        for (int x = 16; x <= 34; x++) {
            for (int z = 17; z <= 23; z++) game.command("setblock " + x + " 66 " + z + " minecraft:air");
        }
        game.tick(2);
        assertFalse(warden.method_5841().method_12789(WardenData.CONSTRICT));
        assertEquals(class_4050.field_18076, warden.method_18376());
        // Standing again, the box is back to 2.9 high.
        assertEquals(2.9, height(warden), 1e-6);
    }

    /** PlayerEntityMixin: held by a worm, the player takes none of the listed damage, and other damage as usual. */
    @Test
    void aPlayerHeldByAWormIsSparedTheListedDamage() {
        StandInGame game = StandInGame.start();
        game.command("gamemode survival");
        game.command("summon melnorel:melnorel_entity 2 64 0");
        class_3222 player = game.player();
        // The player has to be riding the worm for the listed damage to be cancelled.
        assertTrue(player.method_5873(only(game, SculkWormEntity.class), true));
        for (class_1282 source : new class_1282[] {class_1282.field_5855, class_1282.field_5868, class_1282.field_5867, class_1282.field_5863,
                class_1282.field_5844, class_1282.field_5843, class_1282.field_28400, class_1282.method_46392(null)}) {
            assertFalse(player.method_5643(source, 4.0f), source.method_5525());
        }
        // No listed source took any of the 20 health.
        assertEquals(20.0f, player.method_6032());
        assertTrue(player.method_5643(class_1282.field_5869, 4.0f));
        // A source not in the list deals its full 4: 20 - 4 = 16.
        assertEquals(16.0f, player.method_6032());
    }

    private static double width(class_1297 e) {
        return e.method_5829().field_1320 - e.method_5829().field_1323;
    }

    private static double height(class_1297 e) {
        return e.method_5829().field_1325 - e.method_5829().field_1322;
    }

    /**
     * Returns the first entity of the type; throws if the world has none.
     */
    private static <T extends class_1297> T only(StandInGame game, Class<T> type) {
        return only(game.world().method_27909(), type);
    }

    private static <T extends class_1297> T only(Iterable<class_1297> entities, Class<T> type) {
        for (class_1297 e : entities) {
            if (type.isInstance(e)) return type.cast(e);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
