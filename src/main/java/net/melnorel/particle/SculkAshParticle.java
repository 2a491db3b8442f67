/*
 * Defines a particle built on class_5165 with a factory that draws its own speeds from the world's
 * random source instead of using the speeds it is passed.
 */
package net.melnorel.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_5165;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class SculkAshParticle extends class_5165
{
    public SculkAshParticle(class_638 world, double x, double y, double z, double dx, double dy, double dz, class_4002 spriteProvider)
    {
        super(world, x, y, z, dx, dy, dz, 1.0F, spriteProvider);
        field_3861 = 0.0F;
        // Two separate boolean draws pick field_3842 and field_3859 independently, giving four
        // combinations.
        field_3842 = field_3840.method_43056() ? 0.4F : 0.6F;
        field_3859 = field_3840.method_43056() ? 0.8F : 1.0F;
    }

    protected int method_3068(float tint)
    {
        // Ten times the value DripingSculkParticle returns for the same block.
        return field_3851.method_22339(new class_2338(field_3874, field_3854, field_3871)) * 10;
    }

    @Environment(EnvType.CLIENT)
    public static class DefaultFactory implements class_707<class_2400>
    {
        private final class_4002 spriteProvider;

        public DefaultFactory(class_4002 spriteProvider)
        {
            this.spriteProvider = spriteProvider;
        }

        public class_703 method_3090(class_2400 defaultParticleType, class_638 world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
        {
            class_5819 random = world.field_9229;

            // Each speed is two draws multiplied with constants: x and z by -0.19, y by -0.25;
            // e.g. draws of 0.5 and 0.5 give -0.0475 for x and -0.0625 for y.
            double velocityX = random.method_43057() * -1.9 * random.method_43057() * 0.1;
            double velocityY = random.method_43057() * -0.5 * random.method_43057() * 0.1 * 5.0;
            double velocityZ = random.method_43057() * -1.9 * random.method_43057() * 0.1;

            return new SculkAshParticle(world, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }

}
