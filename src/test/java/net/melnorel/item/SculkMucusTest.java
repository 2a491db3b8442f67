package net.melnorel.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.melnorel.SculkWorm;
import net.melnorel.worm.SculkWormEntity;

import org.junit.jupiter.api.Test;

class SculkMucusTest {
    @Test
    void aDeadWormDropsFiveMucus() {
        StandInGame game = StandInGame.start();
        game.command("summon melnorel:melnorel_entity 0 64 4");
        game.tick(1);
        for (class_1297 e : game.world().method_27909()) if (e instanceof SculkWormEntity worm) worm.method_5768();
        game.tick(1);
        int mucus = 0;
        for (class_1297 e : game.world().method_27909()) {
            if (e instanceof class_1542 item && item.method_6983().method_31574(SculkWorm.SCULK_MUCUS)) mucus += item.method_6983().method_7947();
        }
        assertEquals(5, mucus);
    }
}
