// Stand-in for the game's GameEventTags (Yarn: net.minecraft.registry.tag.GameEventTags); members this mod uses.
package net.minecraft;

/**
 * The game's tag also holds events such as swim and eat.
 */
public class class_5698 {
    // VIBRATIONS (game event tag): the events a vibration listener hears
    public static final class_6862<class_5712> field_28090 = class_6862.of("game_events", "vibrations",
            "block_activate", "block_destroy", "entity_damage", "explode", "projectile_shoot", "projectile_land", "step", "hit_ground", "block_place", "entity_place");
    // IGNORE_VIBRATIONS_SNEAKING (game event tag)
    public static final class_6862<class_5712> field_28091 = class_6862.of("game_events", "ignore_vibrations_sneaking", "step", "hit_ground");
}
