// Stand-in for the game's SimpleRegistry (Yarn: net.minecraft.registry.SimpleRegistry): id <-> value maps in registration order.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2370<T> implements class_7922<T> {
    private final String name;
    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    /** defaultId: the entry a get of an unknown id answers (a defaulted registry), or null. */
    public class_2370(String name, class_2960 defaultId) {
        this.name = name;
        this.defaultId = defaultId;
    }

    /**
     * There is no freeze check here, while the game's registries throw once frozen, so registering
     * after bootstrap succeeds in this stub.
     */
    void add(class_2960 id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate " + name + " id " + id);
        byId.put(id, value);
        ids.put(value, id);
    }

    @Override
    public T method_10223(class_2960 id) {
        T value = byId.get(id);
        return value != null || defaultId == null ? value : byId.get(defaultId);
    }

    @Override
    public class_2960 method_10221(T value) {
        class_2960 id = ids.get(value);
        return id != null || defaultId == null ? id : defaultId;
    }

    @Override
    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }

    @Override
    public Set<class_2960> method_10235() { return java.util.Collections.unmodifiableSet(byId.keySet()); }

    @Override
    public Iterator<T> iterator() { return java.util.List.copyOf(byId.values()).iterator(); }

    @Override
    public String toString() { return "Registry[" + name + "]"; }
}
