/*
 * Builds the grazer's client-side model in two stages. setupModelPartHelpers fills the static
 * helpers with pivots, boxes, rest angles and parent links. getTexturedModelData then turns the
 * list rooted at body into textured model data for a 128×128 texture. The constructor later looks
 * up the baked parts by the same names from the supplied root. Each animation call rewrites the
 * neck angles and swings the four legs through those stored references.
 */
package net.melnorel.grazer;

import java.util.ArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
import net.minecraft.class_5597;
import net.minecraft.class_5607;
import net.minecraft.class_630;
import net.melnorel.model_helper.ModelPartHelper;
import net.melnorel.model_helper.TexturedModelDataCreator;

@Environment(EnvType.CLIENT)
public class GrazerModel extends class_5597<GrazerEntity>
{	
	//model part helper
	public static ArrayList<ModelPartHelper> partList = new ArrayList<ModelPartHelper>();
	/**
	 * Only body is put in partList. Every other helper gets a null list and is reached from body
	 * through the addChild links made in setup, for example body → broad → neck → head →
	 * front_crest → top_crest → side crests → four small pieces each. The name strings must match
	 * the lookups in the constructor.
	 */
	public static ModelPartHelper 
	body = new ModelPartHelper(partList, "body", 21, 36),
	//front
	broad = new ModelPartHelper(null, "broad", 29, 9),
	neck = new ModelPartHelper(null, "neck", 78, 16),
	front_left_leg = new ModelPartHelper(null, "front_left_leg", 21, 70),
	front_right_leg = new ModelPartHelper(null, "front_right_leg", 21, 70),
	head = new ModelPartHelper(null, "head", 107, 17),
	front_crest = new ModelPartHelper(null, "front_crest", 102, 32),
	mouth = new ModelPartHelper(null, "mouth", 0, 0),
	top_crest = new ModelPartHelper(null, "top_crest", 100, 46),
	right_crest = new ModelPartHelper(null, "right_crest", 87, 55),
	rc1 = new ModelPartHelper(null, "rc1", 90, 49),
	rc2 = new ModelPartHelper(null, "rc2", 90, 49),
	rc3 = new ModelPartHelper(null, "rc3", 79, 49),
	rc4 = new ModelPartHelper(null, "rc4", 79, 49),
	left_crest = new ModelPartHelper(null, "left_crest", 113, 55),
	lc1 = new ModelPartHelper(null, "lc1", 115, 49),
	lc2 = new ModelPartHelper(null, "lc2", 115, 49),
	lc3 = new ModelPartHelper(null, "lc3", 115, 49),
	lc4 = new ModelPartHelper(null, "lc4", 115, 49),
	//back
	back_left_leg = new ModelPartHelper(null, "back_left_leg", 21, 70),
	back_right_leg = new ModelPartHelper(null, "back_right_leg", 21, 70),
	tail_top = new ModelPartHelper(null, "tail_top", 5, 58),
	tail_mid = new ModelPartHelper(null, "tail_mid", 2, 66);

	
	//part definitions
	private final class_630 bodyPart;
	private final class_630 frontLeftLegPart;

	private final class_630 frontRightLegPart;

	private final class_630 backLeftLegPart;

	private final class_630 backRightLegPart;

	private final class_630 broadPart;

	private final class_630 tailTopPart;

	private final class_630 neckPart;

	private final class_630 headPart;
	
	/**
	 * Parts are fetched parent first, following the chain built in setup: neck is looked up under
	 * broad and head under neck. Renaming a helper, or moving it to another parent, means changing
	 * these lookups too.
	 */
	public GrazerModel(class_630 root) {
		bodyPart = root.method_32086("body");
		
		broadPart = bodyPart.method_32086("broad");
		neckPart = broadPart.method_32086("neck");
		
		frontLeftLegPart = bodyPart.method_32086("front_left_leg");
		frontRightLegPart = bodyPart.method_32086("front_right_leg");
		backLeftLegPart = bodyPart.method_32086("back_left_leg");
		backRightLegPart = bodyPart.method_32086("back_right_leg");
		
		headPart = neckPart.method_32086("head");
		
		tailTopPart = bodyPart.method_32086("tail_top");
	}
	
