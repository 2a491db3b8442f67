// Stand-in for the game's EntityModelLayers (Yarn: net.minecraft.client.render.entity.model.EntityModelLayers); members this mod uses.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5602 {
    /**
     * Layers made here go into no set; the game records each in a set of all layers.
     */
    public static final class_5601 BAT = main("bat");
    public static final class_5601 CREEPER = main("creeper");
    // ENDERMAN
    public static final class_5601 field_27560 = main("enderman");
    public static final class_5601 PLAYER = main("player");
    public static final class_5601 SKELETON = main("skeleton");
    // SPIDER
    public static final class_5601 field_27658 = main("spider");
    public static final class_5601 WARDEN = main("warden");
    public static final class_5601 ZOMBIE = main("zombie");
    // ZOMBIE_INNER_ARMOR
    public static final class_5601 field_27642 = new class_5601(new class_2960("zombie"), "inner_armor");
    // ZOMBIE_OUTER_ARMOR
    public static final class_5601 field_27643 = new class_5601(new class_2960("zombie"), "outer_armor");

    private static class_5601 main(String id) { return new class_5601(new class_2960(id), "main"); }

    /** The game's own layers and their model data. */
    public static Map<class_5601, class_5607> vanilla() {
        Map<class_5601, class_5607> models = new LinkedHashMap<>();
        models.put(BAT, class_553.method_31980());
        models.put(CREEPER, class_562.texturedModelData());
        models.put(field_27560, class_566.method_31995());
        models.put(PLAYER, class_572.biped(4, 12, 12, 0, 64));
        models.put(SKELETON, class_606.method_32047());
        models.put(field_27658, class_611.method_32054());
        models.put(WARDEN, class_7280.method_42578());
        models.put(ZOMBIE, class_572.biped(4, 12, 12, 0, 64));
        // Both armor layers get equal data here; the game inflates them differently.
        models.put(field_27642, class_572.biped(4, 12, 12, 0, 32));
        models.put(field_27643, class_572.biped(4, 12, 12, 0, 32));
        return models;
    }
}
