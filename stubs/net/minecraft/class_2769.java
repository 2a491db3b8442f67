// Stand-in for the game's Property (Yarn: net.minecraft.state.property.Property); members this mod uses.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends java.lang.Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    // getName
    public String method_11899() { return name; }
    // getValues
    public List<T> method_11898() { return values; }
    // name: a value as it is written in a state string
    public String method_11901(T value) { return value.toString().toLowerCase(java.util.Locale.ROOT); }
    // parse
    public java.util.Optional<T> method_11900(String text) {
        return values.stream().filter(v -> method_11901(v).equals(text)).findFirst();
    }

    @Override
    public String toString() { return name; }
}
