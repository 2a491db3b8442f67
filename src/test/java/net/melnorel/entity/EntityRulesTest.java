package net.melnorel.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_2945;
import net.minecraft.class_3222;
import net.melnorel.SculkWorm;
import net.melnorel.worm.body.SculkWormSegmentEntity;

/** The entity rules the mod's creatures rest on. */
class EntityRulesTest {

    @Test
    void segmentDataCountsIdsAlongItsClassesAndSyncsOnlyChanges() {
        StandInGame game = StandInGame.start();
        // Entity has 8 synced values, LivingEntity 7, MobEntity 1: the segment's own start at 16.
        assertEquals(16, SculkWormSegmentEntity.SKIN_TYPE.method_12713());
        assertEquals(22, SculkWormSegmentEntity.HAS_WORM.method_12713());

        SculkWormSegmentEntity segment = new SculkWormSegmentEntity(SculkWorm.SCULK_SEGMENT, game.world());
        segment.method_5841().method_12781();
        segment.setSegmentNum(3);
        List<class_2945.class_7834<?>> changed = segment.method_5841().method_12781();
        assertEquals(1, changed.size());
        segment.setSegmentNum(3);
        assertTrue(segment.method_5841().method_12781().isEmpty(), "an equal value is not sent again");

        SculkWormSegmentEntity copy = new SculkWormSegmentEntity(SculkWorm.SCULK_SEGMENT, game.world());
        copy.method_5841().method_12779(changed);
        assertEquals(3, copy.getSegmentNum());
    }

    @Test
    void playerRidingASensorIgnoresFallDamage() {
        StandInGame game = StandInGame.start();
        class_3222 player = game.player();
        SculkWormSegmentEntity segment = new SculkWormSegmentEntity(SculkWorm.SCULK_SEGMENT, game.world());
        segment.method_5808(0, 64, 0, 0, 0);
        game.world().method_8649(segment);

        assertTrue(player.method_5873(segment, true));
        assertFalse(player.method_5643(class_1282.field_5868, 4.0f), "PlayerEntityMixin widens isInvulnerableTo");
        assertEquals(20.0f, player.method_6032());

        player.method_5848();
        assertTrue(player.method_5643(class_1282.field_5868, 4.0f));
        assertEquals(16.0f, player.method_6032());
    }

    @Test
    void aFallingMobLandsOnTheGroundAndIsHurt() {
        StandInGame game = StandInGame.start();
        String out = game.command("summon minecraft:zombie 5 74 5") + game.command("tick 40");
        class_1297 zombie = game.world().method_27909().stream().filter(e -> e.method_5864().toString().equals("minecraft:zombie")).findFirst().orElseThrow();
        assertEquals(64.0, zombie.method_23318(), 1.0E-6, "stands on the grass");
        // ten blocks down: three are free, seven hurt
        assertTrue(out.contains("damage minecraft:zombie #" + zombie.method_5628() + " 7.0 from fall"), out);
    }
}
