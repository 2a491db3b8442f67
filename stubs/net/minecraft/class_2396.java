// Stand-in for the game's ParticleType (Yarn: net.minecraft.particle.ParticleType); members this mod uses.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
    // alwaysShow
    private final boolean field_11196;

    protected class_2396(boolean alwaysShow) {
        this.field_11196 = alwaysShow;
    }

    // shouldAlwaysSpawn
    public boolean method_10299() { return field_11196; }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41180.method_10221(this)); }
}
