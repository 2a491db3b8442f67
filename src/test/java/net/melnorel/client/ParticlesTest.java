package net.melnorel.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_2400;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.melnorel.SculkWormClient;

/** The mod's particles are made by their factories, tick, and are drawn on their sheets until they die. */
class ParticlesTest {
    @Test
    void particlesTickAndDrawOnTheirSheets() {
        StandInGame game = StandInGame.start();
        class_638 world = game.clientWorld();
        for (class_2400 type : new class_2400[] {SculkWormClient.SCULK_BUBBLE, SculkWormClient.SCULK_EXPLOSION, SculkWormClient.DRIPPING_SCULK,
                SculkWormClient.SONAR, SculkWormClient.SONIC_GRENADE_RISING, SculkWormClient.SCULK_ASH}) {
            world.method_8406(type, 3.5, 66, 3.5, 0, 0, 0);
        }
        assertTrue(game.command("tick").contains("particles melnorel:sculk_bubble x1"));
        game.tick(2);

        var frame = class_310.method_1551().renderFrame();
        assertEquals(4, frame.count("particles", "PARTICLE_SHEET_NO_CULL"), "the bubble");
        assertEquals(4, frame.count("particles", "PARTICLE_SHEET_LIT"), "the explosion");
        assertEquals(8, frame.count("particles", "PARTICLE_SHEET_OPAQUE"), "the drip and the ash");
        assertEquals(12, frame.count("particles", "PARTICLE_SHEET_TRANSLUCENT"), "the sonar ring, both faces, and the grenade glow");

        // Each dies when its age passes its max age (at most 100 ticks, the ash's).
        game.tick(100);
        assertEquals(0, class_310.method_1551().renderFrame().count("particles"));
    }
}
