// Stand-in for the game's BlockTags (Yarn: net.minecraft.registry.tag.BlockTags); members this mod uses.
package net.minecraft;

public class class_3481 {
    // OCCLUDES_VIBRATION_SIGNALS (block tag): wool, as far as the stand-in's blocks go
    public static final class_6862<class_2248> field_28088 = class_6862.of("blocks", "occludes_vibration_signals", "white_wool");
    // ENDERMAN_HOLDABLE (block tag): its #dirt and the rest, as far as the stand-in's blocks go
    public static final class_6862<class_2248> field_15460 = class_6862.of("blocks", "enderman_holdable", "dirt", "grass_block", "mud");
    // SCULK_REPLACEABLE (block tag), as far as the stand-in's blocks go
    public static final class_6862<class_2248> field_37399 = class_6862.of("blocks", "sculk_replaceable",
            "stone", "deepslate", "dirt", "grass_block", "mud", "packed_mud");
    // mineable/pickaxe and mineable/hoe: the tools' effective blocks
    public static final class_6862<class_2248> field_33715 = class_6862.of("blocks", "mineable/pickaxe",
            "stone", "deepslate", "obsidian", "magma_block", "packed_mud");
    public static final class_6862<class_2248> field_33714 = class_6862.of("blocks", "mineable/hoe", "sculk", "sculk_vein", "sculk_catalyst", "sculk_shrieker", "sculk_sensor");
}
