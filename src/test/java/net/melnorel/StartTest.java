/*
 * Starts the game once and checks what the mod registered under its namespace, where its items sit
 * in creative tabs, and how it changed one loot table. The ids helper lists a registry's entries
 * in the mod's namespace. The assertAfter helper checks that one item directly follows another in
 * a tab's entries. The exact counts asserted here must be updated whenever a sound, block, item or
 * entity type is added or removed.
 */
package net.melnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1299;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_5135;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/** The loader stand-in starts the mod: what its entrypoint registered, the creative tabs and the loot tables it changed. */
class StartTest {
    @Test
    void startRegistersEverythingAndFillsTabsAndLoot() {
        StandInGame.start();

        // Sounds are registered by a plain name, so their registry ids are minecraft:melnorel.*; each event's own id is melnorel:melnorel.*.
        List<class_2960> sounds = class_7923.field_41172.method_10235().stream().filter(id -> id.method_12832().startsWith("melnorel.")).toList();
        assertEquals(21, sounds.size());
        // The expected event id is rebuilt from the registry id's path under the "melnorel"
        // namespace, so only the namespace may differ between the two.
        for (class_2960 id : sounds) assertEquals(new class_2960("melnorel", id.method_12832()), class_7923.field_41172.method_10223(id).method_14833());
        List<class_2960> blocks = ids(class_7923.field_41175);
        assertEquals(4, blocks.size());
        // Each block must have an item at the same id, and that item must be a class_1747 whose
        // block is that same block. Any other item type fails the pattern match.
        for (class_2960 id : blocks) {
            class_1792 item = class_7923.field_41178.method_10223(id);
            assertTrue(item instanceof class_1747 blockItem && blockItem.method_7711() == class_7923.field_41175.method_10223(id), id + " has its block item");
        }
        assertEquals(List.of(new class_2960("melnorel", "sculk_sludge_block_entity")), ids(class_7923.field_41181));
        // The ten items include the four block items found at the block ids above.
        assertEquals(10, ids(class_7923.field_41178).size());
        List<class_2960> entities = ids(class_7923.field_41177);
        assertEquals(11, entities.size());
        for (class_2960 id : entities) {
            class_1299<?> type = class_7923.field_41177.method_10223(id);
            // Comparing the boolean to the grenade check tests both directions. Every other entity
            // type must have default attributes, and the sonic grenade must have none.
            assertEquals(type != SculkWorm.SONIC_GRENADE_ENTITY, class_5135.method_26875(type), id + " default attributes");
        }
        assertEquals(List.of(new class_2960("melnorel", "watched")), ids(class_7923.field_41174));

        // Each call names the tab, the item that must come right before, and the mod's item. The
        // worm egg is checked against the watcher egg, so the two eggs must sit in that order.
        assertAfter(class_7706.field_40743, class_1802.field_37524, SculkWorm.SCULK_SLIME);
        assertAfter(class_7706.field_40743, class_1802.field_28101, SculkWorm.SCULK_SLUDGE);
        assertAfter(class_7706.field_40743, class_1802.field_37538, SculkWorm.ECHO_SHELL);
        assertAfter(class_7706.field_40197, class_1802.field_23141, SculkWorm.SCULK_TRAP);
        assertAfter(class_7706.field_40202, class_1802.field_8090, SculkWorm.SENSOR_HELMET);
        assertAfter(class_7706.field_41062, class_1802.field_20414, SculkWorm.SCULK_MUCUS);
        assertAfter(class_7706.field_40202, class_1802.field_8543, SculkWorm.SONIC_GRENADE);
        assertAfter(class_7706.field_40205, class_1802.field_38219, SculkWorm.WATCHER_SPAWN_EGG);
        assertAfter(class_7706.field_40205, SculkWorm.WATCHER_SPAWN_EGG, SculkWorm.WORM_SPAWN_EGG);
        assertAfter(class_7706.field_41060, class_1802.field_35358, SculkWorm.MUSIC_DISC_FORGOTTEN);

        // The same table is fetched twice, once from the built-in source and once from a data
        // pack. Only the built-in one gains a second pool, holding just the disc.
        class_52 builtin = StandInGame.lootTable(LootTableSource.VANILLA, class_39.field_38439);
        class_52 dataPack = StandInGame.lootTable(LootTableSource.DATA_PACK, class_39.field_38439);
        assertNotNull(builtin);
        assertEquals(2, builtin.field_943.size());
        class_55 added = builtin.field_943.get(1);
        assertEquals(1, added.field_953.size());
        assertSame(SculkWorm.MUSIC_DISC_FORGOTTEN, ((class_77) added.field_953.get(0)).field_987);
        assertEquals(1, dataPack.field_943.size());
        // Casting each entry to class_77 assumes the data-pack pool holds only that entry type.
        // Any other type would throw and fail the test.
        assertFalse(dataPack.field_943.get(0).field_953.stream().anyMatch(e -> ((class_77) e).field_987 == SculkWorm.MUSIC_DISC_FORGOTTEN));
    }

    private static List<class_2960> ids(class_2378<?> registry) {
        List<class_2960> ids = new ArrayList<>();
        // Entries from other namespaces are skipped, and the ids are kept in the registry's
        // iteration order.
        for (class_2960 id : registry.method_10235()) if (id.method_12836().equals(SculkWorm.namespace)) ids.add(id);
        return ids;
    }

    private static void assertAfter(class_1761 tab, class_1935 before, class_1935 added) {
        List<class_1792> items = tab.entries();
        // indexOf gives -1 when the before item is absent. The at + 1 < size check stops get from
        // throwing when that item is last, so both cases fail with the whole list in the message.
        int at = items.indexOf(before.method_8389());
        assertTrue(at >= 0 && at + 1 < items.size() && items.get(at + 1) == added.method_8389(), added.method_8389() + " right after " + before.method_8389() + " in " + items);
    }
}
