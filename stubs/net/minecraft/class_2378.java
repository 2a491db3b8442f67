// Stand-in for the game's Registry (Yarn: net.minecraft.registry.Registry); members this mod uses.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
    // register (the id string is read as an Identifier)
    static <V, T extends V> T method_10226(class_2378<V> registry, java.lang.String id, T value) {
        return method_10230(registry, new class_2960(id), value);
    }

    // register
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        ((class_2370<V>) registry).add(id, value);
        return value;
    }

    // get
    T method_10223(class_2960 id);
    // getId
    class_2960 method_10221(T value);
    // containsId
    boolean method_10250(class_2960 id);
    // getIds
    java.util.Set<class_2960> method_10235();
}
