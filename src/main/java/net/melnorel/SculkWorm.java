/*
 * Sets up the sounds, blocks, block items, block entity type, entity types, items, status effect,
 * item group entries and loot table change that this mod adds. The work happens in two phases.
 * When the class first loads, static field initializers register the sounds, the four blocks and
 * the sludge block entity type right away; entity types, items and the status effect are only
 * constructed then. Those are registered later by the init methods, which onInitialize calls after
 * writing the config. Static initializers run from top to bottom, so a field may only use fields
 * declared above it.
 */
package net.melnorel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1291;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1311;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1813;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3614;
import net.minecraft.class_3620;
import net.minecraft.class_39;
import net.minecraft.class_4048;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.melnorel.block.EchoShellBlock;
import net.melnorel.block.SculkSlimeBlock;
import net.melnorel.block.SculkSludgeBlock;
import net.melnorel.block.SculkSludgeBlockEntity;
import net.melnorel.block.SculkTrapBlock;
import net.melnorel.config.WormConfig;
import net.melnorel.help.EntityAttributeBuilders;
import net.melnorel.infected.effect.WatchedStatusEffect;
import net.melnorel.infected.entity.bat.InfectedBatEntity;
import net.melnorel.infected.entity.creeper.InfectedCreeperEntity;
import net.melnorel.infected.entity.enderman.ChaoticEndermanEntity;
import net.melnorel.infected.entity.skeleton.InfectedBonemanEntity;
import net.melnorel.infected.entity.spider.InfectedSpawnEntity;
import net.melnorel.infected.entity.spider.InfectorSpiderEntity;
import net.melnorel.infected.entity.zombie.InfectedZombieEntity;
import net.melnorel.item.SculkArmorMaterial;
import net.melnorel.item.SculkMucus;
import net.melnorel.item.SensorHelmet;
import net.melnorel.item.SonicGrenade;
import net.melnorel.item.WatcherSpawnEgg;
import net.melnorel.item.projectile.SonicGrenadeEntity;
import net.melnorel.watcher.SculkWatcherEntity;
import net.melnorel.worm.SculkWormEntity;
import net.melnorel.worm.body.SculkWormSegmentEntity;

public class SculkWorm implements ModInitializer {

    /**
     * Used as the first part of every identifier this class builds with new class_2960(namespace,
     * ...).
     */
    public static final String namespace = "melnorel";
    /**
     * Holds block items keyed by id until initBlocks registers them. LinkedHashMap keeps insertion
     * order, so they register as slime, sludge, trap, echo shell. Putting a duplicate id replaces
     * the item but keeps the first slot. The map is filled only through addBlock.
     */
    private static final Map<class_2960, class_1747> BLOCK_ITEMS = new LinkedHashMap<>();

    // Sound registry

    public static final class_3414 WORM_LIVE =  registerSound("melnorel.live");
    /**
     * These sound fields, WORM_LIVE above included, call registerSound from static initializers.
     * They are therefore registered as soon as the class loads, before onInitialize runs.
     */
    public static final class_3414 WORM_HISS =  registerSound("melnorel.hiss");
    public static final class_3414 WORM_GROWL =  registerSound("melnorel.growl");
    public static final class_3414 WORM_ROAR =  registerSound("melnorel.roar");
    public static final class_3414 WORM_HURT =  registerSound("melnorel.hurt");
    public static final class_3414 WORM_STEP =  registerSound("melnorel.step");
    public static final class_3414 WORM_TUNNEL =  registerSound("melnorel.tunnel");
    public static final class_3414 WORM_GRAB =  registerSound("melnorel.grab");
    public static final class_3414 WORM_SUMMON =  registerSound("melnorel.summon");
    public static final class_3414 WATCHER_CHIRP =  registerSound("melnorel.watcher_chirp");
    public static final class_3414 WATCHER_CLICK =  registerSound("melnorel.watcher_click");
    public static final class_3414 WATCHER_HURT =  registerSound("melnorel.watcher_hit");
    public static final class_3414 SLUDGE_EMERGE =  registerSound("melnorel.sludge_emerge");
    public static final class_3414 SLUDGE_TRANSPORT =  registerSound("melnorel.sludge_transport");
    public static final class_3414 WATCHER_ALERT =  registerSound("melnorel.watcher_alert");
    public static final class_3414 WATCHER_GAZE =  registerSound("melnorel.watcher_gaze");
    public static final class_3414 WATCHER_CHARGE =  registerSound("melnorel.tendril_charge");
    public static final class_3414 WATCHER_SHOOT =  registerSound("melnorel.tendril_shoot");
    public static final class_3414 WATCHER_CHIRP_EERIE =  registerSound("melnorel.watcher_chirp_eerie");
    public static final class_3414 ECHO_SHELL_ECHO =  registerSound("melnorel.echo_shell_shriek");

