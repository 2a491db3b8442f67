/*
 * Defines a flat square particle that follows and turns with a SculkWatcherEntity while its size
 * grows and field_3841 falls toward zero. Each method_3070 call asks Utils.getClosestEntity for a
 * watcher around the particle's block, copies two of its angles, and moves the particle to a point
 * offset from the watcher, calling method_3085 if the watcher is spawning, animating, dying or
 * focusing. method_3074 scales four corners by field_17867, rotates them by the stored angles,
 * places them relative to the camera and emits the square twice.
 */
package net.melnorel.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_7833;
import net.melnorel.help.Utils;
import net.melnorel.watcher.SculkWatcherEntity;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class SonarParticle extends class_4003
{

	final class_4002 spriteProvider;

	public SonarParticle(class_638 world, double x, double y, double z, double dx, double dy, double dz, class_4002 _spriteProvider)
	{
		super(world, x, y, z, dx, dy, dz);

		this.method_18142(_spriteProvider);
		this.spriteProvider = _spriteProvider;
		this.field_3862 = false;
	}

	@Override
	public class_3999 method_18122()
	{
		return class_3999.field_17829;
	}
	/**
	 * angleX feeds pitchRotation and angleY feeds yawRotation in method_3074; both stay 0 until a
	 * watcher is found, which gives identity rotations.
	 */
	private float angleX = 0.0F;
	private float angleY = 0.0F;
	
	@Override
	public void method_3070()
	{
		super.method_3070();

		// The predicate admits only SculkWatcherEntity instances, which the cast relies on; the
		// search centre is the particle's current block.
		SculkWatcherEntity watcher = (SculkWatcherEntity) Utils.getClosestEntity(this.field_3851, null, this.getBlockPos(), 1, p -> p instanceof SculkWatcherEntity);

		if(watcher != null) 
		{
			this.angleX = watcher.method_36455();
			this.angleY = watcher.method_5791();
			
			class_243 front = Utils.getOffsetVecForRotation(watcher, 0.42F, 0.5F, 0.0F, true);
			// A method_36455 value of 30 gives -0.3 here, and a bobbing offset of 8 subtracts a
			// further 0.5, so the particle sits 0.8 below the point that front gives.
			float heightOffset = watcher.method_36455() * -0.01F;
						
			this.method_3063(front.field_1352, (front.field_1351 + heightOffset) - watcher.getBobbingOffset() / 16.0F, front.field_1350);
				
			// Calling method_3085 does not end this call; size and alpha still update below.
			if(watcher.isSpawning() || watcher.isAnimating() || watcher.isDying() || watcher.isFocusing())
				this.method_3085();
		}

		// There is no cap, so from the factory's 0.02, 30 calls give 1.22.
		this.field_17867 = (float) (this.field_17867 + 0.04);

		// If field_3841 starts at 1.0 it reaches the clamp at 0 after about 25 calls; the max also
		// absorbs a final step that undershoots.
		if(field_3841 > 0)
			this.field_3841 -= 0.04F;

		this.field_3841 = Math.max(this.field_3841, 0);

	}

	/**
	 * Ignores tickDelta, so the size changes in whole-call steps.
	 */
	@Override
	public float method_18132(float tickDelta) {
		return this.field_17867;
	}

	private class_2338 getBlockPos() {
		return new class_2338(this.field_3874, this.field_3854, this.field_3871);
	}

	private class_243 getPos() {
		return new class_243(this.field_3874, this.field_3854, this.field_3871);
	}

	@Override
	protected int method_3068(float tint)
	{
		return Utils.GLOW;
	}

	/**
	 * These four getters supply the vertex color and alpha in method_3074.
	 */
	public float getAlpha()
	{
		return this.field_3841;
	}

	public float getRed()
	{
		return this.field_3861;
	}

	public float getBlue()
	{
		return this.field_3859;
	}

	public float getGreen()
	{
		return this.field_3842;
	}

	@Override
	public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta)
	{
		class_243 cameraPos = camera.method_19326();
		// Each axis is interpolated from the previous to the current position by tickDelta, then
		// the camera position is subtracted.
		float relX = (float) (class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
		float relY = (float) (class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
		float relZ = (float) (class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());
	
		Quaternionf pitchRotation = class_7833.field_40714.rotationDegrees(angleX);
		Quaternionf yawRotation = class_7833.field_40715.rotationDegrees(angleY);
		// A 2x2 square in the XY plane, centred on the origin.
		Vector3f[] corners = new Vector3f[]{
				new Vector3f(-1.0F, -1.0F, 0.0F),
				new Vector3f(-1.0F, 1.0F, 0.0F),
				new Vector3f(1.0F, 1.0F, 0.0F),
				new Vector3f(1.0F, -1.0F, 0.0F)};

		float size = this.method_18132(tickDelta);

		// Each corner is scaled, then rotated by pitch, then by yaw, then translated; e.g. size
		// 0.5 turns corner (1, 1, 0) into (0.5, 0.5, 0) before rotation.
		for(int j = 0; j < 4; ++j)
		{
			Vector3f corner = corners[j];
			corner.mul(size);
			corner.rotate(pitchRotation);
			corner.rotate(yawRotation);
			corner.add(relX, relY, relZ);
		}

		float minU = this.method_18133();
		float maxU = this.method_18134();
		float minV = this.method_18135();
		float maxV = this.method_18136();

		int light =this.method_3068(tickDelta);

		// Nothing is emitted until field_3866 exceeds 1.
		if (this.field_3866 > 1){

			// Corners 0-1-2-3 and then 3-2-1-0 give two quads with opposite winding; the second
			// quad swaps the U value of each corner relative to the first.
			vertexConsumer.method_22912(corners[0].x, corners[0].y, corners[0].z).method_22913(maxU, maxV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_22916(light).method_1344();
			vertexConsumer.method_22912(corners[1].x, corners[1].y, corners[1].z).method_22913(maxU, minV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_22916(light).method_1344();
			vertexConsumer.method_22912(corners[2].x, corners[2].y, corners[2].z).method_22913(minU, minV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_22916(light).method_1344();
			vertexConsumer.method_22912(corners[3].x, corners[3].y, corners[3].z).method_22913(minU, maxV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_22916(light).method_1344();
			vertexConsumer.method_22912(corners[3].x, corners[3].y, corners[3].z).method_22913(maxU, maxV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_22916(light).method_1344();
			vertexConsumer.method_22912(corners[2].x, corners[2].y, corners[2].z).method_22913(maxU, minV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_22916(light).method_1344();
			vertexConsumer.method_22912(corners[1].x, corners[1].y, corners[1].z).method_22913(minU, minV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_22916(light).method_1344();
			vertexConsumer.method_22912(corners[0].x, corners[0].y, corners[0].z).method_22913(minU, maxV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_22916(light).method_1344();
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

		/**
		 * Starting values are method_3077(30), method_34753 with zeros, method_3083(1.0F) and size
		 * 0.02; method_3070 then grows and fades the square from these.
		 */
		public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
		{
			class_703 particleEffect = new SonarParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);

			particleEffect.method_3077(30);
			((SonarParticle) particleEffect).method_18140(this.spriteProvider);
			particleEffect.method_34753(0,0,0);
			((SonarParticle) particleEffect).method_3083(1.0F);
			((SonarParticle) particleEffect).field_17867 = 0.02F;

			return particleEffect;
		}
	}
}