	/**
	 * This must run before the model data is packed, because the helpers start without boxes;
	 * getTexturedModelData calls it itself. Pivots are given relative to the parent part, so the
	 * head's z -10.5 is measured from the neck.
	 */
	public static void setupModelPartHelpers() {
		//========|||Head Stuff|||=========
		neck.setPivot(5.5f, 6.4f, 3.0f);
		neck.addCuboid(-3.0f, -3.0f, -8.0f, 6, 6, 8, 0.0f);
		neck.setRotateAngle(-0.91053826f, 0.0f, 0.0f);
		
		head.setPivot(0.0f, -0.5f, -10.5f);
		head.addCuboid(-2.5f, -2.5f, -2.5f, 5, 8, 5, 0.0f);
		
		mouth.setPivot(-2.0f, 5.4f, -0.7f);
		mouth.addCuboid(0.0f, 0.0f, 0.0f, 4, 2, 3, 0.0f);
		mouth.setRotateAngle(0.18203785f, 0.0f, 0.0f);
		
		head.addChild(mouth);
			
		//========|||Body Stuff|||=========
		body.setPivot(0.0f, 8.5f, 0.0f);
		body.addCuboid(-5.0f, -5.0f, -12.0f, 10, 10, 22, 0.0f);
		
		// With zero box offsets, the 11×10×13 box spans x -5.5 to 5.5 and z -12.8 to 0.2 in body
		// space. It covers the body's front half and rises 1.8 above the body's top at y -5.
		broad.setPivot(-5.5f, -6.8f, -12.8f);
		broad.addCuboid(0.0f, 0.0f, 0.0f, 11, 10, 13, 0.0f);
		
		body.addChild(broad);
		broad.addChild(neck);	//front
		neck.addChild(head);
		body.addChild(tail_top);	//back
		
		//=============|||Leg Stuff|||===================
		//front legs
		front_left_leg.setPivot(2.9f, 4.5f, -9.7f);
		front_left_leg.addCuboid(-2.0f, -1.0f, -2.0f, 4, 12, 4, 0.0f);
		
		front_right_leg.setPivot(-2.9f, 4.5f, -9.7f);
		front_right_leg.addCuboid(-2.0f, -1.0f, -2.0f, 4, 12, 4, 0.0f);

		//back legs
		back_right_leg.setPivot(-2.9f, 4.5f, 7.7f);
		back_right_leg.addCuboid(-2.0f, -1.0f, -2.0f, 4, 12, 4, 0.0f);
		
		back_left_leg.setPivot(2.9f, 4.5f, 7.7f);
		back_left_leg.addCuboid(-2.0f, -1.0f, -2.0f, 4, 12, 4, 0.0f);
		
		body.addChild(front_right_leg);	//front
		body.addChild(front_left_leg);	//front
		
		body.addChild(back_left_leg); 	//back
		body.addChild(back_right_leg); 	//back

		//===========|||Tail|||===============
		tail_top.setPivot(0.0f, -4.5f, 9.4f);
		tail_top.addCuboid(-1.5f, -1.5f, 0.0f, 3, 3, 4, 0.0f);
		tail_top.setRotateAngle(-1.0927507f, 0.0f, 0.0f);
		
		tail_mid.setPivot(0.0f, 0.0f, 3.8f);
		tail_mid.addCuboid(-1.0f, -1.0f, 0.0f, 2, 2, 7, 0.0f);
		tail_mid.setRotateAngle(-0.18203785f, 0.0f, 0.0f);
		
		tail_top.addChild(tail_mid);
		
		//===========|||Top Crest|||===============
		//>       Front
		front_crest.setPivot(0.2f, 3.0f, -2.1f);
		front_crest.addCuboid(-1.5f, -9.3f, -1.0f, 3, 11, 2, 0.0f);
		
		head.addChild(front_crest);

		//>		top
		top_crest.setPivot(-0.2f, -5.5f, 0.5f);
		top_crest.addCuboid(-2.5f, -5.0f, -1.0f, 5, 6, 2, 0.0f);
		
		front_crest.addChild(top_crest);
		
		//>		top Side-Crests
		//		Right
		right_crest.setPivot(-3.6f, -4.0f, -0.1f);
		right_crest.addCuboid(-2.5f, -8.0f, -1.0f, 5, 19, 2, 0.0f);
		right_crest.setRotateAngle(0.0f, 0.0f, -0.27314404f);	
		
		top_crest.addChild(right_crest);
		
		//			WingPart
		rc1.setPivot(-2.5f, -5.9f, -0.5f);
		rc1.addCuboid(0.0f, -4.0f, 0.0f, 3, 4, 1, 0.0f);
		rc1.setRotateAngle(-0.4098033f, 0.0f, -0.5009095f);
		rc2.setPivot(-2.5f, -1.1f, -0.5f);
		rc2.addCuboid(0.0f, -4.0f, 0.0f, 3, 4, 1, 0.0f);
		rc2.setRotateAngle(-0.4098033f, 0.0f, -0.95609134f);
		rc3.setPivot(-0.9f, 2.2f, -0.5f);
		rc3.addCuboid(-4.0f, 0.0f, 0.0f, 4, 3, 1, 0.0f);
		rc3.setRotateAngle(0.0f, 0.4098033f, 0.5462881f);
		rc4.setPivot(-0.4f, 7.1f, -0.5f);
		rc4.addCuboid(-4.0f, 0.0f, 0.0f, 4, 3, 1, 0.0f);
		rc4.setRotateAngle(0.0f, 0.4098033f, 0.4098033f);
		
		right_crest.addChild(rc1);
		right_crest.addChild(rc2);
		right_crest.addChild(rc3);
		right_crest.addChild(rc4);
		
		//		Left
		left_crest.setPivot(3.6f, -4.0f, -0.1f);
		left_crest.addCuboid(-2.5f, -8.0f, -1.0f, 5, 19, 2, 0.0f);
		left_crest.setRotateAngle(0.0f, 0.0f, 0.27314404f);
		
		top_crest.addChild(left_crest);

		//			crestPart
		lc1.setPivot(-0.4f, -7.6f, -0.5f);
		lc1.addCuboid(0.0f, 0.0f, 0.0f, 4, 3, 1, 0.0f);
		lc1.setRotateAngle(0.0f, -0.4098033f, -1.0016445f);
		lc2.setPivot(0.8f, -3.4f, -0.5f);
		lc2.addCuboid(0.0f, 0.0f, 0.0f, 4, 3, 1, 0.0f);
		lc2.setRotateAngle(0.0f, -0.4098033f, -0.59184116f);
		lc3.setPivot(0.9f, 2.1f, -0.5f);
		lc3.addCuboid(0.0f, 0.0f, 0.0f, 4, 3, 1, 0.0f);
		lc3.setRotateAngle(0.0f, -0.4098033f, -0.5462881f);
		lc4.setPivot(0.4f, 7.1f, 0.0f);
		lc4.addCuboid(0.0f, 0.0f, -0.5f, 4, 3, 1, 0.0f);
		lc4.setRotateAngle(0.0f, -0.4098033f, -0.4098033f);
		
		left_crest.addChild(lc1);
		left_crest.addChild(lc2);
		left_crest.addChild(lc3);
		left_crest.addChild(lc4);
	}

