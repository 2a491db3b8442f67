package net.melnorel.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import net.fabricmc.loader.impl.game.ClientFrame;
import net.fabricmc.loader.impl.game.StandInGame;
import net.melnorel.infected.entity.enderman.ChaoticEndermanEntity;
import net.melnorel.infected.entity.skeleton.InfectedBonemanEntity;
import net.minecraft.class_1297;
import net.minecraft.class_2394;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_703;
import net.minecraft.class_7923;

/** The client as the start brings it up: the mod's particles, and one frame drawing every mod entity through its renderer with its layers. */
class RenderEntitiesTest {
    @Test
    void eachParticleTypeGivesTheModsParticleThatTicksAndGoes() {
        StandInGame game = StandInGame.start();
        List<class_703> made = new ArrayList<>();
        for (class_2960 id : class_7923.field_41180.method_10235()) {
            // Particle types in other namespaces are skipped.
            if (!id.method_12836().equals("melnorel")) continue;
            class_703 particle = class_310.method_1551().field_1713.method_3056((class_2394) class_7923.field_41180.method_10223(id), 3.5, 66, 3.5, 0, 0, 0);
            assertEquals("net.melnorel.particle", particle.getClass().getPackageName(), id + " gives the mod's particle");
            made.add(particle);
        }
        // The mod has six particle types, each made once.
        assertEquals(6, made.size());
        game.tick(1);
        assertTrue(made.stream().allMatch(class_703::method_3086), "each lives on its first tick");
        // A frame with all six alive draws them with nothing missing.
        assertEquals(Set.of(), class_310.method_1551().renderFrame().missing);
        // 200 ticks is past every particle's age.
        game.tick(200);
        assertTrue(made.stream().noneMatch(class_703::method_3086), "each goes when its age is up");
    }

    @Test
    void eachEntityTypeIsDrawnWithItsLayers() {
        StandInGame game = StandInGame.start();
        game.command("give melnorel:sensor_helmet");
        game.command("use");
        // A watcher lives only on its sludge: the egg makes sludge that raises one.
        game.command("give melnorel:spawn_sculk_watcher_entity");
        game.command("use 12 63 8");
        // Waits at most 200 ticks for the watcher to rise from the sludge.
        for (int i = 0; i < 200 && !game.command("entities").contains("sculk_watcher_entity"); i++) game.tick(1);
        // Summoned behind the player, after the watcher rose, so none can reach the grenade's path before the frame.
        String[] ids = {"melnorel_entity", "infected_creeper_entity", "infected_zombie_entity", "infected_skeleton_entity",
                "infector_spider_entity", "infected_spawn_entity", "unstable_enderman_entity", "infected_bat_entity"};
        // Spaced four blocks apart along z -8, from x -16 to x 12.
        for (int i = 0; i < ids.length; i++) game.command("summon melnorel:" + ids[i] + " " + (4 * i - 16) + " 64 -8");
        game.command("give melnorel:sonic_grenade");
        game.command("use");
        // Two ticks put the thrown grenade into the client world before the frame.
        game.tick(2);

        ClientFrame frame = class_310.method_1551().renderFrame();
        assertEquals(Set.of(), frame.missing);
        for (String renderer : new String[] {"SculkWormRenderer", "SculkWormSegmentRenderer", "SculkWatcherRenderer", "InfectedSpiderRenderer",
                "ChaoticEndermanRenderer", "SonicGrenadeRenderer", "class_887", "class_3886", "class_946", "class_879", "class_1007"}) {
            assertTrue(frame.count(renderer) > 0, renderer + " drew nothing: " + frame.vertices);
        }
        // Each layer is checked by a texture path only it draws.
        assertTrue(frame.count("SculkWormRenderer", "melnorel_heart.png") > 0);
        assertTrue(frame.count("SculkWatcherRenderer", "watcher_glow_") > 0);
        assertTrue(frame.count("SculkWatcherRenderer", "watcher/eye/") > 0);
        assertTrue(frame.count("class_3886", "infected_zombie.png") > 0, "the mixin's texture");
        assertTrue(frame.count("class_3886", "infected_zombie_glow.png") > 0, "the mixin's glow layer");
        assertTrue(frame.count("class_887", "creeper/ears.png") > 0, "the ears");
        assertTrue(frame.count("class_946", "infected_skeleton_crown") > 0, "the crown");
        assertTrue(frame.count("class_1007", "sensor_helmet_ears") > 0, "the helmet's ears");

        // The crown follows a tilted head and leaves the stack as it found it: the renderer's pop (the last but the
        // dispatcher's) finds the top that the model's first part (after the dispatcher's and the renderer's) was pushed from.
        List<Matrix4f> pushed = new ArrayList<>(), popped = new ArrayList<>();
        // Copies the top matrix before every push and pop, so a pop can be matched to the push it
        // undoes.
        class_4587 stack = new class_4587() {
            public void method_22903() { pushed.add(new Matrix4f(peek())); super.method_22903(); }
            public void method_22909() { popped.add(new Matrix4f(peek())); super.method_22909(); }
        };
        for (class_1297 e : game.clientWorld().method_18112()) if (e instanceof InfectedBonemanEntity skeleton) {
            // A pitch of 30 tilts the head; the crown has to follow it.
            skeleton.method_36457(30.0f);
            class_310.method_1551().field_1731.method_3954(skeleton, 0, 0, 0, 0, 1.0f, stack, frame, 0);
        }
        // The third push is the model's first part, after the dispatcher's and the renderer's. The
        // second pop from the end is the renderer's, made just before the dispatcher's last one.
        assertEquals(pushed.get(2), popped.get(popped.size() - 2));
    }

    @Test
    void aChaoticEndermanDrawsTheBlockItPickedUp() {
        StandInGame game = StandInGame.start();
        // A pit one block wide and three deep in the grass: dirt and grass it may hold on every side, and no way out.
        for (int y = 61; y <= 63; y++) game.command("setblock 8 " + y + " 8 minecraft:air");
        // Stands at the bottom of the pit, on its dirt.
        game.command("summon melnorel:unstable_enderman_entity 8.5 61 8.5");
        // Its client copy, which the frame draws, hears of the block from the server's tracker.
        ChaoticEndermanEntity enderman = null;
        // Stays null if the client has no copy, and the loop below then throws.
        for (class_1297 e : game.clientWorld().method_18112()) if (e instanceof ChaoticEndermanEntity copy) enderman = copy;
        // About one tick in eighty takes a block; two thousand ticks leave no real chance of none.
        for (int t = 0; t < 2000 && enderman.method_7027() == null; t++) game.tick(1);
        assertNotNull(enderman.method_7027(), "the enderman picked up a block of its pit");

        ClientFrame frame = class_310.method_1551().renderFrame();
        // The carried block is drawn in the solid layer.
        assertTrue(frame.count("ChaoticEndermanRenderer", "solid") > 0, "the carried block is drawn: " + frame.vertices);
    }
}
