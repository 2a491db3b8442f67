package net.melnorel.worm.body;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4606;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_927;
import net.melnorel.SculkWormClient;
import net.melnorel.help.Utils;

@Environment(EnvType.CLIENT)
public class SculkWormSegmentRenderer extends class_927<SculkWormSegmentEntity, SculkWormSegmentModel> {
	public SculkWormSegmentRenderer(class_5617.class_5618 context) {
		super(context, new SculkWormSegmentModel(context.method_32167(SculkWormClient.MELNOREL_BODY)), 0.5f);
		this.method_4046(new GlowingSculkFeature(this));
	}

	protected void method_4042(SculkWormSegmentEntity entity, class_4587 matrices, float amount) {
		// segments get smaller the further back they are
		float adjusted = 1.15f;
		// Linear shrink of 0.04 per segment, e.g. segment 5 is scaled to 0.95.
		for (int i = 0; i < entity.getSegmentNum(); i++) {
			adjusted -= 0.04;
		}
		matrices.method_22905(adjusted, adjusted, adjusted);
	}

	public class_2960 method_3931(SculkWormSegmentEntity entity) {
		return this.getCorrespondingTexture(entity);
	}

	private class_2960 getCorrespondingTexture(SculkWormSegmentEntity entity) {
		// One texture per skin type, e.g. skin 2 uses melnorel_body_2.png.
		String path = "textures/worm/body/melnorel_body_";
		path += entity.getSkinType();
		path += ".png";
		return new class_2960("melnorel", path);
	}

	protected boolean method_4055(class_1309 entity) {
		return super.method_4071((class_1308)entity);
	}

	protected boolean method_3921(class_1297 entity) {
		return super.method_4071((class_1308)entity);
	}

	static class GlowingSculkFeature extends class_4606<SculkWormSegmentEntity, SculkWormSegmentModel> {
		private class_1921 glow = null;
		private class_2960 path = null;
		public GlowingSculkFeature(class_3883<SculkWormSegmentEntity, SculkWormSegmentModel> context) {
			super(context);
		}

		@Override
		public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, SculkWormSegmentEntity entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
			// The layer is built lazily on a call that draws nothing. After that it is built again
			// from each segment it draws, so every segment glows in its own skin type. The last
			// draw argument is the synced brightness, which is only ever 0 or 1.
			if (path != null && glow != null && entity.field_6012 >= 1) {
				path = getCorrespondingTexture(entity);
				glow = class_1921.method_23689(this.path);
				class_4588 vertexConsumer = vertexConsumers.getBuffer(this.glow);
				this.method_17165().method_2828(matrices, vertexConsumer, Utils.GLOW, class_4608.field_21444, 0.0F, 0.85F, 1.0F, entity.getSculkBrightness());
			} else {
				path = getCorrespondingTexture(entity);
				glow = class_1921.method_23689(this.path);
			}
		}

		/**
		 * The glow texture sits under "on/" with an "_a" suffix, e.g. skin 2 uses
		 * melnorel_body_2_a.png.
		 */
		private class_2960 getCorrespondingTexture(SculkWormSegmentEntity entity) {
			String path = "textures/worm/body/on/melnorel_body_";
			path += entity.getSkinType();
			path += "_a.png";
			return new class_2960("melnorel", path);
		}

		public class_1921 method_23193() {
			return this.glow;
		}
	}
}
