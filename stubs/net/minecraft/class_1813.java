// Stand-in for the game's MusicDiscItem (Yarn: net.minecraft.item.MusicDiscItem); members this mod uses.
package net.minecraft;

public class class_1813 extends class_1792 {
    private final int comparatorOutput;
    private final class_3414 sound;
    private final int lengthInSeconds;

    public class_1813(int comparatorOutput, class_3414 sound, class_1792.class_1793 settings, int lengthInSeconds) {
        super(settings);
        this.comparatorOutput = comparatorOutput;
        this.sound = sound;
        this.lengthInSeconds = lengthInSeconds;
    }

    // getSound
    public class_3414 method_8009() { return sound; }
    // getComparatorOutput
    public int method_8010() { return comparatorOutput; }
    // getSongLengthInTicks
    public int method_44369() { return lengthInSeconds * 20; }
}