    /**
     * MUSIC_DISC_FORGOTTEN reads this field while it is being constructed, so this declaration
     * must stay above that one.
     */
    public static final class_3414 FORGOTTEN = registerSound("melnorel.music_disc_forgotten");

    // Entity registry

    public void initEntities() {
        // Each type is registered and then given its default attributes straight away. The types
        // are static fields declared below this method, but they are already set here, because
        // static initialization finishes before any instance method can run.
        class_2378.method_10230(class_7923.field_41177, new class_2960(namespace, "melnorel_entity"), MELNOREL);
        FabricDefaultAttributeRegistry.register(MELNOREL, EntityAttributeBuilders.buildWormAttributes());

        class_2378.method_10230(class_7923.field_41177, new class_2960(namespace, "sculk_segment_entity"), SCULK_SEGMENT);
        FabricDefaultAttributeRegistry.register(SCULK_SEGMENT, EntityAttributeBuilders.buildWormSegmentAttributes());

        class_2378.method_10230(class_7923.field_41177, new class_2960(namespace, "sculk_watcher_entity"), SCULK_WATCHER);
        FabricDefaultAttributeRegistry.register(SCULK_WATCHER, EntityAttributeBuilders.buildWatcherAttributes());

        class_2378.method_10230(class_7923.field_41177, new class_2960(namespace, "infected_creeper_entity"), INFECTED_CREEPER);
        FabricDefaultAttributeRegistry.register(INFECTED_CREEPER, EntityAttributeBuilders.createInfectedCreeperAttributes());

        class_2378.method_10230(class_7923.field_41177, new class_2960(namespace, "infected_zombie_entity"), INFECTED_ZOMBIE);
        FabricDefaultAttributeRegistry.register(INFECTED_ZOMBIE, EntityAttributeBuilders.createInfectedZombieAttributes());

        class_2378.method_10230(class_7923.field_41177, new class_2960(namespace, "infected_skeleton_entity"), INFECTED_SKELETON);
        FabricDefaultAttributeRegistry.register(INFECTED_SKELETON, EntityAttributeBuilders.createInfectedSkeletonAttributes());

        class_2378.method_10230(class_7923.field_41177, new class_2960(namespace, "infector_spider_entity"), INFECTOR_SPIDER);
        FabricDefaultAttributeRegistry.register(INFECTOR_SPIDER, EntityAttributeBuilders.createInfectorSpiderAttributes());

        class_2378.method_10230(class_7923.field_41177, new class_2960(namespace, "infected_spawn_entity"), INFECTED_SPAWN);
        FabricDefaultAttributeRegistry.register(INFECTED_SPAWN, EntityAttributeBuilders.createInfectedSpawnAttributes());

        // The registry path does not match the field name here: CHAOTIC_ENDERMAN is stored under
        // "unstable_enderman_entity", just as INFECTED_SKELETON is stored under
        // "infected_skeleton_entity".
        class_2378.method_10230(class_7923.field_41177, new class_2960(namespace, "unstable_enderman_entity"), CHAOTIC_ENDERMAN);
        FabricDefaultAttributeRegistry.register(CHAOTIC_ENDERMAN, EntityAttributeBuilders.createUnstableEndermanAttributes());

        class_2378.method_10230(class_7923.field_41177, new class_2960(namespace, "infected_bat_entity"), INFECTED_BAT);
        FabricDefaultAttributeRegistry.register(INFECTED_BAT, EntityAttributeBuilders.createInfectedBatAttributes());

        // The grenade is the only type in this method that gets no default attribute registration.
        class_2378.method_10230(class_7923.field_41177, new class_2960(namespace, "sonic_grenade_entity"), SONIC_GRENADE_ENTITY);
    }

