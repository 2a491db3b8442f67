// Stand-in for the game's DataTracker (Yarn: net.minecraft.entity.data.DataTracker); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/** An entity's synced values by id; set only takes an unequal value, and marks it dirty so the client copy can be fed it. */
public class class_2945 {
    /** Last id handed out per entity class. */
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();

    private final class_1297 entity;
    private final Map<Integer, class_2946<?>> entries = new TreeMap<>();
    private boolean dirty;

    public class_2945(class_1297 entity) {
        this.entity = entity;
    }

    // registerData: the next id after the class's own last one, or after its nearest registered superclass's
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        int id = 0;
        if (LAST_IDS.containsKey(entityClass)) {
            id = LAST_IDS.get(entityClass) + 1;
        } else {
            for (Class<?> c = entityClass; c != class_1297.class; ) {
                c = c.getSuperclass();
                if (LAST_IDS.containsKey(c)) {
                    id = LAST_IDS.get(c) + 1;
                    break;
                }
            }
        }
        if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        LAST_IDS.put(entityClass, id);
        return handler.method_12717(id);
    }

    // startTracking
    public <T> void method_12784(class_2940<T> key, T value) {
        int id = key.method_12713();
        if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        if (entries.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        entries.put(id, new class_2946<>(key, value));
    }

    // get
    public <T> T method_12789(class_2940<T> key) {
        return method_12783(key).value;
    }

    // set: an equal value is ignored
    public <T> void method_12778(class_2940<T> key, T value) {
        class_2946<T> entry = method_12783(key);
        if (!Objects.equals(value, entry.value)) {
            entry.value = value;
            entity.method_5674(key);
            entry.dirty = true;
            dirty = true;
        }
    }

    @SuppressWarnings("unchecked")
    private <T> class_2946<T> method_12783(class_2940<T> key) {
        class_2946<?> entry = entries.get(key.method_12713());
        if (entry == null) throw new NullPointerException("Tracked data " + key + " of " + entity + " was never started");
        return (class_2946<T>) entry;
    }

    // getDirtyEntries: the values set since the last call, as the client would receive them
    public List<class_7834<?>> method_12781() {
        // An empty list when nothing is dirty; the game's returns null then.
        List<class_7834<?>> out = new ArrayList<>();
        if (dirty) {
            for (class_2946<?> e : entries.values()) {
                if (e.dirty) {
                    e.dirty = false;
                    out.add(e.serialized());
                }
            }
            dirty = false;
        }
        return out;
    }

    // getChangedEntries: every value that differs from its start, as sent when the client first sees the entity
    public List<class_7834<?>> method_46357() {
        List<class_7834<?>> out = new ArrayList<>();
        // An empty list when nothing differs; the game's returns null then.
        for (class_2946<?> e : entries.values()) if (!Objects.equals(e.value, e.initialValue)) out.add(e.serialized());
        return out;
    }

    // writeUpdatedEntries: the client side takes the received values
    public void method_12779(List<class_7834<?>> received) {
        for (class_7834<?> s : received) {
            class_2946<?> e = entries.get(s.comp_1115());
            if (e != null) take(e, s);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void take(class_2946<T> e, class_7834<?> s) {
        // No type check; the game throws when the received handler differs from the entry's.
        e.value = (T) s.comp_1117();
        entity.method_5674(e.data);
    }

    // Entry
    public static class class_2946<T> {
        final class_2940<T> data;
        final T initialValue;
        T value;
        boolean dirty;

        class_2946(class_2940<T> data, T value) {
            this.data = data;
            this.initialValue = value;
            this.value = value;
        }

        class_7834<T> serialized() {
            return new class_7834<>(data.method_12713(), data.method_12712(), data.method_12712().method_12714(value));
        }
    }

    // SerializedEntry: id, handler, value
    public record class_7834<T>(int comp_1115, class_2941<T> comp_1116, T comp_1117) { }
}
