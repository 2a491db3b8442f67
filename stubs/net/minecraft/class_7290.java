// Stand-in for the game's ShriekParticleEffect (Yarn: net.minecraft.particle.ShriekParticleEffect); members this mod uses.
package net.minecraft;

public class class_7290 implements class_2394 {
    private final int delay;

    public class_7290(int delay) {
        this.delay = delay;
    }

    @Override
    public class_2396<class_7290> method_10295() { return class_2398.field_38357; }
    // getDelay
    public int method_42619() { return delay; }
}