    /**
     * Only the worm, segment and watcher set a tracking range and an update rate. The worm and
     * segment track over 16 chunks, the watcher over 8. Every other type keeps the builder
     * defaults for both.
     */
    public static final class_1299<SculkWormEntity> MELNOREL = FabricEntityTypeBuilder
            .create(class_1311.field_17715, SculkWormEntity::new)
            .trackRangeChunks(16)
            .trackedUpdateRate(2)
            .fireImmune()
            .dimensions(class_4048.method_18385(1.2F, 1.2F))
            .build();

    public static final class_1299<SculkWormSegmentEntity> SCULK_SEGMENT = FabricEntityTypeBuilder
            .create(class_1311.field_17715, SculkWormSegmentEntity::new)
            .trackRangeChunks(16)
            .trackedUpdateRate(2)
            .fireImmune()
            .dimensions(class_4048.method_18385(1.0F, 1.0F))
            .build();

    public static final class_1299<SculkWatcherEntity> SCULK_WATCHER = FabricEntityTypeBuilder
            .create(class_1311.field_17715, SculkWatcherEntity::new)
            .trackRangeChunks(8)
            .trackedUpdateRate(2)
            .fireImmune()
            .dimensions(class_4048.method_18385(0.8F, 0.8F))
            .build();

    public static final class_1299<InfectedCreeperEntity> INFECTED_CREEPER = FabricEntityTypeBuilder
            .create(class_1311.field_6302, InfectedCreeperEntity::new)
            .fireImmune()
            .dimensions(class_4048.method_18385(0.6F, 1.7F)).build();

    public static final class_1299<InfectedZombieEntity> INFECTED_ZOMBIE = FabricEntityTypeBuilder
            .create(class_1311.field_6302, InfectedZombieEntity::new)
            .fireImmune()
            .dimensions(class_4048.method_18385(0.6F, 1.95F)).build();

    public static final class_1299<InfectedBonemanEntity> INFECTED_SKELETON = FabricEntityTypeBuilder
            .create(class_1311.field_6302, InfectedBonemanEntity::new)
            .fireImmune()
            .dimensions(class_4048.method_18385(0.6F, 1.99F)).build();

    public static final class_1299<InfectorSpiderEntity> INFECTOR_SPIDER = FabricEntityTypeBuilder
            .create(class_1311.field_6302, InfectorSpiderEntity::new)
            .fireImmune()
            .dimensions(class_4048.method_18385(1.4F, 0.9F)).build();

    /**
     * The infected spawn and the sonic grenade are the only types here without fireImmune. They
     * share their first builder argument with the worm, segment and watcher, while the other mobs
     * use the second value.
     */
    public static final class_1299<InfectedSpawnEntity> INFECTED_SPAWN = FabricEntityTypeBuilder
            .create(class_1311.field_17715, InfectedSpawnEntity::new)
            .dimensions(class_4048.method_18385(0.8F, 0.5F)).build();

    public static final class_1299<ChaoticEndermanEntity> CHAOTIC_ENDERMAN = FabricEntityTypeBuilder
            .create(class_1311.field_6302, ChaoticEndermanEntity::new)
            .fireImmune()
            .dimensions(class_4048.method_18385(0.5F, 2.9F)).build();

    public static final class_1299<InfectedBatEntity> INFECTED_BAT = FabricEntityTypeBuilder
            .create(class_1311.field_6302, InfectedBatEntity::new)
            .fireImmune()
            .dimensions(class_4048.method_18385(0.5F, 0.9F)).build();

    public static final class_1299<SonicGrenadeEntity> SONIC_GRENADE_ENTITY = FabricEntityTypeBuilder
            .create(class_1311.field_17715, SonicGrenadeEntity::new)
            .dimensions(class_4048.method_18385(0.2F, 0.2F)).build();

    // Block registry

