// Stand-in for the game's BillboardParticle (Yarn: net.minecraft.client.particle.BillboardParticle); members this mod uses.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class class_3940 extends class_703 {
    // scale
    protected float field_17867 = 0.1f * (field_3840.method_43057() * 0.5f + 0.5f) * 2.0f;

    protected class_3940(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    // buildGeometry: a square of the particle's size facing the camera
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 cam = camera.method_19326();
        float x = (float) (field_3858 + tickDelta * (field_3874 - field_3858) - cam.field_1352);
        float y = (float) (field_3838 + tickDelta * (field_3854 - field_3838) - cam.field_1351);
        float z = (float) (field_3856 + tickDelta * (field_3871 - field_3856) - cam.field_1350);
        // Always the bare camera rotation; the game also turns the quad by the particle's
        // interpolated angle when that is nonzero.
        Quaternionf rotation = camera.method_23767();
        float size = method_18132(tickDelta);
        float[][] corners = {{-1, -1, method_18134(), method_18136()}, {-1, 1, method_18134(), method_18135()}, {1, 1, method_18133(), method_18135()}, {1, -1, method_18133(), method_18136()}};
        int light = method_3068(tickDelta);
        for (float[] c : corners) {
            Vector3f v = new Vector3f(c[0], c[1], 0).rotate(rotation).mul(size).add(x, y, z);
            vertexConsumer.method_22912(v.x, v.y, v.z).method_22913(c[2], c[3]).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        }
    }

    // getSize
    public float method_18132(float tickDelta) { return field_17867; }

    public class_703 method_3087(float scale) {
        field_17867 *= scale;
        return super.method_3087(scale);
    }

    // getMinU
    protected abstract float method_18133();
    // getMaxU
    protected abstract float method_18134();
    // getMinV
    protected abstract float method_18135();
    // getMaxV
    protected abstract float method_18136();
}
