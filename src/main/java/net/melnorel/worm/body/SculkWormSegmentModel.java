/*
 * Builds the client-side shape of a worm segment: a 16×16×22 body box with six flat growths
 * attached as its children. The shape is described through static ModelPartHelper objects
 * collected in partList and turned into model data with a 128×128 texture. Instances look up the
 * body and growths by the same names. Animation sets the body's pitch from the head pitch and its
 * roll from the segment's roll angles.
 */
package net.melnorel.worm.body;

import java.util.ArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5597;
import net.minecraft.class_5607;
import net.minecraft.class_630;
import net.melnorel.help.Utils;
import net.melnorel.model_helper.ModelPartHelper;
import net.melnorel.model_helper.TexturedModelDataCreator;

@Environment(EnvType.CLIENT)
public class SculkWormSegmentModel extends class_5597<SculkWormSegmentEntity> {
	/**
	 * Only body is passed this list; the growths receive null and reach the model only through
	 * body.addChild.
	 */
	public static ArrayList<ModelPartHelper> partList = new ArrayList<>();
	public static ModelPartHelper body = new ModelPartHelper(partList, "body", 10, 20);
	public static ModelPartHelper growth_top_1 = new ModelPartHelper(null, "growthTop1", 0, 0);
	public static ModelPartHelper growth_top_2 = new ModelPartHelper(null, "growthTop2", 0, 7);
	public static ModelPartHelper growth_right_1 = new ModelPartHelper(null, "growthRight1", 0, 20);
	public static ModelPartHelper growth_right_2 = new ModelPartHelper(null, "growthRight2", 0, 31);
	public static ModelPartHelper growth_left_1 = new ModelPartHelper(null, "growthLeft1", 0, 13);
	public static ModelPartHelper growth_left_2 = new ModelPartHelper(null, "growthLeft2", 0, 24);
	final class_630 bodyPart;
	final class_630 growthTop1Part;
	final class_630 growthTop2Part;
	final class_630 growthRight1Part;
	final class_630 growthRight2Part;
	final class_630 growthLeft1Part;
	final class_630 growthLeft2Part;

	/**
	 * Each name must match the string given to its helper, or the lookup fails.
	 */
	public SculkWormSegmentModel(class_630 root) {
		this.bodyPart = root.method_32086("body");
		this.growthTop1Part = this.bodyPart.method_32086("growthTop1");
		this.growthTop2Part = this.bodyPart.method_32086("growthTop2");
		this.growthRight1Part = this.bodyPart.method_32086("growthRight1");
		this.growthRight2Part = this.bodyPart.method_32086("growthRight2");
		this.growthLeft1Part = this.bodyPart.method_32086("growthLeft1");
		this.growthLeft2Part = this.bodyPart.method_32086("growthLeft2");
	}

	private static void setupModelPartHelpers() {
		growth_left_1.setPivot(8.0F, 2.7F, -4.2F);
		growth_left_1.addCuboid(0.0F, 0.0F, 0.3F, 6, 7, 0, 0.0F);
		growth_left_1.setRotateAngle(-0.13665928F, 0.0F, -1.6390387F);

		growth_left_2.setPivot(7.6F, -1.0F, 7.6F);
		growth_left_2.addCuboid(0.0F, 0.0F, 0.0F, 6, 7, 0, 0.0F);
		growth_left_2.setRotateAngle(0.68294734F, 0.13665928F, -1.548107F);

		body.setPivot(0.0F, 16.0F, 0.0F);
		body.addCuboid(-8.0F, -8.0F, -11.0F, 16, 16, 22, 0.0F);

		growth_top_1.setPivot(2.8F, -8.0F, -5.4F);
		growth_top_1.addCuboid(0.0F, -7.0F, 0.0F, 5, 7, 0, 0.0F);
		growth_top_1.setRotateAngle(0.4098033F, -0.7740535F, 0.0F);

		growth_right_1.setPivot(-7.6F, -0.5F, -7.1F);
		growth_right_1.addCuboid(0.0F, 0.0F, 0.0F, 6, 4, 0, 0.0F);
		growth_right_1.setRotateAngle(-0.13665928F, 0.5462881F, 3.1415927F);

		growth_right_2.setPivot(-7.9F, 0.7F, 5.6F);
		growth_right_2.addCuboid(0.0F, 0.0F, 0.0F, 6, 6, 0, 0.0F);
		growth_right_2.setRotateAngle(0.63739425F, 0.22759093F, 1.3658947F);

		growth_top_2.setPivot(-5.7F, -7.9F, 7.9F);
		growth_top_2.addCuboid(0.0F, -6.0F, 0.0F, 5, 6, 0, 0.0F);
		growth_top_2.setRotateAngle(-0.4553564F, 0.5462881F, 0.0F);

		body.addChild(growth_left_1);
		body.addChild(growth_left_2);
		body.addChild(growth_top_1);
		body.addChild(growth_right_1);
		body.addChild(growth_right_2);
		body.addChild(growth_top_2);
	}

	public static class_5607 getTexturedModelData() {
		// Must run before the creator, which reads the shapes from partList.
		setupModelPartHelpers();
		return new TexturedModelDataCreator(partList, 128, 128).getTMD();
	}

	public class_630 method_32008() {
		return this.bodyPart;
	}

	public void method_2819(SculkWormSegmentEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		// Converts degrees to radians (π/180), e.g. 30° becomes about 0.5236.
		this.bodyPart.field_3654 = headPitch * 0.017453292F;
	}

	public void method_2816(SculkWormSegmentEntity entity, float limbAngle, float limbDistance, float tickDelta) {
		// The entity copies bodyRoll into prevBodyRoll at the start of each update, so tickDelta
		// blends between two consecutive roll angles in degrees before converting to radians.
		this.bodyPart.field_3674 = (float) Math.toRadians(Utils.lerpAngleAroundDegrees(entity.getPrevBodyRoll(), entity.getBodyRoll(), tickDelta));
	}
}
