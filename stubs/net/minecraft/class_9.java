// Stand-in for the game's PathNode (Yarn: net.minecraft.entity.ai.pathing.PathNode); members this mod uses.
package net.minecraft;

public class class_9 {
    // x, y, z
    public final int field_40, field_39, field_38;

    public class_9(int x, int y, int z) {
        this.field_40 = x;
        this.field_39 = y;
        this.field_38 = z;
    }

    // getBlockPos
    public class_2338 method_22879() { return new class_2338(field_40, field_39, field_38); }
}
