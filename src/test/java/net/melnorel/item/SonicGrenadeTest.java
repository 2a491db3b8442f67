/*
 * Throws a sonic grenade in a freshly started game and checks that the spot where it lands becomes
 * a goal the worm heads for, and that the held stack counts down. A stack of 3 is given, one use
 * leaves 2, and the grenade's last block before removal is compared with the worm's goal, within a
 * small margin.
 */
package net.melnorel.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.melnorel.SculkWorm;
import net.melnorel.item.projectile.SonicGrenadeEntity;
import net.melnorel.worm.SculkWormEntity;

import org.junit.jupiter.api.Test;

class SonicGrenadeTest {
    @Test
    void thrownGrenadeLandsAsANoiseTheWormFollows() {
        StandInGame game = StandInGame.start();
        game.command("summon melnorel:melnorel_entity 8 64 14");
        game.command("give melnorel:sonic_grenade 3");
        game.command("use");
        assertEquals(2, game.player().method_6047().method_7947());

        SonicGrenadeEntity grenade = null;
        for (class_1297 e : game.world().method_27909()) if (e instanceof SonicGrenadeEntity g) grenade = g;
        assertNotNull(grenade, "the throw spawns a grenade");
        // The block is read before each tick, so it ends as the grenade's last block before the
        // tick that removed it.
        class_2338 landed = grenade.method_24515();
        for (int i = 0; i < 40 && !grenade.method_31481(); i++) {
            landed = grenade.method_24515();
            game.tick(1);
        }
        assertTrue(grenade.method_31481(), "the grenade is gone once it lands");

        SculkWormEntity worm = null;
        for (class_1297 e : game.world().method_27909()) if (e instanceof SculkWormEntity w) worm = w;
        assertNotNull(worm);
        // Up to 40 more ticks for the worm's goal to come within the near margin of that block.
        for (int i = 0; i < 40 && !near(worm.getGoalPos(), landed); i++) game.tick(1);
        assertTrue(near(worm.getGoalPos(), landed), "the worm heads for the blast, goal " + worm.getGoalPos() + " landed " + landed);
        assertEquals(SculkWorm.SONIC_GRENADE, game.player().method_6047().method_7909());

        game.command("use");
        game.command("use");
        game.tick(1);
        // The first grenade is gone by now, so two grenades after two throws and a tick means the
        // second was not stopped by the first.
        assertEquals(2, game.world().method_27909().stream().filter(e -> e instanceof SonicGrenadeEntity).count(), "the second grenade flies past the first");
    }

    private static boolean near(class_2338 a, class_2338 b) {
        // Positions are near when method_10262 between them is at most 4, which allows for the
        // goal and the last tracked block to differ.
        return a.method_10262(b) <= 4;
    }
}
