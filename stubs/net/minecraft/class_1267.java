// Stand-in for the game's Difficulty (Yarn: net.minecraft.world.Difficulty); members this mod uses.
package net.minecraft;

public enum class_1267 {
    // PEACEFUL, EASY, NORMAL, HARD
    field_5801("peaceful"), field_5805("easy"), field_5802("normal"), field_5807("hard");

    private final String name;

    class_1267(String name) { this.name = name; }

    // getId
    public int method_5461() { return ordinal(); }
    // getName
    public String method_5460() { return name; }
}
