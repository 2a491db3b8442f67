// Stand-in for the game's SlabType (Yarn: net.minecraft.block.enums.SlabType); members this mod uses.
package net.minecraft;

public enum class_2771 {
    // TOP, BOTTOM, DOUBLE
    field_12679("top"), field_12681("bottom"), field_12682("double");

    private final String name;

    class_2771(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
