// Stand-in for the game's ParticleFactory (Yarn: net.minecraft.client.particle.ParticleFactory); members this mod uses.
package net.minecraft;

public interface class_707<T extends class_2394> {
    // createParticle: null when nothing is made
    class_703 method_3090(T effect, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ);
}
