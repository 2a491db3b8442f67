// Stand-in for the game's ParticleTypes (Yarn: net.minecraft.particle.ParticleTypes); members this mod uses.
package net.minecraft;

public class class_2398 {
    // BLOCK
    public static final class_2396<class_2388> field_11217 = register("block", new class_2396<class_2388>(false) {});
    // DUST
    public static final class_2396<class_2390> field_11212 = register("dust", new class_2396<class_2390>(false) {});
    // VIBRATION
    public static final class_2396<class_5745> field_28275 = register("vibration", new class_2396<class_5745>(true) {});
    // SCULK_CHARGE
    public static final class_2396<class_7227> field_38003 = register("sculk_charge", new class_2396<class_7227>(true) {});
    // SHRIEK
    public static final class_2396<class_7290> field_38357 = register("shriek", new class_2396<class_7290>(false) {});
    // ENTITY_EFFECT
    public static final class_2400 field_11226 = register("entity_effect", new class_2400(false));
    // LARGE_SMOKE
    public static final class_2400 field_11237 = register("large_smoke", new class_2400(false));
    // BUBBLE
    public static final class_2400 field_11247 = register("bubble", new class_2400(false));
    // SCULK_SOUL
    public static final class_2400 field_38002 = register("sculk_soul", new class_2400(false));
    // SCULK_CHARGE_POP
    public static final class_2400 field_38004 = register("sculk_charge_pop", new class_2400(true));
    // EXPLOSION
    public static final class_2400 field_11236 = register("explosion", new class_2400(true));
    // EXPLOSION_EMITTER
    public static final class_2400 field_11221 = register("explosion_emitter", new class_2400(true));

    private static <T extends class_2396<?>> T register(String id, T type) {
        return class_2378.method_10226(class_7923.field_41180, id, type);
    }
}
