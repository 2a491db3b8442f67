// Stand-in for the game's MutableText (Yarn: net.minecraft.text.MutableText); members this mod uses.
package net.minecraft;

/** A translatable text; it prints as the game's does. */
public class class_5250 {
    private final String key;

    public class_5250(String key) {
        this.key = key;
    }

    @Override
    public String toString() { return "translation{key='" + key + "', args=[]}"; }
}
