// Stand-in for the game's ArrowEntityRenderer (Yarn: net.minecraft.client.render.entity.ArrowEntityRenderer): an arrow as two crossed two-sided planes along its flight.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/**
 * Unlike the game's renderer, this one always uses the plain arrow texture, tipped arrows
 * included, and turns by the current yaw and pitch with no interpolation or hit shake.
 */
public class class_954 extends class_897<class_1667> {
    private static final class_2960 TEXTURE = new class_2960("textures/entity/projectiles/arrow.png");

    public class_954(class_5617.class_5618 ctx) {
        super(ctx);
    }

    public void method_3936(class_1667 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotationDegrees(entity.method_36454() - 90.0f));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(entity.method_36455()));
        Matrix4f m = matrices.peek();
        class_4588 vertices = vertexConsumers.getBuffer(class_1921.method_23578(method_3931(entity)));
        float[][] plane = {{-0.5f, -0.1f, 0, 0.15625f}, {0.5f, -0.1f, 0.5f, 0.15625f}, {0.5f, 0.1f, 0.5f, 0}, {-0.5f, 0.1f, 0, 0}};
        for (int p = 0; p < 2; p++) {
            for (int side = 0; side < 2; side++) {
                for (int k = 0; k < 4; k++) {
                    float[] c = plane[side == 0 ? k : 3 - k];
                    Vector4f v = m.transform(new Vector4f(c[0], p == 0 ? c[1] : 0, p == 0 ? 0 : c[1], 1));
                    vertices.method_22912(v.x, v.y, v.z).method_22915(1, 1, 1, 1).method_22913(c[2], c[3]).method_22916(light).method_1344();
                }
            }
        }
        matrices.method_22909();
    }

    public class_2960 method_3931(class_1667 entity) { return TEXTURE; }
}
