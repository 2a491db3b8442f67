// Stand-in for the game's SpawnGroup (Yarn: net.minecraft.entity.SpawnGroup); members this mod uses.
package net.minecraft;

public enum class_1311 {
    // MONSTER, CREATURE, AMBIENT, MISC
    field_6302("monster"), field_6294("creature"), field_6303("ambient"), field_17715("misc");

    private final String name;

    class_1311(String name) { this.name = name; }

    // getName
    public String method_6133() { return name; }
}
