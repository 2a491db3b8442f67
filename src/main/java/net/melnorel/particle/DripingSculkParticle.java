/*
 * Defines a particle whose green and blue values climb toward caps each call, plus a client
 * factory that gives it a random scale and the value 50 via method_3077. The constructor stores a
 * random value from method_43048(5) in field_3841, and method_3070 sets field_3844 to 1 on the one
 * call where field_3866 equals 10 plus that value.
 */
package net.melnorel.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class DripingSculkParticle extends class_4003
{
	final class_4002 spriteProvider;

	public DripingSculkParticle(class_638 world, double x, double y, double z, double dx, double dy, double dz, class_4002 _spriteProvider)
	{
		super(world, x, y, z, dx, dy, dz);
		this.method_18142(_spriteProvider);
		this.spriteProvider = _spriteProvider;
		this.field_3862 = true;
		this.method_3084(0F, 0.45F - this.field_3840.method_43057() / 5F, 0.4F - this.field_3840.method_43057() / 5F);
		this.field_3841 = field_3840.method_43048(5);
	}

	@Override
	public class_3999 method_18122()
	{
		return class_3999.field_17828;
	}

	protected int method_3068(float tint)
	{
		return this.field_3851.method_22339(new class_2338(field_3874, field_3854, field_3871));
	}

	@Override
	public void method_3070()
	{
		super.method_3070();
		// Per call green rises 0.004 and blue 0.008 before being capped at 0.85 and 1.0; e.g. a
		// green of 0.3 reaches its cap after 138 calls.
		this.field_3842 += 0.004F;
		this.field_3859 += 0.008F;
		this.field_3842 = Math.min(this.field_3842, 0.85F);
		this.field_3859 = Math.min(this.field_3859, 1.0F);
		// Exact equality, so this fires on a single call, not on every later one.
		if (this.field_3866 == 10 + this.field_3841)
		{
			this.field_3844 = 1.0F;
		}
		if (this.field_3845)
		{
			this.method_3085();
		}
	}

	@Environment(EnvType.CLIENT)
	public static class DefaultFactory implements class_707<class_2400>
	{
		private final class_4002 spriteProvider;

		public DefaultFactory(class_4002 spriteProvider)
		{
			this.spriteProvider = spriteProvider;
		}

		public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
		{
			class_703 particleEffect = new DripingSculkParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
			// The scale factor is 1.4 plus a random draw divided by 3.
			particleEffect.method_3087(1.4F + clientWorld.field_9229.method_43057() / 3F);
			particleEffect.method_3077(50);
			((DripingSculkParticle) particleEffect).method_18140(this.spriteProvider);
			particleEffect.method_34753(0,0,0);
			return particleEffect;
		}
	}
}
