/*
 * Defines a particle drawn on SculkWormClient.PARTICLE_SHEET_NO_CULL with the fixed Utils.GLOW
 * light value, plus a factory that gives it a random scale and the value 10 via method_3077. Each
 * method_3070 call raises field_3841 and re-picks the sprite, and on the call where field_3866 is
 * 1 it sets a new motion.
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
import net.melnorel.SculkWormClient;
import net.melnorel.help.Utils;

public class SculkBubbleParticle extends class_4003
{
	final class_4002 spriteProvider;

	public SculkBubbleParticle(class_638 world, double x, double y, double z, double dx, double dy, double dz, class_4002 _spriteProvider)
	{
		super(world, x, y, z, dx, dy, dz);
		this.method_18142(_spriteProvider);
		this.spriteProvider = _spriteProvider;
		this.field_3862 = false;
		this.method_3084(0F,1F,0.95F);
		this.field_3841 = 0F;
	}

	@Override
	public class_3999 method_18122()
	{
		return SculkWormClient.PARTICLE_SHEET_NO_CULL;
	}

	@Override
	public void method_3070()
	{
		super.method_3070();
		// There is no cap, so 50 calls add 1.0 in total.
		field_3841 = (float) (field_3841 + 0.02);
		// This needs the provider kept in a field, which is why the constructor stores it.
		this.method_18142(this.spriteProvider);

		if (this.field_3866 == 1)
		{
			// Horizontal parts are a draw over 10 with a random sign (a draw of 0.5 gives 0.05 or
			// -0.05); the vertical part is a fixed 0.07.
			this.method_34753(this.field_3840.method_43057() / 10F * (this.field_3840.method_43056() ? -1 : 1) , 0.07 , this.field_3840.method_43057() / 10F * (this.field_3840.method_43056() ? -1 : 1));
		}
	}

	protected int method_3068(float tint)
	{
		return Utils.GLOW;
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
			class_703 particleEffect = new SculkBubbleParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
			// The scale is 1.3 plus a draw over 5.
			particleEffect.method_3087(1.3F + clientWorld.field_9229.method_43057() / 5F);
			particleEffect.method_3077(10);
			((SculkBubbleParticle) particleEffect).method_18140(this.spriteProvider);
			return particleEffect;
		}
	}
}
