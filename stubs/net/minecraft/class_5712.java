// Stand-in for the game's GameEvent (Yarn: net.minecraft.world.event.GameEvent); members this mod uses.
package net.minecraft;

public class class_5712 {
    private final String id;
    private final int range;

    public class_5712(String id, int range) {
        this.id = id;
        this.range = range;
    }

    // register
    private static class_5712 method_32939(String id) { return class_2378.method_10226(class_7923.field_41171, id, new class_5712(id, 16)); }

    // getId
    public String method_32938() { return id; }
    // getRange
    public int method_32941() { return range; }
    // isIn
    public boolean method_40156(class_6862<class_5712> tag) { return tag.contains(new class_2960(id)); }

    @Override
    public String toString() { return "GameEvent{" + id + "}"; }

    // BLOCK_DESTROY
    public static final class_5712 field_28165 = method_32939("block_destroy");
    // BLOCK_PLACE
    public static final class_5712 field_28164 = method_32939("block_place");
    // BLOCK_ACTIVATE
    public static final class_5712 field_28174 = method_32939("block_activate");
    // ENTITY_DAMAGE
    public static final class_5712 field_28736 = method_32939("entity_damage");
    // ENTITY_DIE
    public static final class_5712 field_37676 = method_32939("entity_die");
    // ENTITY_PLACE
    public static final class_5712 field_28738 = method_32939("entity_place");
    // EXPLODE
    public static final class_5712 field_28178 = method_32939("explode");
    // HIT_GROUND
    public static final class_5712 field_28159 = method_32939("hit_ground");
    // PROJECTILE_LAND
    public static final class_5712 field_28162 = method_32939("projectile_land");
    // PROJECTILE_SHOOT
    public static final class_5712 field_28161 = method_32939("projectile_shoot");
    // STEP
    public static final class_5712 field_28155 = method_32939("step");

    /** Who caused the event: an entity, a block state, both or neither. */
    public record class_7397(class_1297 comp_713, class_2680 comp_714) {
        // of
        public static class_7397 method_43285(class_1297 entity) { return new class_7397(entity, null); }
    }
}
