// Stand-in for the game's ModelPartBuilder (Yarn: net.minecraft.client.model.ModelPartBuilder); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    /** Each cuboid: x, y, z, sizeX, sizeY, sizeZ, u, v (pixels). */
    final List<float[]> cuboids = new ArrayList<>();
    private int u, v;

    // create
    public static class_5606 method_32108() { return new class_5606(); }

    // uv
    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    // cuboid
    public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        cuboids.add(new float[] {x, y, z, sizeX, sizeY, sizeZ, u, v});
        return this;
    }
}
