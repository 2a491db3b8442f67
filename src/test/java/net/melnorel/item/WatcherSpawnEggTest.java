package net.melnorel.item;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.melnorel.SculkWorm;
import net.melnorel.block.SculkSludgeBlock;
import net.melnorel.watcher.SculkWatcherEntity;

import org.junit.jupiter.api.Test;

class WatcherSpawnEggTest {
    @Test
    void eggTurnsTheBlockIntoSummoningSludgeThatRaisesAWatcher() {
        StandInGame game = StandInGame.start();
        game.command("give melnorel:spawn_sculk_watcher_entity");
        game.command("use 0 63 0");
        class_2680 state = game.world().method_8320(new class_2338(0, 63, 0));
        assertTrue(state.method_27852(SculkWorm.SCULK_SLUDGE) && state.method_11654(SculkSludgeBlock.CAN_SUMMON), "sludge that can summon: " + state);
        assertTrue(game.player().method_6047().method_7960(), "the egg is used up");

        boolean watcher = false;
        for (int i = 0; i < 3000 && !watcher; i++) {
            game.tick(1);
            for (class_1297 e : game.world().method_27909()) watcher |= e instanceof SculkWatcherEntity;
        }
        assertTrue(watcher, "a watcher emerges from the sludge");
    }
}
