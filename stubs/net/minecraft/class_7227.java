// Stand-in for the game's SculkChargeParticleEffect (Yarn: net.minecraft.particle.SculkChargeParticleEffect); members this mod uses.
package net.minecraft;

public record class_7227(float comp_632) implements class_2394 {
    @Override
    public class_2396<class_7227> method_10295() { return class_2398.field_38003; }
}
