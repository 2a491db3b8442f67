// Stand-in for the game's WhiteAshParticle (Yarn: net.minecraft.client.particle.WhiteAshParticle); members this mod uses.
package net.minecraft;

/** Ash that drifts with its given velocity, greyish, living up to a hundred ticks. */
public class class_5165 extends class_4003 {
    private final class_4002 spriteProvider;

    public class_5165(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, float scaleMultiplier, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;
        field_28786 = 0.96f;
        float grey = field_3840.method_43057() * 0.3f + 0.5f;
        method_3084(grey, grey, grey);
        field_17867 *= 0.75f * scaleMultiplier;
        field_3847 = (int) (20.0f / (field_3840.method_43057() * 0.8f + 0.2f));
        method_18142(spriteProvider);
    }

    public class_3999 method_18122() { return class_3999.field_17828; }

    public void method_3070() {
        super.method_3070();
        method_18142(spriteProvider);
    }
}
