// Stand-in for the game's MatrixStack (Yarn: net.minecraft.client.util.math.MatrixStack); members this mod uses.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    /**
     * Holds only position matrices; the game's entries also carry a normal matrix.
     */
    private final Deque<Matrix4f> stack = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    /** The position matrix on top of the stack. */
    public Matrix4f peek() { return stack.getFirst(); }

    // push
    public void method_22903() { stack.push(new Matrix4f(peek())); }
    // pop
    public void method_22909() { stack.pop(); }
    // translate
    public void method_22904(double x, double y, double z) { peek().translate((float) x, (float) y, (float) z); }
    // translate
    public void method_46416(float x, float y, float z) { peek().translate(x, y, z); }
    // scale
    public void method_22905(float x, float y, float z) { peek().scale(x, y, z); }
    // multiply
    public void method_22907(Quaternionf rotation) { peek().rotate(rotation); }
}
