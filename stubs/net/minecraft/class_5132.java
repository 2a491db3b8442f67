// Stand-in for the game's DefaultAttributeContainer (Yarn: net.minecraft.entity.attribute.DefaultAttributeContainer); members this mod uses.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** An entity type's attributes and their base values. */
public class class_5132 {
    private final Map<class_1320, Double> instances;

    class_5132(Map<class_1320, Double> instances) {
        this.instances = Map.copyOf(instances);
    }

    // builder
    public static class_5133 method_26861() { return new class_5133(); }

    /** Fresh instances for one living entity. */
    Map<class_1320, class_1324> createInstances() {
        Map<class_1320, class_1324> out = new LinkedHashMap<>();
        instances.forEach((a, v) -> out.put(a, new class_1324(a, v)));
        return out;
    }

    // Builder: a later add of the same attribute replaces the earlier value
    public static class class_5133 {
        private final Map<class_1320, Double> instances = new LinkedHashMap<>();

        // add: at the attribute's default
        public class_5133 method_26867(class_1320 attribute) { return method_26868(attribute, attribute.method_6169()); }

        // add
        public class_5133 method_26868(class_1320 attribute, double baseValue) {
            instances.put(attribute, baseValue);
            return this;
        }

        // build
        public class_5132 method_26866() { return new class_5132(instances); }
    }
}
