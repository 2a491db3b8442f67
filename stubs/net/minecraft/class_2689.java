// Stand-in for the game's StateManager (Yarn: net.minecraft.state.StateManager); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Every state of an owner: one per combination of its properties' values. */
public class class_2689<O, S extends class_2688<O, S>> {
    private final List<S> states = new ArrayList<>();
    private final Map<String, class_2769<?>> properties;

    private class_2689(O owner, Map<String, class_2769<?>> properties, java.util.function.BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        this.properties = properties;
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        // Properties combine in the order they were added, with the last varying fastest; the game
        // sorts them by name, so getStates order can differ, though state 0 still takes each
        // property's first value.
        for (class_2769<?> p : properties.values()) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            combos = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> byEntries = new LinkedHashMap<>();
        for (Map<class_2769<?>, Comparable<?>> c : combos) {
            S state = factory.apply(owner, c);
            states.add(state);
            byEntries.put(c, state);
        }
        for (S s : states) s.setSiblings(byEntries);
    }

    // getDefaultState: the first combination
    public S method_11664() { return states.get(0); }
    // getStates
    public List<S> method_11662() { return java.util.Collections.unmodifiableList(states); }
    // getProperty
    public class_2769<?> method_11663(String name) { return properties.get(name); }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        // add
        public class_2689.class_2690<O, S> method_11667(class_2769<?>... props) {
            for (class_2769<?> p : props) {
                // Only repeated names fail in this stub; the game's builder also rejects malformed
                // names and properties with fewer than two values.
                if (properties.containsKey(p.method_11899())) throw new IllegalArgumentException(owner + " has property " + p + " twice");
                properties.put(p.method_11899(), p);
            }
            return this;
        }

        // build
        public class_2689<O, S> method_11668(java.util.function.BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
