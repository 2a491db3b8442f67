// Stand-in for the game's Items (Yarn: net.minecraft.item.Items); members this mod uses.
package net.minecraft;

/**
 * The vanilla items the mod names (and a hoe, the tool its hoe-mined blocks need), registered as minecraft:<name>.
 * Items whose block the stand-in does not have, and the armor, bow and disc that only anchor tab entries, are plain items.
 */
public class class_1802 {
    // AIR
    public static final class_1792 field_8162 = register("air", new class_1747(class_2246.field_10124, new class_1792.class_1793()));
    // TURTLE_HELMET
    public static final class_1792 field_8090 = register("turtle_helmet", new class_1792(new class_1792.class_1793().method_7895(275)));
    // BOW
    public static final class_1792 field_8102 = register("bow", new class_1792(new class_1792.class_1793().method_7895(384)));
    // SHIELD: used, it is raised (the game's shield item)
    public static final class_1792 field_8255 = register("shield", new class_1792(new class_1792.class_1793().method_7895(336)) {
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
            user.method_6019(hand);
            return class_1271.method_29237(user.method_5998(hand), false);
        }
    });
    // STRING
    public static final class_1792 field_8276 = register("string", new class_1792(new class_1792.class_1793()));
    // WOODEN_PICKAXE
    public static final class_1792 field_8647 = register("wooden_pickaxe", new class_1810(2.0F, 59));
    // STONE_PICKAXE
    public static final class_1792 field_8387 = register("stone_pickaxe", new class_1810(4.0F, 131));
    // GOLDEN_PICKAXE
    public static final class_1792 field_8335 = register("golden_pickaxe", new class_1810(12.0F, 32));
    // IRON_PICKAXE
    public static final class_1792 field_8403 = register("iron_pickaxe", new class_1810(6.0F, 250));
    // DIAMOND_PICKAXE
    public static final class_1792 field_8377 = register("diamond_pickaxe", new class_1810(8.0F, 1561));
    // IRON_HOE
    public static final class_1792 field_8609 = register("iron_hoe", new class_1794(6.0F, 250));
    // ENDER_EYE
    public static final class_1792 field_8449 = register("ender_eye", new class_1792(new class_1792.class_1793()));
    // SNOWBALL
    public static final class_1792 field_8543 = register("snowball", new class_1792(new class_1792.class_1793().method_7889(16)));
    // BONE
    public static final class_1792 field_8606 = register("bone", new class_1792(new class_1792.class_1793()));
    // ENDER_PEARL
    public static final class_1792 field_8634 = register("ender_pearl", new class_1792(new class_1792.class_1793().method_7889(16)));
    // ALLIUM
    public static final class_1792 field_17500 = register("allium", new class_1792(new class_1792.class_1793()));
    // HONEYCOMB
    public static final class_1792 field_20414 = register("honeycomb", new class_1792(new class_1792.class_1793()));
    // RESPAWN_ANCHOR
    public static final class_1792 field_23141 = register("respawn_anchor", new class_1792(new class_1792.class_1793()));
    // SCULK_SENSOR
    public static final class_1792 field_28101 = register("sculk_sensor", new class_1747(class_2246.field_28108, new class_1792.class_1793()));
    // MUSIC_DISC_OTHERSIDE
    public static final class_1792 field_35358 = register("music_disc_otherside", new class_1792(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));
    // SCULK_VEIN
    public static final class_1792 field_37524 = register("sculk_vein", new class_1747(class_2246.field_37569, new class_1792.class_1793()));
    // SCULK_SHRIEKER
    public static final class_1792 field_37538 = register("sculk_shrieker", new class_1747(class_2246.field_37571, new class_1792.class_1793()));
    // WARDEN_SPAWN_EGG
    public static final class_1792 field_38219 = register("warden_spawn_egg", new class_1826(class_1299.field_38095, 0, 0, new class_1792.class_1793()));
    // ECHO_SHARD
    public static final class_1792 field_38746 = register("echo_shard", new class_1792(new class_1792.class_1793()));

    private static class_1792 register(String name, class_1792 item) {
        if (item instanceof class_1747 blockItem) blockItem.method_7713(class_1792.field_8003, item);
        class_2378.method_10230(class_7923.field_41178, new class_2960(name), item);
        return item;
    }
}
