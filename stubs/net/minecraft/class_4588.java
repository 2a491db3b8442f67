// Stand-in for the game's VertexConsumer (Yarn: net.minecraft.client.render.VertexConsumer); members this mod uses.
package net.minecraft;

public interface class_4588 {
    // vertex
    class_4588 method_22912(double x, double y, double z);
    // texture
    class_4588 method_22913(float u, float v);
    // color
    class_4588 method_22915(float red, float green, float blue, float alpha);
    // light
    class_4588 method_22916(int light);
    // next
    void method_1344();
}
