// Stand-in for the game's MusicDiscItem (Yarn: net.minecraft.item.MusicDiscItem); members this mod uses.
package net.minecraft;

/** A disc; the stand-in has no jukebox to play its sound in. */
public class class_1813 extends class_1792 {
    public class_1813(int comparatorOutput, class_3414 sound, class_1792.class_1793 settings, int lengthInSeconds) {
        // Comparator output, sound and length are dropped here; the game's disc keeps them for the
        // jukebox.
        super(settings);
    }
}
