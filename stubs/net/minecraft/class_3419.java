// Stand-in for the game's SoundCategory (Yarn: net.minecraft.sound.SoundCategory); members this mod uses.
package net.minecraft;

public enum class_3419 {
    // MASTER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS
    field_15250("master"), field_15245("block"), field_15251("hostile"), field_15254("neutral"), field_15248("player");

    private final String name;

    class_3419(String name) { this.name = name; }

    // getName
    public String method_14840() { return name; }
}
