// Stand-in for the game's StatusEffects (Yarn: net.minecraft.entity.effect.StatusEffects); members this mod uses.
package net.minecraft;

public class class_1294 {
    // INVISIBILITY
    public static final class_1291 field_5905 = register("invisibility", class_4081.field_18271, 8356754);
    // WEAKNESS
    public static final class_1291 field_5911 = register("weakness", class_4081.field_18272, 4738376);
    // DARKNESS
    public static final class_1291 field_38092 = register("darkness", class_4081.field_18272, 2696993);

    private static class_1291 register(String id, class_4081 category, int color) {
        return class_2378.method_10226(class_7923.field_41174, id, new class_1291(category, color));
    }
}
