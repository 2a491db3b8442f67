// Stand-in for the game's ModelPart (Yarn: net.minecraft.client.model.ModelPart); members this mod uses.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector4f;

public class class_630 {
    // pivotX
    public float field_3657;
    // pivotY
    public float field_3656;
    // pivotZ
    public float field_3655;
    // pitch
    public float field_3654;
    // yaw
    public float field_3675;
    // roll
    public float field_3674;
    // visible
    public boolean field_3665 = true;
    private class_5603 defaultTransform = class_5603.field_27701;
    private final List<Cuboid> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<Cuboid> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    // setTransform
    public void method_32085(class_5603 t) {
        field_3657 = t.pivotX; field_3656 = t.pivotY; field_3655 = t.pivotZ;
        field_3654 = t.pitch; field_3675 = t.yaw; field_3674 = t.roll;
    }

    // setDefaultTransform
    public void method_41918(class_5603 t) { defaultTransform = t; }

    // resetTransform
    public void method_41923() { method_32085(defaultTransform); }

    // getChild
    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    // rotate: to the pivot (in sixteenths of a block), then roll, yaw, pitch
    public void method_22703(class_4587 matrices) {
        matrices.method_46416(field_3657 / 16f, field_3656 / 16f, field_3655 / 16f);
        if (field_3654 != 0 || field_3675 != 0 || field_3674 != 0) {
            matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        }
    }

    // render
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!field_3665 || cuboids.isEmpty() && children.isEmpty()) return;
        matrices.method_22903();
        method_22703(matrices);
        for (Cuboid cuboid : cuboids) cuboid.render(matrices.peek(), vertices, light, red, green, blue, alpha);
        for (class_630 child : children.values()) child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        matrices.method_22909();
    }

    /** A box of six quads, textured by the box layout from its uv corner. */
    public static class Cuboid {
        private static final int[][] FACES = {{0, 1, 5, 4}, {6, 7, 3, 2}, {0, 4, 6, 2}, {1, 0, 2, 3}, {5, 1, 3, 7}, {4, 5, 7, 6}};
        private final float[][] vertices = new float[24][];

        /**
         * Cuboids here take no mirror flag and no inflation, unlike the game's, so every box is
         * textured unmirrored at its exact size.
         */
        Cuboid(float[] c, int textureWidth, int textureHeight) {
            float dx = c[3], dy = c[4], dz = c[5], u = c[6], v = c[7];
            float[][] uv = {{u + dz, v, u + dz + dx, v + dz}, {u + dz + dx, v, u + dz + 2 * dx, v + dz},
                    {u, v + dz, u + dz, v + dz + dy}, {u + dz, v + dz, u + dz + dx, v + dz + dy},
                    {u + dz + dx, v + dz, u + 2 * dz + dx, v + dz + dy}, {u + 2 * dz + dx, v + dz, u + 2 * dz + 2 * dx, v + dz + dy}};
            for (int f = 0; f < 6; f++) {
                for (int k = 0; k < 4; k++) {
                    int corner = FACES[f][k];
                    float cu = uv[f][k == 0 || k == 3 ? 2 : 0] / textureWidth, cv = uv[f][k < 2 ? 1 : 3] / textureHeight;
                    vertices[f * 4 + k] = new float[] {c[0] + ((corner & 1) != 0 ? dx : 0), c[1] + ((corner & 2) != 0 ? dy : 0),
                            c[2] + ((corner & 4) != 0 ? dz : 0), cu, cv};
                }
            }
        }

        void render(Matrix4f matrix, class_4588 consumer, int light, float red, float green, float blue, float alpha) {
            for (float[] v : vertices) {
                Vector4f p = matrix.transform(new Vector4f(v[0] / 16f, v[1] / 16f, v[2] / 16f, 1f));
                // Vertices here carry no overlay and no normal, unlike the game's, so the overlay
                // passed to render never reaches them.
                consumer.method_22912(p.x, p.y, p.z).method_22915(red, green, blue, alpha).method_22913(v[3], v[4]).method_22916(light).method_1344();
            }
        }
    }
}
