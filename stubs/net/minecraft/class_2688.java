// Stand-in for the game's State (Yarn: net.minecraft.state.State); members this mod uses.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** One combination of property values of an owner (a block); with() finds the sibling state. */
public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> entries;
    private Map<Map<class_2769<?>, Comparable<?>>, S> siblings;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.owner = owner;
        this.entries = entries;
    }

    void setSiblings(Map<Map<class_2769<?>, Comparable<?>>, S> siblings) { this.siblings = siblings; }

    // getEntries
    public Map<class_2769<?>, Comparable<?>> method_11656() { return java.util.Collections.unmodifiableMap(entries); }

    // contains
    public boolean method_28498(class_2769<?> property) { return entries.containsKey(property); }

    // get
    public <T extends java.lang.Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.method_11898().get(property.method_11898().indexOf(value));
    }

    // with
    public <T extends java.lang.Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!entries.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        Map<class_2769<?>, Comparable<?>> key = new LinkedHashMap<>(entries);
        key.put(property, value);
        return siblings.get(key);
    }

    /** The property list as a state string writes it: [a=1,b=2], or nothing. */
    protected String propertiesString() {
        if (entries.isEmpty()) return "";
        StringBuilder b = new StringBuilder("[");
        entries.entrySet().stream().sorted(Map.Entry.comparingByKey(java.util.Comparator.comparing(class_2769::method_11899))).forEach(e -> {
            if (b.length() > 1) b.append(',');
            b.append(e.getKey().method_11899()).append('=').append(name(e.getKey(), e.getValue()));
        });
        return b.append(']').toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(class_2769<T> property, Comparable<?> value) { return property.method_11901((T) value); }
}