    public void initBlocks() {
        // Each call wraps its block in a new block item and queues it in BLOCK_ITEMS. Nothing
        // reaches the item registry until the loop below runs.
        addBlockToGroup(SCULK_SLIME, "sculk_slime");
        addBlockToGroup(SCULK_SLUDGE, "sculk_sludge");
        addBlockToGroup(SCULK_TRAP, "sculk_trap");
        addBlockToGroup(ECHO_SHELL, "echo_shell");

        // Walks the ids in insertion order and looks up each item again by key before registering
        // it.
        for (class_2960 blockId : BLOCK_ITEMS.keySet()) {
            class_2378.method_10230(class_7923.field_41178, blockId, BLOCK_ITEMS.get(blockId));
        }

        // These listeners run later, when the group's contents are built, not at this point. Each
        // block's item is placed after an existing vanilla anchor item.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(content -> {
            content.addAfter(class_1802.field_37524, SCULK_SLIME);
            content.addAfter(class_1802.field_28101, SCULK_SLUDGE);
            content.addAfter(class_1802.field_37538, ECHO_SHELL);
        });

        // The trap goes into a different group from the other three blocks.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(content -> content.addAfter(class_1802.field_23141, SCULK_TRAP));
    }

    /**
     * Registered while the class loads. This block has hardness 0.2 and resistance 0, needs a
     * tool, takes random ticks and is not opaque.
     */
    public static final class_2248 SCULK_SLIME = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960(namespace, "sculk_slime"),
            new SculkSlimeBlock(FabricBlockSettings.of(class_3614.field_28242).mapColor(class_3620.field_16007).strength(0.2F, 0.0F).requiresTool().ticksRandomly().nonOpaque().sounds(class_2498.field_21214))
    );

    /**
     * Much harder than the slime, with hardness 5 and blast resistance 1200. Unlike the slime and
     * the echo shell, it takes no random ticks.
     */
    public static final class_2248 SCULK_SLUDGE = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960(namespace, "sculk_sludge"),
            new SculkSludgeBlock(FabricBlockSettings.of(class_3614.field_28242).mapColor(class_3620.field_15976).requiresTool().strength(5.0F, 1200.0F).nonOpaque().sounds(class_2498.field_21214))
    );

    /**
     * Built from SCULK_SLUDGE, so it must stay below that field. Declared above it, the builder
     * would receive a null block.
     */
    public static class_2591<SculkSludgeBlockEntity> SCULK_SLUDGE_BLOCK_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960(namespace, "sculk_sludge_block_entity"),
            FabricBlockEntityTypeBuilder.create(SculkSludgeBlockEntity::new, SCULK_SLUDGE).build(null)
    );

    /**
     * Light comes from createLightLevelFromBloom(5), which gives 5 while the state property is
     * true and 0 otherwise. That helper is a static method, so it can be called here even though
     * it is declared further down.
     */
    public static final class_2248 SCULK_TRAP = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960(namespace, "sculk_trap"),
            new SculkTrapBlock(FabricBlockSettings.of(class_3614.field_15914).mapColor(class_3620.field_16007).luminance(createLightLevelFromBloom(5)).strength(2.0F, 0.0F).requiresTool().sounds(class_2498.field_22143))
    );

    /**
     * Like the slime, the echo shell takes random ticks.
     */
    public static final class_2248 ECHO_SHELL = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960(namespace, "echo_shell"),
            new EchoShellBlock(FabricBlockSettings.of(class_3614.field_15914).mapColor(class_3620.field_15986).strength(2.0F, 0.0F).requiresTool().ticksRandomly().sounds(class_2498.field_22149))
    );

    // Item registry

    public void initItems() {
        // These items are constructed as static fields below but only enter the registry here. The
        // worm's spawn egg is stored under "spawn_melnorel_entity".
        class_2378.method_10230(class_7923.field_41178, new class_2960(namespace, "sensor_helmet"), SENSOR_HELMET);
        class_2378.method_10230(class_7923.field_41178, new class_2960(namespace, "sculk_mucus"), SCULK_MUCUS);
        class_2378.method_10230(class_7923.field_41178, new class_2960(namespace, "sonic_grenade"), SONIC_GRENADE);
        class_2378.method_10230(class_7923.field_41178, new class_2960(namespace, "spawn_melnorel_entity"), WORM_SPAWN_EGG);
        class_2378.method_10230(class_7923.field_41178, new class_2960(namespace, "spawn_sculk_watcher_entity"), WATCHER_SPAWN_EGG);

        class_2378.method_10230(class_7923.field_41178, new class_2960(namespace, "music_disc_forgotten"), MUSIC_DISC_FORGOTTEN);

        // Two separate listeners on the same group place the helmet and the grenade after
        // different anchor items.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(content -> content.addAfter(class_1802.field_8090, SENSOR_HELMET));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(content -> content.addAfter(class_1802.field_20414, SCULK_MUCUS));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(content -> content.addAfter(class_1802.field_8543, SONIC_GRENADE));

        // The order inside this lambda matters. The watcher egg is placed after the vanilla anchor
        // first, and the worm egg is then anchored to the watcher egg. Swapped, the worm egg would
        // be anchored to an entry that is not in the group yet.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(content -> {
            content.addAfter(class_1802.field_38219, WATCHER_SPAWN_EGG);
            content.addAfter(WATCHER_SPAWN_EGG, WORM_SPAWN_EGG);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(content -> content.addAfter(class_1802.field_35358, MUSIC_DISC_FORGOTTEN));

        // Adds the music disc to a built-in chest loot table
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            // Only acts on the one table id compared here, and only when that table comes from a
            // built-in source. A version of the table from any other source is left unchanged.
            if (source.isBuiltin() && class_39.field_38439.equals(id)) {
                // A new pool holding the disc as its only entry is added alongside the table's
                // existing pools. Those pools are kept, not replaced.
                class_55.class_56 poolBuilder = class_55.method_347().method_351(class_77.method_411(MUSIC_DISC_FORGOTTEN));
                tableBuilder.method_336(poolBuilder);
            }
        });
    }

    /**
     * Created before SENSOR_HELMET, which takes this material in its constructor.
     */
    public static final class_1741 SCULK_ARMOR_MATERIAL = new SculkArmorMaterial();
    public static final class_1738 SENSOR_HELMET = new SensorHelmet(SCULK_ARMOR_MATERIAL, class_1304.field_6169, new class_1792.class_1793());

    public static final class_1792 SCULK_MUCUS = new SculkMucus(new class_1792.class_1793().method_7889(64));
    public static final class_1792 SONIC_GRENADE = new SonicGrenade(new class_1792.class_1793().method_7889(16));

    public static final class_1792 WATCHER_SPAWN_EGG = new WatcherSpawnEgg(new class_1792.class_1793().method_7889(64));
    /**
     * MELNOREL must be declared above this line so the egg gets the worm type instead of null.
     */
    public static final class_1792 WORM_SPAWN_EGG = new class_1826(MELNOREL, 2585, 743242, new class_1792.class_1793());

    /**
     * Depends on FORGOTTEN being set, which holds because that sound field is declared above.
     */
    public static final class_1792 MUSIC_DISC_FORGOTTEN = new class_1813(20, FORGOTTEN, new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903), 86);

    // Status effect registry
    public void initStatusEffects() {
        // WATCHED is declared below this method but is already constructed by the time it runs.
        class_2378.method_10230(class_7923.field_41174, new class_2960(namespace, "watched"), WATCHED);
    }

    public static final class_1291 WATCHED = new WatchedStatusEffect();

    @Override
    @SuppressWarnings("UnstableApiUsage")
    public void onInitialize() {
        // The config is written before any registration starts.
        WormConfig.writeNewConfig();
        // Runs blocks, items, entities and then status effects. Each step registers the objects
        // its static fields already hold.
        initBlocks();
        initItems();
        initEntities();
        initStatusEffects();
    }

    private static void addBlockToGroup(class_2248 block, String id) {
        // Every call creates a fresh block item with default settings.
        class_1747 blockItem = new class_1747(block, new class_1792.class_1793());
        addBlock(blockItem, id);
    }

    // Links the block to its item and queues the item for registration
    private static void addBlock(class_1747 item, String id) {
        if(null != item) {
            item.method_7713(class_1792.field_8003, item);
            // The key joins the namespace and the given id, so "sculk_slime" becomes
            // melnorel:sculk_slime.
            BLOCK_ITEMS.put(new class_2960(namespace, id), item);
        }
    }

    /**
     * The same string is used as the registry name and as the path of the sound id under this
     * mod's namespace. For example, "melnorel.hiss" gives the sound id
     * melnorel:melnorel.hiss.
     */
    private static class_3414 registerSound(String id) {
        return class_2378.method_10226(class_7923.field_41172, id, class_3414.method_47908(new class_2960(SculkWorm.namespace, id)));
    }

    // Gives off litLevel light only while the bloom property is set
    private static ToIntFunction<class_2680> createLightLevelFromBloom(int litLevel) {
        // For SCULK_TRAP, litLevel is 5: a state with the property set gives light 5, and one
        // without it gives 0.
        return state -> state.method_11654(class_2741.field_37651) ? litLevel : 0;
    }
}
