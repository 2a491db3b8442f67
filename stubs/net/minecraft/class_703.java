// Stand-in for the game's Particle (Yarn: net.minecraft.client.particle.Particle); members this mod uses.
package net.minecraft;

public abstract class class_703 {
    // world
    protected final class_638 field_3851;
    // prevPosX, prevPosY, prevPosZ
    protected double field_3858, field_3838, field_3856;
    // x, y, z
    protected double field_3874, field_3854, field_3871;
    // velocityX, velocityY, velocityZ
    protected double field_3852, field_3869, field_3850;
    // onGround
    protected boolean field_3845;
    // collidesWithWorld
    protected boolean field_3862 = true;
    // dead
    protected boolean field_3843;
    // random
    protected final class_5819 field_3840 = class_5819.method_43047();
    // age
    protected int field_3866;
    // maxAge
    protected int field_3847;
    // gravityStrength
    protected float field_3844;
    // red, green, blue, alpha
    protected float field_3861 = 1.0f, field_3842 = 1.0f, field_3859 = 1.0f, field_3841 = 1.0f;
    // velocityMultiplier
    protected float field_28786 = 0.98f;

    protected class_703(class_638 world, double x, double y, double z) {
        field_3851 = world;
        method_3063(x, y, z);
        field_3858 = x;
        field_3838 = y;
        field_3856 = z;
        field_3847 = (int) (4.0f / (field_3840.method_43057() * 0.9f + 0.1f));
    }

    /**
     * The game adds a small random spread to the given velocity. This stub keeps it exactly.
     */
    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        method_34753(velocityX, velocityY, velocityZ);
    }

    // tick: falls by its gravity, moves, slows down; dies when its age passes its max age
    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        method_3069(field_3852, field_3869, field_3850);
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
        if (field_3845) {
            field_3852 *= 0.7;
            field_3850 *= 0.7;
        }
    }

    // move: a colliding particle stops at blocks with a collision shape and lands on top of them
    public void method_3069(double dx, double dy, double dz) {
        // The game collides the particle's bounding box. This stub only tests the block at the
        // moved point.
        if (field_3862) {
            double startDy = dy;
            if (dx != 0 && blocked(field_3874 + dx, field_3854, field_3871)) field_3852 = dx = 0;
            if (dz != 0 && blocked(field_3874 + dx, field_3854, field_3871 + dz)) field_3850 = dz = 0;
            if (dy != 0 && blocked(field_3874 + dx, field_3854 + dy, field_3871 + dz)) {
                dy = dy < 0 ? Math.floor(field_3854 + dy) + 1 - field_3854 : 0;
                field_3869 = 0;
            }
            field_3845 = startDy < 0 && dy != startDy;
        }
        method_3063(field_3874 + dx, field_3854 + dy, field_3871 + dz);
    }

    private boolean blocked(double x, double y, double z) {
        class_2338 pos = new class_2338(x, y, z);
        return !field_3851.method_8320(pos).method_26220(field_3851, pos).method_1110();
    }

    // buildGeometry: a particle without its own geometry draws nothing
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) { }

    // getType
    public abstract class_3999 method_18122();

    // getBrightness: the world's light at the particle, as packed sky and block light
    protected int method_3068(float tickDelta) {
        int level = field_3851.method_22339(new class_2338(field_3874, field_3854, field_3871));
        return level << 20 | level << 4;
    }

    // setPos
    public void method_3063(double x, double y, double z) {
        field_3874 = x;
        field_3854 = y;
        field_3871 = z;
    }

    // setVelocity
    public void method_34753(double x, double y, double z) {
        field_3852 = x;
        field_3869 = y;
        field_3850 = z;
    }

    // setMaxAge
    public void method_3077(int maxAge) { field_3847 = maxAge; }
    // setAlpha
    protected void method_3083(float alpha) { field_3841 = alpha; }

    // setColor
    public void method_3084(float red, float green, float blue) {
        field_3861 = red;
        field_3842 = green;
        field_3859 = blue;
    }

    // scale
    public class_703 method_3087(float scale) { return this; }
    // markDead
    public void method_3085() { field_3843 = true; }
    // isAlive
    public boolean method_3086() { return !field_3843; }
}
