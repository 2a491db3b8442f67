// Stand-in for the game's BooleanProperty (Yarn: net.minecraft.state.property.BooleanProperty); members this mod uses.
package net.minecraft;

public class class_2746 extends class_2769<java.lang.Boolean> {
    private class_2746(String name) { super(name, java.util.List.of(true, false)); }

    // of
    public static class_2746 method_11825(String name) { return new class_2746(name); }
}