	/**
	 * Setup runs first, then the list is packed for a 128×128 texture; every UV offset given to
	 * the helpers (up to 115) has to fit inside it.
	 */
	public static class_5607 getTexturedModelData() {
		setupModelPartHelpers();
		return new TexturedModelDataCreator(partList, 128, 128).getTMD();
	}

	/**
	 * The model's root is body, so every other part is drawn through body's children.
	 */
	@Override
	public class_630 method_32008() {
		return bodyPart;
	}

	/**
	 * Every call recomputes all angles from its arguments and keeps no state. The legs swing in
	 * diagonal pairs: back right with front left, and the other two offset by π. Each angle is
	 * 1.4·cos(limbAngle·0.6662)·limbDistance, so limbDistance 0 holds every leg at 0 and a full
	 * stride reaches about ±1.4 rad.
	 */
	@Override
	public void method_2819(GrazerEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		// A base of about -29° tilts the neck forward, and the head pitch is added after
		// converting from degrees. The result is bounded to -50°…20°, the upper bound being
		// rotationLimit - 30. For example, headPitch 60 gives -0.51 + 1.05 = 0.54 rad, which is
		// cut to 0.35 rad. This replaces the -0.91 rest pitch from setup on each call.
		float initialPitch = -0.5105383f; 
		float pitch = initialPitch + headPitch * (((float)Math.PI / 180f));
		float rotationLimit = 50;
		neckPart.field_3654 = (float) class_3532.method_15350(pitch, Math.toRadians(-rotationLimit), Math.toRadians(rotationLimit - 30));
				
		float yaw = headYaw * ((float)Math.PI / 180);
		// Yaw is bounded symmetrically to ±50°, so a headYaw of 90 turns the neck only 50°.
		neckPart.field_3675 = (float) class_3532.method_15350(yaw, Math.toRadians(-rotationLimit), Math.toRadians(rotationLimit));
		
		// Declare the leg angle multiplier
		float legMultiplier = 1.4f;

		// Back Right
		backRightLegPart.field_3654 = legMultiplier * class_3532.method_15362(limbAngle * 0.6662f) * limbDistance;

		// Back Left
		backLeftLegPart.field_3654 = legMultiplier * class_3532.method_15362(limbAngle * 0.6662f + (float) Math.PI) * limbDistance;

		// Front Right
		frontRightLegPart.field_3654 = legMultiplier * class_3532.method_15362(limbAngle * 0.6662f + (float) Math.PI) * limbDistance;

		// Front Left
		frontLeftLegPart.field_3654 = legMultiplier * class_3532.method_15362(limbAngle * 0.6662f) * limbDistance;
	}

	@Override
	public void method_2816(GrazerEntity entity, float limbAngle, float limbDistance, float tickDelta) {
	}
}
