// Stand-in for the game's EnumProperty (Yarn: net.minecraft.state.property.EnumProperty); members this mod uses.
package net.minecraft;

public class class_2754<T extends java.lang.Enum<T>> extends class_2769<T> {
    private class_2754(String name, Class<T> type) { super(name, java.util.List.of(type.getEnumConstants())); }

    // of
    public static <T extends java.lang.Enum<T>> class_2754<T> method_11850(String name, Class<T> type) { return new class_2754<>(name, type); }
}
