/*
 * Defines the geometry of the summoned worm head and exposes its root part to the feature
 * renderer. Geometry lives in static ModelPartHelper objects: setupModelPartHelpers gives each a
 * pivot, a box and a rotation, then links them into a tree, and getTexturedModelData turns that
 * tree into model data. At runtime the constructor looks the same names up in the baked part tree,
 * so these strings must match. The model applies no pose of its own; the renderer writes the
 * mandible angles directly.
 */
package net.melnorel.watcher.summon;

import java.util.ArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_5597;
import net.minecraft.class_5607;
import net.minecraft.class_630;
import net.melnorel.model_helper.ModelPartHelper;
import net.melnorel.model_helper.TexturedModelDataCreator;

@Environment(value= EnvType.CLIENT)
public class SculkWormSummonModel<T extends class_1297> extends class_5597<T> {
    /**
     * Only base is created with partList; every other helper gets null and reaches the model only
     * through addChild links that lead back to base.
     */
    public static ArrayList<ModelPartHelper> partList = new ArrayList<>();
    public static ModelPartHelper base = new ModelPartHelper(partList, "base", 52, 92),
            head = new ModelPartHelper(null, "head", 25, 34),
            mandible_base_top = new ModelPartHelper(null, "mandible_base_top", 50, 17),
            mandible_mid_top = new ModelPartHelper(null, "mandible_mid_top", 53, 7),
            mandible_tip_top = new ModelPartHelper(null, "mandible_tip_top", 55, 1),
            mandible_base_right = new ModelPartHelper(null, "mandible_base_right", 50, 17),
            mandible_mid_right = new ModelPartHelper(null, "mandible_mid_right", 53, 7),
            mandible_tip_right = new ModelPartHelper(null, "mandible_tip_right", 55, 1),
            mandible_base_left = new ModelPartHelper(null, "mandible_base_left", 50, 17),
            mandible_mid_left = new ModelPartHelper(null, "mandible_mid_left", 53, 7),
            mandible_tip_left = new ModelPartHelper(null, "mandible_tip_left", 55, 1),
            mandible_base_bottom = new ModelPartHelper(null, "mandible_base_bottom", 50, 17),
            mandible_mid_bottom = new ModelPartHelper(null, "mandible_mid_bottom", 53, 7),
            mandible_tip_bottom = new ModelPartHelper(null, "mandible_tip_bottom", 55, 1);
	private final class_630 base_part;
	private final class_630 head_part;
	private final class_630 mandible_base_left_part;
	private final class_630 mandible_base_right_part;
	private final class_630 mandible_base_bottom_part;
	private final class_630 mandible_base_top_part;

	/**
	 * Expects a root holding base, then head under it, then the four mandible bases under head,
	 * matching the helper names and links built in setupModelPartHelpers.
	 */
	public SculkWormSummonModel(class_630 root) {
		this.base_part = root.method_32086("base");
		this.head_part = base_part.method_32086("head");
		this.mandible_base_top_part = head_part.method_32086("mandible_base_top");
		this.mandible_base_left_part = head_part.method_32086("mandible_base_left");
		this.mandible_base_right_part = head_part.method_32086("mandible_base_right");
		this.mandible_base_bottom_part = head_part.method_32086("mandible_base_bottom");
	}

