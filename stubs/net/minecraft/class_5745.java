// Stand-in for the game's VibrationParticleEffect (Yarn: net.minecraft.particle.VibrationParticleEffect); members this mod uses.
package net.minecraft;

/** A vibration travelling to a destination, arriving after the given ticks. */
public class class_5745 implements class_2394 {
    private final class_5716 destination;
    private final int arrivalInTicks;

    public class_5745(class_5716 destination, int arrivalInTicks) {
        this.destination = destination;
        this.arrivalInTicks = arrivalInTicks;
    }

    @Override
    public class_2396<class_5745> method_10295() { return class_2398.field_28275; }
    // getVibration
    public class_5716 method_33125() { return destination; }
    // getArrivalInTicks
    public int method_42624() { return arrivalInTicks; }
}
