package net.melnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1297;
import net.minecraft.class_5134;
import net.minecraft.class_7260;
import net.melnorel.infected.entity.creeper.InfectedCreeperEntity;
import net.melnorel.warden.WardenData;

/** The mod's mixins are woven by Mixin as classes load, in tests as in the start command (not in package mixin: Mixin loads no class from there). */
class MixinsAppliedTest {

    @Test
    void wardenAndCreeperRunWithTheirMixins() {
        StandInGame game = StandInGame.start();
        game.command("gamemode creative");
        game.command("summon minecraft:warden 20 64 20");
        game.command("summon melnorel:infected_creeper_entity 30 64 30");
        class_7260 warden = only(game, class_7260.class);
        InfectedCreeperEntity creeper = only(game, InfectedCreeperEntity.class);

        // addAttributes: the mixin's attribute set, follow range 30.
        assertEquals(30.0, warden.method_26825(class_5134.field_23717));
        // initDataTracker + tick: under a ceiling two blocks up the warden constricts and bends.
        assertFalse(warden.method_5841().method_12789(WardenData.CONSTRICT));
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) game.command("setblock " + (20 + dx) + " 66 " + (20 + dz) + " minecraft:stone");
        }
        game.tick(1);
        assertTrue(warden.method_5841().method_12789(WardenData.CONSTRICT));
        game.tick(20);
        assertEquals(55.0f, warden.method_5841().method_12789(WardenData.BODY_PITCH));
        // CreeperEntityAccessor: a fresh fuse (0 of 30) is far from going off.
        assertFalse(creeper.shouldExplode());
    }

    private static <T extends class_1297> T only(StandInGame game, Class<T> type) {
        for (class_1297 e : game.world().method_27909()) {
            if (type.isInstance(e)) return type.cast(e);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
