// Stand-in for the game's EntityType (Yarn: net.minecraft.entity.EntityType); members this mod uses.
package net.minecraft;

/** Makes entities of one kind (through its factory) and knows their size; its id is the registry's. */
public class class_1299<T extends class_1297> {
    // ITEM
    public static final class_1299<class_1542> field_6052 = register("item", class_1542::new, class_1311.field_17715, false, 0.25f, 0.25f);
    // ARROW
    public static final class_1299<class_1667> field_6122 = register("arrow", class_1667::new, class_1311.field_17715, false, 0.5f, 0.5f);
    // PLAYER: players are not made by a factory
    public static final class_1299<class_1657> field_6097 = register("player", (type, world) -> null, class_1311.field_17715, false, 0.6f, 1.8f);
    // PIG
    public static final class_1299<class_1452> field_6093 = register("pig", class_1452::new, class_1311.field_6294, false, 0.9f, 0.9f);
    // BAT
    public static final class_1299<class_1420> field_6108 = register("bat", class_1420::new, class_1311.field_6303, false, 0.5f, 0.9f);
    // CREEPER
    public static final class_1299<class_1548> field_6046 = register("creeper", class_1548::new, class_1311.field_6302, false, 0.6f, 1.7f);
    // SKELETON
    public static final class_1299<class_1613> field_6137 = register("skeleton", class_1613::new, class_1311.field_6302, false, 0.6f, 1.99f);
    // SPIDER
    public static final class_1299<class_1628> field_6079 = register("spider", class_1628::new, class_1311.field_6302, false, 1.4f, 0.9f);
    // ZOMBIE
    public static final class_1299<class_1642> field_6051 = register("zombie", class_1642::new, class_1311.field_6302, false, 0.6f, 1.95f);
    // ZOMBIE_VILLAGER
    public static final class_1299<class_1641> field_6054 = register("zombie_villager", class_1641::new, class_1311.field_6302, false, 0.6f, 1.95f);
    // ZOMBIFIED_PIGLIN
    public static final class_1299<class_1590> field_6050 = register("zombified_piglin", class_1590::new, class_1311.field_6302, true, 0.6f, 1.95f);
    // WITHER_SKELETON
    public static final class_1299<class_1639> field_6076 = register("wither_skeleton", class_1639::new, class_1311.field_6302, true, 0.7f, 2.4f);
    // CAVE_SPIDER
    public static final class_1299<class_1549> field_6084 = register("cave_spider", class_1549::new, class_1311.field_6302, false, 0.7f, 0.5f);
    // ENDERMAN
    public static final class_1299<class_1560> field_6091 = register("enderman", class_1560::new, class_1311.field_6302, false, 0.6f, 2.9f);
    // ENDERMITE
    public static final class_1299<class_1559> field_6128 = register("endermite", class_1559::new, class_1311.field_6302, false, 0.4f, 0.3f);
    // SHULKER
    public static final class_1299<class_1606> field_6109 = register("shulker", class_1606::new, class_1311.field_6302, true, 1.0f, 1.0f);
    // IRON_GOLEM
    public static final class_1299<class_1439> field_6147 = register("iron_golem", class_1439::new, class_1311.field_17715, false, 1.4f, 2.7f);
    // TURTLE
    public static final class_1299<class_1481> field_6113 = register("turtle", class_1481::new, class_1311.field_6294, false, 1.2f, 0.4f);
    // ENDER_DRAGON
    public static final class_1299<class_1510> field_6116 = register("ender_dragon", class_1510::new, class_1311.field_6302, true, 16.0f, 8.0f);
    // MINECART
    public static final class_1299<class_1695> field_6096 = register("minecart", class_1695::new, class_1311.field_17715, false, 0.98f, 0.7f);
    // BOAT
    public static final class_1299<class_1690> field_6121 = register("boat", class_1690::new, class_1311.field_17715, false, 1.375f, 0.5625f);
    // WARDEN
    public static final class_1299<class_7260> field_38095 = register("warden", class_7260::new, class_1311.field_6302, true, 0.9f, 2.9f);

    private final class_4049<T> factory;
    private final boolean fireImmune;
    private final class_4048 dimensions;

    /** The spawn group and the tracking range and rate are taken as the game's builder passes them; no natural spawning or network here uses them. */
    public class_1299(class_4049<T> factory, class_1311 spawnGroup, boolean fireImmune, class_4048 dimensions, int maxTrackDistance, int trackTickInterval) {
        this.factory = factory;
        this.fireImmune = fireImmune;
        this.dimensions = dimensions;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, class_1311 group, boolean fireImmune, float width, float height) {
        // Every type gets tracking range 5 and interval 3, the game builder's defaults; in the
        // game, items, players and some others have their own.
        return class_2378.method_10226(class_7923.field_41177, id, new class_1299<>(factory, group, fireImmune, class_4048.method_18384(width, height), 5, 3));
    }

    // create: a new entity of this type in the world (not yet spawned)
    public T method_5883(class_1937 world) { return factory.create(this, world); }

    // getDimensions
    public class_4048 method_18386() { return dimensions; }
    // isFireImmune
    public boolean method_19946() { return fireImmune; }

    // getId
    public static class_2960 method_5890(class_1299<?> type) { return class_7923.field_41177.method_10221(type); }

    @Override
    public String toString() { return String.valueOf(method_5890(this)); }

    // EntityFactory
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
