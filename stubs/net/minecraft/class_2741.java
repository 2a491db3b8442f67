// Stand-in for the game's Properties (Yarn: net.minecraft.state.property.Properties); members this mod uses.
package net.minecraft;

public class class_2741 {
    // CONDITIONAL
    public static final class_2746 field_12486 = class_2746.method_11825("conditional");
    // LOCKED
    public static final class_2746 field_12502 = class_2746.method_11825("locked");
    // ENABLED
    public static final class_2746 field_12515 = class_2746.method_11825("enabled");
    // DISARMED
    public static final class_2746 field_12553 = class_2746.method_11825("disarmed");
    // BLOOM
    public static final class_2746 field_37651 = class_2746.method_11825("bloom");
    // CAN_SUMMON
    public static final class_2746 field_38423 = class_2746.method_11825("can_summon");
    // WATERLOGGED
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    // AXIS
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);
    // SLAB_TYPE
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class);
    // NORTH, EAST, SOUTH, WEST, UP, DOWN (faces of a multiface block)
    public static final class_2746 field_12489 = class_2746.method_11825("north");
    public static final class_2746 field_12487 = class_2746.method_11825("east");
    public static final class_2746 field_12540 = class_2746.method_11825("south");
    public static final class_2746 field_12527 = class_2746.method_11825("west");
    public static final class_2746 field_12519 = class_2746.method_11825("up");
    public static final class_2746 field_12546 = class_2746.method_11825("down");
}
