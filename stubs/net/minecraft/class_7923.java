// Stand-in for the game's Registries (Yarn: net.minecraft.registry.Registries); members this mod uses.
package net.minecraft;

public class class_7923 {
    // SOUND_EVENT
    public static final class_2378<class_3414> field_41172 = new class_2370<>("sound_event", null);
    // STATUS_EFFECT
    public static final class_2378<class_1291> field_41174 = new class_2370<>("mob_effect", null);
    // BLOCK
    public static final class_7922<class_2248> field_41175 = new class_2370<>("block", new class_2960("air"));
    // ENTITY_TYPE
    public static final class_7922<class_1299<?>> field_41177 = new class_2370<>("entity_type", new class_2960("pig"));
    // ENCHANTMENT
    public static final class_2378<class_1887> field_41176 = new class_2370<>("enchantment", null);
    // ITEM
    public static final class_7922<class_1792> field_41178 = new class_2370<>("item", new class_2960("air"));
    // PARTICLE_TYPE
    public static final class_2378<class_2396<?>> field_41180 = new class_2370<>("particle_type", null);
    // BLOCK_ENTITY_TYPE
    public static final class_2378<class_2591<?>> field_41181 = new class_2370<>("block_entity_type", null);
    // GAME_EVENT
    public static final class_7922<class_5712> field_41171 = new class_2370<>("game_event", new class_2960("step"));

    static {
        // The game fills its built-in registries at bootstrap; loading these classes registers their entries.
        for (Class<?> c : new Class<?>[]{class_2246.class, class_3417.class, class_2398.class, class_5712.class, class_1893.class}) {
            try {
                Class.forName(c.getName(), true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
