// Stand-in for the game's DefaultAttributeRegistry (Yarn: net.minecraft.entity.attribute.DefaultAttributeRegistry); members this mod uses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Each living entity type's default attributes; a living entity takes its own copies from here when it is made. */
public class class_5135 {
    private static final Map<class_1299<?>, class_5132> DEFAULT_ATTRIBUTE_REGISTRY = new HashMap<>();

    static {
        // Only these types get defaults here; the game's table covers every living entity type.
        register(class_1299.field_6097, class_1657.method_26956().method_26866());
        register(class_1299.field_6093, class_1452.method_26890().method_26866());
        register(class_1299.field_6108, class_1420.method_26878().method_26866());
        register(class_1299.field_6046, class_1548.method_26908().method_26866());
        register(class_1299.field_6137, class_1547.method_26905().method_26866());
        register(class_1299.field_6079, class_1628.method_26923().method_26866());
        register(class_1299.field_6051, class_1642.method_26940().method_26866());
        register(class_1299.field_38095, class_7260.method_42221().method_26866());
        register(class_1299.field_6054, class_1642.method_26940().method_26866());
        register(class_1299.field_6050, class_1642.method_26940().method_26866());
        register(class_1299.field_6076, class_1547.method_26905().method_26866());
        register(class_1299.field_6084, class_1628.method_26923().method_26866());
        register(class_1299.field_6091, class_1560.method_26910().method_26866());
        register(class_1299.field_6128, class_1559.method_26911().method_26866());
        register(class_1299.field_6109, class_1606.method_26921().method_26866());
        register(class_1299.field_6147, class_1439.method_26886().method_26866());
        register(class_1299.field_6113, class_1481.method_26896().method_26866());
        register(class_1299.field_6116, class_1510.method_26903().method_26866());
    }

    /** Puts a type's attributes in (the game's own types at start, mods' through Fabric API). */
    public static void register(class_1299<? extends class_1309> type, class_5132 container) {
        DEFAULT_ATTRIBUTE_REGISTRY.put(type, container);
    }

    // get
    public static class_5132 method_26873(class_1299<? extends class_1309> type) {
        class_5132 container = DEFAULT_ATTRIBUTE_REGISTRY.get(type);
        // Throws for an unknown type here; the game's get returns the map's value, null for a type
        // with no defaults.
        if (container == null) throw new IllegalStateException("No default attributes for entity type " + type);
        return container;
    }

    // hasDefinitionFor
    public static boolean method_26875(class_1299<?> type) { return DEFAULT_ATTRIBUTE_REGISTRY.containsKey(type); }
}
