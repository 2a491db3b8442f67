// Stand-in for the game's BufferBuilder (Yarn: net.minecraft.client.render.BufferBuilder); members this mod uses.
package net.minecraft;

/** Takes vertices between begin and end and counts them; nothing is uploaded. */
public class class_287 implements class_4588 {
    private boolean building;
    private int vertices;

    // begin
    public void method_1328(class_293.class_5596 drawMode, class_293 format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        vertices = 0;
    }

    // end: the number of vertices built
    public int method_1326() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
        return vertices;
    }

    public class_4588 method_22912(double x, double y, double z) {
        if (!building) throw new IllegalStateException("Not building!");
        return this;
    }

    /**
     * UV, color and light are discarded here; the game writes each into the vertex.
     */
    public class_4588 method_22913(float u, float v) { return this; }

    public class_4588 method_22915(float red, float green, float blue, float alpha) { return this; }

    public class_4588 method_22916(int light) { return this; }

    public void method_1344() { vertices++; }
}
