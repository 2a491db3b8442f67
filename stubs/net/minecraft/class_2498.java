// Stand-in for the game's BlockSoundGroup (Yarn: net.minecraft.sound.BlockSoundGroup); members this mod uses.
package net.minecraft;

/**
 * Volume and pitch are always 1.0F in this stub; the game's groups take both as constructor
 * values, so any group with other values behaves differently here.
 */
public class class_2498 {
    private final class_3414 breakSound, stepSound, placeSound, hitSound, fallSound;

    /**
     * In this stub all five ids follow block.<name>.<kind>, while the game's constructor takes
     * each sound event separately.
     */
    private class_2498(String name) {
        breakSound = sound("block." + name + ".break");
        stepSound = sound("block." + name + ".step");
        placeSound = sound("block." + name + ".place");
        hitSound = sound("block." + name + ".hit");
        fallSound = sound("block." + name + ".fall");
    }

    /** The game's block sounds (kept out of the sound registry so that blocks can load before it). */
    private static class_3414 sound(String id) { return class_3414.method_47908(new class_2960(id)); }

    // getVolume
    public float method_10597() { return 1.0F; }
    // getPitch
    public float method_10599() { return 1.0F; }
    // getBreakSound
    public class_3414 method_10595() { return breakSound; }
    // getStepSound
    public class_3414 method_10594() { return stepSound; }
    // getPlaceSound
    public class_3414 method_10598() { return placeSound; }
    // getHitSound
    public class_3414 method_10596() { return hitSound; }
    // getFallSound
    public class_3414 method_10593() { return fallSound; }

    // WOOD
    public static final class_2498 field_11547 = new class_2498("wood");
    // GRAVEL
    public static final class_2498 field_11529 = new class_2498("gravel");
    // GRASS
    public static final class_2498 field_11535 = new class_2498("grass");
    // WOOL
    public static final class_2498 field_11543 = new class_2498("wool");
    // STONE
    public static final class_2498 field_11544 = new class_2498("stone");
    // SLIME
    public static final class_2498 field_11545 = new class_2498("slime_block");
    // HONEY
    public static final class_2498 field_21214 = new class_2498("honey_block");
    // NETHER_STEM
    public static final class_2498 field_22152 = new class_2498("stem");
    // BASALT
    public static final class_2498 field_22143 = new class_2498("basalt");
    // BONE
    public static final class_2498 field_22149 = new class_2498("bone_block");
    // SCULK_SENSOR
    public static final class_2498 field_28116 = new class_2498("sculk_sensor");
    // DEEPSLATE
    public static final class_2498 field_29033 = new class_2498("deepslate");
    // MUD
    public static final class_2498 field_37640 = new class_2498("mud");
    // PACKED_MUD
    public static final class_2498 field_37642 = new class_2498("packed_mud");
    // SCULK_CATALYST
    public static final class_2498 field_37643 = new class_2498("sculk_catalyst");
    // SCULK
    public static final class_2498 field_37644 = new class_2498("sculk");
    // SCULK_VEIN
    public static final class_2498 field_37645 = new class_2498("sculk_vein");
    // SCULK_SHRIEKER
    public static final class_2498 field_37646 = new class_2498("sculk_shrieker");
}