	/**
	 * Each mandible is a three-segment chain, base to mid to tip, and head carries all four bases;
	 * head hangs from base, whose first rotation angle is -1.5707964 (minus a quarter turn).
	 */
	private static void setupModelPartHelpers() {
        mandible_tip_top.setPivot(0.5F, 6.9F, -0.5F);
        mandible_tip_top.addCuboid(0F, 0F, 0F, 2, 4, 2, 0F);
        mandible_mid_top.setPivot(0.5F, -9.5F, 4.7F);
        mandible_mid_top.addCuboid(0F, 0F, -1F, 3, 7, 3, 0F);
        mandible_mid_top.setRotateAngle(-1.8668041F, 0F, 0F);
        // The four bases share the 0.59184116 first angle and differ only in the third, 0, π/2,
        // -π/2 and π, which spaces them at quarter turns around the head; the renderer overwrites
        // field_3654 on these same four parts each frame.
        mandible_base_left.setPivot(4.1F, -2F, -13.6F);
        mandible_base_left.addCuboid(0F, -9F, 0F, 4, 12, 5, 0F);
        mandible_base_left.setRotateAngle(0.59184116F, 0F, 1.5707964F);
        mandible_mid_right.setPivot(0.5F, -9.5F, 4.7F);
        mandible_mid_right.addCuboid(0F, 0F, -1F, 3, 7, 3, 0F);
        mandible_mid_right.setRotateAngle(-1.8668041F, 0F, 0F);
        base.setPivot(0F, 0F, 0F);
        base.addCuboid(-3F, -3F, 0F, 6, 6, 1, 0F);
        base.setRotateAngle(-1.5707964F, 0F, 0F);
        mandible_mid_bottom.setPivot(0.5F, -9.5F, 4.7F);
        mandible_mid_bottom.addCuboid(0F, 0F, -1F, 3, 7, 3, 0F);
        mandible_mid_bottom.setRotateAngle(-1.8668041F, 0F, 0F);
        mandible_mid_left.setPivot(0.5F, -9.5F, 4.7F);
        mandible_mid_left.addCuboid(0F, 0F, -1F, 3, 7, 3, 0F);
        mandible_mid_left.setRotateAngle(-1.8668041F, 0F, 0F);
        head.setPivot(0F, 0F, 0F);
        head.addCuboid(-8F, -8F, -18F, 16, 16, 18, 0F);
        mandible_tip_left.setPivot(0.5F, 6.9F, -0.5F);
        mandible_tip_left.addCuboid(0F, 0F, 0F, 2, 4, 2, 0F);
        mandible_tip_right.setPivot(0.5F, 6.9F, -0.5F);
        mandible_tip_right.addCuboid(0F, 0F, 0F, 2, 4, 2, 0F);
        mandible_tip_bottom.setPivot(0.5F, 6.9F, -0.5F);
        mandible_tip_bottom.addCuboid(0F, 0F, 0F, 2, 4, 2, 0F);
        mandible_base_right.setPivot(-4.1F, 2F, -13.6F);
        mandible_base_right.addCuboid(0F, -9F, 0F, 4, 12, 5, 0F);
        mandible_base_right.setRotateAngle(0.59184116F, 0F, -1.5707964F);
        mandible_base_top.setPivot(-2F, -4.2F, -13.6F);
        mandible_base_top.addCuboid(0F, -9F, 0F, 4, 12, 5, 0F);
        mandible_base_top.setRotateAngle(0.59184116F, 0F, 0F);
        mandible_base_bottom.setPivot(2F, 4.2F, -13.6F);
        mandible_base_bottom.addCuboid(0F, -9F, 0F, 4, 12, 5, 0F);
        mandible_base_bottom.setRotateAngle(0.59184116F, 0F, 3.1415927F);

        // Every mid and tip uses the same pivot and box, so the four chains differ only in where
        // and how their bases are placed.
        mandible_mid_top.addChild(mandible_tip_top);
        mandible_base_top.addChild(mandible_mid_top);
        head.addChild(mandible_base_left);
        mandible_base_right.addChild(mandible_mid_right);
        mandible_base_bottom.addChild(mandible_mid_bottom);
        mandible_base_left.addChild(mandible_mid_left);
        base.addChild(head);
        mandible_mid_left.addChild(mandible_tip_left);
        mandible_mid_right.addChild(mandible_tip_right);
        mandible_mid_bottom.addChild(mandible_tip_bottom);
        head.addChild(mandible_base_right);
        head.addChild(mandible_base_top);
        head.addChild(mandible_base_bottom);
	}

	/**
	 * Runs the setup first, since the helpers hold no boxes or links until setupModelPartHelpers
	 * has run.
	 */
	public static class_5607 getTexturedModelData() {
		setupModelPartHelpers();
		return new TexturedModelDataCreator(partList, 128, 128).getTMD();
	}

	/**
	 * Left empty: the feature renderer sets the mandible angles on the parts itself, so no
	 * per-frame pose is computed here.
	 */
	@Override
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {

	}

	@Override
	public void method_2816(class_1297 entity, float limbAngle, float limbDistance, float tickDelta) {

	}

	/**
	 * Returns base_part, which the renderer walks through head to reach the mandibles.
	 */
	@Override
	public class_630 method_32008() {
		return base_part;
	}
}
