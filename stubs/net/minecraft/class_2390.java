// Stand-in for the game's DustParticleEffect (Yarn: net.minecraft.particle.DustParticleEffect); members this mod uses.
package net.minecraft;

public class class_2390 implements class_2394 {
    private final org.joml.Vector3f color;
    private final float scale;

    public class_2390(org.joml.Vector3f color, float scale) {
        this.color = color;
        // Scale is stored unclamped; the game clamps it to 0.01 to 4.
        this.scale = scale;
    }

    @Override
    public class_2396<class_2390> method_10295() { return class_2398.field_11212; }
    // getColor
    public org.joml.Vector3f method_33119() { return color; }
    // getScale
    public float method_33120() { return scale; }
}
