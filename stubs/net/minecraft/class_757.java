// Stand-in for the game's GameRenderer (Yarn: net.minecraft.client.render.GameRenderer); members this mod uses.
package net.minecraft;

public class class_757 {
    private static final class_5944 PARTICLE = new class_5944("particle");

    // getParticleProgram
    public static class_5944 method_34546() { return PARTICLE; }
}
