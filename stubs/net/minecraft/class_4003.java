// Stand-in for the game's SpriteBillboardParticle (Yarn: net.minecraft.client.particle.SpriteBillboardParticle); members this mod uses.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    // sprite
    protected class_1058 field_17886;

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    // setSprite: any sprite of the provider
    public void method_18140(class_4002 spriteProvider) { field_17886 = spriteProvider.method_18139(field_3840); }

    // setSpriteForAge: the sprite for how far through its life the particle is
    public void method_18142(class_4002 spriteProvider) {
        if (!field_3843) field_17886 = spriteProvider.method_18138(field_3866, field_3847);
    }

    protected float method_18133() { return field_17886.method_4594(); }
    protected float method_18134() { return field_17886.method_4577(); }
    protected float method_18135() { return field_17886.method_4593(); }
    protected float method_18136() { return field_17886.method_4575(); }
}
