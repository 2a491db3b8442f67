// Stand-in for the game's Vec2f (Yarn: net.minecraft.util.math.Vec2f); members this mod uses.
package net.minecraft;

public class class_241 {
    public class_241(float x, float y) {
        this.field_1343 = x;
        this.field_1342 = y;
    }

    // y
    public final float field_1342;
    // x
    public final float field_1343;
}
