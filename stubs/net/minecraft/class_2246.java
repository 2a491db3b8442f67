// Stand-in for the game's Blocks (Yarn: net.minecraft.block.Blocks); members this mod uses.
package net.minecraft;

/**
 * Most entries here are plain blocks that differ only in settings, but several are subclasses with
 * their own behaviour in the game. Grass block spreads to nearby dirt, and water is a fluid block.
 * Magma block hurts entities standing on it, slime block bounces them and honey block slows them.
 * Mud has a collision shape lower than a full block. The sculk sensor, shrieker and catalyst carry
 * block entities. None of that exists in this stub, so code tested against these blocks sees only
 * their material, strength and sound.
 */
public class class_2246 {
    // AIR
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15959).method_9629(0F, 0F).method_9626(class_2498.field_11544).method_26250().method_9634()));
    // STONE
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(1.5F, 6F).method_9626(class_2498.field_11544).method_29292()));
    // DEEPSLATE
    public static final class_2248 field_28888 = register("deepslate", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(3F, 6F).method_9626(class_2498.field_29033).method_29292()));
    // DIRT
    public static final class_2248 field_10566 = register("dirt", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15941).method_9629(0.5F, 0.5F).method_9626(class_2498.field_11529)));
    // GRASS_BLOCK
    public static final class_2248 field_10219 = register("grass_block", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15945).method_9629(0.6F, 0.6F).method_9626(class_2498.field_11535)));
    // BEDROCK
    public static final class_2248 field_9987 = register("bedrock", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(-1F, 3600000F).method_9626(class_2498.field_11544)));
    // WATER
    public static final class_2248 field_10382 = register("water", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15920).method_9629(100F, 100F).method_9626(class_2498.field_11544).method_9634()));
    // OBSIDIAN
    public static final class_2248 field_10540 = register("obsidian", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(50F, 1200F).method_9626(class_2498.field_11544).method_29292()));
    // MAGMA_BLOCK
    public static final class_2248 field_10092 = register("magma_block", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(0.5F, 0.5F).method_9626(class_2498.field_11544).method_29292()));
    // SLIME_BLOCK
    public static final class_2248 field_10030 = register("slime_block", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15936).method_9629(0F, 0F).method_9626(class_2498.field_11545)));
    // HONEY_BLOCK
    public static final class_2248 field_21211 = register("honey_block", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15936).method_9629(0F, 0F).method_9626(class_2498.field_21214)));
    // REINFORCED_DEEPSLATE
    public static final class_2248 field_38420 = register("reinforced_deepslate", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(55F, 1200F).method_9626(class_2498.field_29033)));
    // JIGSAW
    public static final class_2248 field_16540 = register("jigsaw", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(-1F, 3600000F).method_9626(class_2498.field_11544)));
    // STRUCTURE_BLOCK
    public static final class_2248 field_10465 = register("structure_block", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(-1F, 3600000F).method_9626(class_2498.field_11544)));
    // MOVING_PISTON
    public static final class_2248 field_10008 = register("moving_piston", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15933).method_9629(-1F, 0F).method_9626(class_2498.field_11544).method_9634()));
    // MUD
    public static final class_2248 field_37576 = register("mud", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15941).method_9629(0.5F, 0.5F).method_9626(class_2498.field_37640)));
    // WHITE_WOOL
    public static final class_2248 field_10446 = register("white_wool", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15931).method_9629(0.8F, 0.8F).method_9626(class_2498.field_11543)));
    // PACKED_MUD
    public static final class_2248 field_37556 = register("packed_mud", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15941).method_9629(1F, 3F).method_9626(class_2498.field_37642)));
    // BIRCH_PLANKS
    public static final class_2248 field_10148 = register("birch_planks", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 3F).method_9626(class_2498.field_11547)));
    // OAK_LOG
    public static final class_2248 field_10431 = register("oak_log", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // SPRUCE_LOG
    public static final class_2248 field_10037 = register("spruce_log", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // BIRCH_LOG
    public static final class_2248 field_10511 = register("birch_log", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // JUNGLE_LOG
    public static final class_2248 field_10306 = register("jungle_log", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // ACACIA_LOG
    public static final class_2248 field_10533 = register("acacia_log", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // DARK_OAK_LOG
    public static final class_2248 field_10010 = register("dark_oak_log", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // STRIPPED_OAK_LOG
    public static final class_2248 field_10519 = register("stripped_oak_log", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // STRIPPED_SPRUCE_LOG
    public static final class_2248 field_10436 = register("stripped_spruce_log", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // STRIPPED_BIRCH_LOG
    public static final class_2248 field_10366 = register("stripped_birch_log", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // STRIPPED_JUNGLE_LOG
    public static final class_2248 field_10254 = register("stripped_jungle_log", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // STRIPPED_ACACIA_LOG
    public static final class_2248 field_10622 = register("stripped_acacia_log", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // STRIPPED_DARK_OAK_LOG
    public static final class_2248 field_10244 = register("stripped_dark_oak_log", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // OAK_WOOD
    public static final class_2248 field_10126 = register("oak_wood", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // SPRUCE_WOOD
    public static final class_2248 field_10155 = register("spruce_wood", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // BIRCH_WOOD
    public static final class_2248 field_10307 = register("birch_wood", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // JUNGLE_WOOD
    public static final class_2248 field_10303 = register("jungle_wood", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // ACACIA_WOOD
    public static final class_2248 field_9999 = register("acacia_wood", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // DARK_OAK_WOOD
    public static final class_2248 field_10178 = register("dark_oak_wood", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // STRIPPED_OAK_WOOD
    public static final class_2248 field_10250 = register("stripped_oak_wood", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // STRIPPED_SPRUCE_WOOD
    public static final class_2248 field_10558 = register("stripped_spruce_wood", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // STRIPPED_BIRCH_WOOD
    public static final class_2248 field_10204 = register("stripped_birch_wood", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // STRIPPED_JUNGLE_WOOD
    public static final class_2248 field_10084 = register("stripped_jungle_wood", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // STRIPPED_ACACIA_WOOD
    public static final class_2248 field_10103 = register("stripped_acacia_wood", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // STRIPPED_DARK_OAK_WOOD
    public static final class_2248 field_10374 = register("stripped_dark_oak_wood", new class_2465(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2F, 2F).method_9626(class_2498.field_11547)));
    // WARPED_STEM
    public static final class_2248 field_22111 = register("warped_stem", new class_2465(class_4970.class_2251.method_9637(class_3614.field_22223).method_9629(2F, 2F).method_9626(class_2498.field_22152)));
    // STRIPPED_WARPED_STEM
    public static final class_2248 field_22112 = register("stripped_warped_stem", new class_2465(class_4970.class_2251.method_9637(class_3614.field_22223).method_9629(2F, 2F).method_9626(class_2498.field_22152)));
    // CRIMSON_STEM
    public static final class_2248 field_22118 = register("crimson_stem", new class_2465(class_4970.class_2251.method_9637(class_3614.field_22223).method_9629(2F, 2F).method_9626(class_2498.field_22152)));
    // STRIPPED_CRIMSON_STEM
    public static final class_2248 field_22119 = register("stripped_crimson_stem", new class_2465(class_4970.class_2251.method_9637(class_3614.field_22223).method_9629(2F, 2F).method_9626(class_2498.field_22152)));
    // WARPED_HYPHAE
    public static final class_2248 field_22503 = register("warped_hyphae", new class_2465(class_4970.class_2251.method_9637(class_3614.field_22223).method_9629(2F, 2F).method_9626(class_2498.field_22152)));
    // STRIPPED_WARPED_HYPHAE
    public static final class_2248 field_22504 = register("stripped_warped_hyphae", new class_2465(class_4970.class_2251.method_9637(class_3614.field_22223).method_9629(2F, 2F).method_9626(class_2498.field_22152)));
    // CRIMSON_HYPHAE
    public static final class_2248 field_22505 = register("crimson_hyphae", new class_2465(class_4970.class_2251.method_9637(class_3614.field_22223).method_9629(2F, 2F).method_9626(class_2498.field_22152)));
    // STRIPPED_CRIMSON_HYPHAE
    public static final class_2248 field_22506 = register("stripped_crimson_hyphae", new class_2465(class_4970.class_2251.method_9637(class_3614.field_22223).method_9629(2F, 2F).method_9626(class_2498.field_22152)));
    // SCULK
    public static final class_2248 field_37568 = register("sculk", new class_2248(class_4970.class_2251.method_9637(class_3614.field_28242).method_9629(0.2F, 0.2F).method_9626(class_2498.field_37644)));
    // SCULK_VEIN
    public static final class_2248 field_37569 = register("sculk_vein", new SculkVein(class_4970.class_2251.method_9637(class_3614.field_28242).method_9629(0.2F, 0.2F).method_9626(class_2498.field_37645).method_9634()));
    // SCULK_CATALYST
    public static final class_2248 field_37570 = register("sculk_catalyst", new class_2248(class_4970.class_2251.method_9637(class_3614.field_28242).method_9629(3F, 3F).method_9626(class_2498.field_37643)));
    // SCULK_SHRIEKER
    public static final class_2248 field_37571 = register("sculk_shrieker", new class_2248(class_4970.class_2251.method_9637(class_3614.field_28242).method_9629(3F, 3F).method_9626(class_2498.field_37646)));
    // SCULK_SENSOR
    public static final class_2248 field_28108 = register("sculk_sensor", new class_2248(class_4970.class_2251.method_9637(class_3614.field_28242).method_9629(1.5F, 1.5F).method_9626(class_2498.field_28116)));
    // GRASS: a plant, which the worm's tunnelling breaks
    public static final class_2248 field_10479 = register("grass", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15935).method_9629(0F, 0F).method_9626(class_2498.field_11535).method_9634()));

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10226(class_7923.field_41175, id, block);
    }

    /** The game's sculk vein; it never spreads in the stand-in. */
    private static class SculkVein extends class_5778 {
        private final class_7118 grower = new class_7118(new class_7118.class_7119(this) {
            public class_7118.class_7123[] method_41460() { return class_7118.class_7123.values(); }
            public boolean method_41462(class_2680 state) { return true; }
        });

        SculkVein(class_4970.class_2251 settings) {
            super(settings);
        }

        @Override
        public class_7118 method_41432() { return grower; }
    }
}
