package net.melnorel.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_5712;
import net.melnorel.SculkWorm;
import net.melnorel.block.SculkTrapBlock;
import net.melnorel.worm.SculkWormEntity;

import org.junit.jupiter.api.Test;

/** The world rules the mod's blocks and listeners rest on. */
class WorldRulesTest {

    @Test
    void aBloomingTrapClosesOnItsScheduledTick() {
        StandInGame game = StandInGame.start();
        class_3218 world = game.world();
        class_2338 pos = new class_2338(5, 64, 5);
        game.command("setblock 5 64 5 melnorel:sculk_trap");
        SculkTrapBlock.alert(world.method_8320(pos), world, pos, null);
        game.tick(89);
        assertTrue(world.method_8320(pos).method_11654(SculkTrapBlock.BLOOM));
        game.tick(1);
        assertFalse(world.method_8320(pos).method_11654(SculkTrapBlock.BLOOM));
    }

    @Test
    void aWormHearsAVibrationInRangeOnly() {
        StandInGame game = StandInGame.start();
        game.command("summon melnorel:melnorel_entity 0 64 6");
        game.tick(1);
        SculkWormEntity worm = worm(game);
        game.world().method_33596(game.player(), class_5712.field_28174, new class_2338(0, 64, 60));
        assertNull(worm.getSculkListener().getVibrationOrigin());
        game.world().method_33596(game.player(), class_5712.field_28174, new class_2338(0, 64, 1));
        assertEquals(new class_2338(0, 64, 1), worm.getSculkListener().getVibrationOrigin());
    }

    @Test
    void anExplosionAlertsWormsThenBreaksBlocksButNotBedrock() {
        StandInGame game = StandInGame.start();
        game.command("summon melnorel:melnorel_entity 40 30 40");
        game.tick(1);
        SculkWormEntity worm = worm(game);
        game.world().method_8437(null, 0.5, 30.5, 0.5, 4.0F, class_1937.class_7867.field_40891);
        assertEquals(new class_2338(0, 30, 0), worm.getGoalPos());
        assertTrue(game.world().method_8320(new class_2338(0, 30, 0)).method_26215());
        assertEquals(class_2246.field_9987, game.world().method_8320(new class_2338(0, -64, 0)).method_26204());
    }

    @Test
    void summoningSludgeTicksItsBlockEntityAndGrowsTheRing() {
        StandInGame game = StandInGame.start();
        game.command("setblock 8 63 8 melnorel:sculk_sludge[can_summon=true]");
        assertNotNull(game.world().method_8321(new class_2338(8, 63, 8)));
        game.tick(100);
        int ring = 0;
        for (class_2350 d : new class_2350[]{class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034}) {
            if (game.world().method_8320(new class_2338(8, 63, 8).method_10093(d)).method_27852(SculkWorm.SCULK_SLUDGE)) ring++;
        }
        assertNotEquals(0, ring);
    }

    private static SculkWormEntity worm(StandInGame game) {
        for (class_1297 e : game.world().method_27909()) if (e instanceof SculkWormEntity w) return w;
        throw new AssertionError("no worm");
    }
}
