// Stand-in for the game's ItemGroups (Yarn: net.minecraft.item.ItemGroups); members this mod uses.
package net.minecraft;

import java.util.List;

/** The creative tabs the mod adds to, each with the vanilla entries the stand-in has, in the game's order. */
public class class_7706 {
    // NATURAL
    public static final class_1761 field_40743 = new class_1761("natural", () -> List.of(
            class_1802.field_17500, class_1802.field_37524, class_1802.field_37538, class_1802.field_28101));
    // FUNCTIONAL
    public static final class_1761 field_40197 = new class_1761("functional", () -> List.of(class_1802.field_23141));
    // TOOLS
    public static final class_1761 field_41060 = new class_1761("tools", () -> List.of(
            class_1802.field_8647, class_1802.field_8387, class_1802.field_8335, class_1802.field_8403, class_1802.field_8609,
            class_1802.field_8377, class_1802.field_35358, class_1802.field_8634, class_1802.field_8449));
    // COMBAT
    public static final class_1761 field_40202 = new class_1761("combat", () -> List.of(
            class_1802.field_8090, class_1802.field_8255, class_1802.field_8102, class_1802.field_8543));
    // INGREDIENTS
    public static final class_1761 field_41062 = new class_1761("ingredients", () -> List.of(
            class_1802.field_8606, class_1802.field_8276, class_1802.field_20414, class_1802.field_38746));
    // SPAWN_EGGS
    public static final class_1761 field_40205 = new class_1761("spawn_eggs", () -> List.of(class_1802.field_38219));

    // getGroups
    public static List<class_1761> method_47341() {
        return List.of(field_40743, field_40197, field_41060, field_40202, field_41062, field_40205);
    }
}
