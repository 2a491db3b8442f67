// Stand-in for the game's ParticleEffect (Yarn: net.minecraft.particle.ParticleEffect); members this mod uses.
package net.minecraft;

public interface class_2394 {
    // getType
    class_2396<?> method_10295();
}
