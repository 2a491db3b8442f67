/*
 * Defines a particle with randomised color and size whose method_3070 skips the base logic: it
 * copies the current position into the previous-position fields, advances field_3866, and either
 * calls method_3085 or re-picks the sprite.
 */
package net.melnorel.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class SculkExplosionParticle extends class_4003
{

	final class_4002 spriteProvider;

	public SculkExplosionParticle(class_638 world, double x, double y, double z, double dx, double dy, double dz, class_4002 _spriteProvider)
	{
		super(world, x, y, z, dx, dy, dz);
		this.field_3861 = 0F;
		this.field_3842 = 0.55F;
		this.field_3859 = 0.7F;
		this.field_3859 -= this.field_3840.method_43057() / 5F;
		this.field_3842 -= this.field_3840.method_43057() / 4F;
		// When method_43048(3) returns 0, the random values are replaced by blue 0.2 and green
		// 0.1.
		if (this.field_3840.method_43048(3) == 0)
		{
			this.field_3859 = 0.2F;
			this.field_3842 = 0.1F;
		}
		this.field_17867 = 1F + this.field_3840.method_43057();
		// Makes any negative result of the subtractions positive, e.g. -0.05 becomes 0.05.
		this.field_3859 = Math.abs(this.field_3859);
		this.field_3842 = Math.abs(this.field_3842);
		this.spriteProvider = _spriteProvider;
		this.method_18142(this.spriteProvider);
	}

	@Override
	public class_3999 method_18122()
	{
		return class_3999.field_17830;
	}

	@Override
	public void method_3070()
	{
		// Previous and current position stay equal, so interpolating between them gives the same
		// point.
		this.field_3858 = this.field_3874;
		this.field_3838 = this.field_3854;
		this.field_3856 = this.field_3871;
		// The comparison sees the value before the increment: with field_3847 at 8 and field_3866
		// starting at 0, the ninth call is the one that calls method_3085.
		if (this.field_3866++ >= this.field_3847)
		{
			this.method_3085();
		} else
		{
			this.method_18142(this.spriteProvider);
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
			class_703 particleEffect = new SculkExplosionParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
			((SculkExplosionParticle) particleEffect).method_18140(this.spriteProvider);
			return particleEffect;
		}
	}
}
