/*
 * Client-side entity model for the worm, made of a static tree of part helpers that describes its
 * geometry and an instance that poses the live parts each frame. getTexturedModelData fills the
 * shared static helpers with pivots, boxes and rest angles, links them into a tree under base, and
 * hands the registered list to TexturedModelDataCreator. The constructor then looks up base, head
 * and the four mandible bases by the same names on the built part tree. Each frame, head yaw and
 * pitch turn the whole base, and the entity's mandible pitch and head roll, read with tickDelta,
 * drive the mandibles and the head.
 */
package net.melnorel.worm;

import java.util.ArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5597;
import net.minecraft.class_5607;
import net.minecraft.class_630;
import net.melnorel.model_helper.ModelPartHelper;
import net.melnorel.model_helper.TexturedModelDataCreator;

/**
 * The root part given to the superclass is base, and every other part hangs below it, so rendering
 * or rotating base carries the whole worm.
 */
@Environment(EnvType.CLIENT)
public class SculkWormModel extends class_5597<SculkWormEntity> {
    /**
     * Only helpers given this list in their constructor are registered in it, which here is base
     * alone; the rest reach the model through addChild links from base.
     */
    public static ArrayList<ModelPartHelper> partList = new ArrayList<>();
    public static ModelPartHelper base = new ModelPartHelper(partList, "base", 52, 92);
    /**
     * Helpers built with a null list are not registered on their own and must be attached as
     * children in setupModelPartHelpers.
     */
    public static ModelPartHelper head = new ModelPartHelper(null, "head", 25, 34);
    public static ModelPartHelper core = new ModelPartHelper(null, "core", 35, 68);
    public static ModelPartHelper mandible_base_top = new ModelPartHelper(null, "mandible_base_top", 50, 17);
    public static ModelPartHelper mandible_mid_top = new ModelPartHelper(null, "mandible_mid_top", 53, 7);
    public static ModelPartHelper mandible_tip_top = new ModelPartHelper(null, "mandible_tip_top", 55, 1);
    public static ModelPartHelper mandible_base_right = new ModelPartHelper(null, "mandible_base_right", 50, 17);
    public static ModelPartHelper mandible_mid_right = new ModelPartHelper(null, "mandible_mid_right", 53, 7);
    public static ModelPartHelper mandible_tip_right = new ModelPartHelper(null, "mandible_tip_right", 55, 1);
    public static ModelPartHelper mandible_base_left = new ModelPartHelper(null, "mandible_base_left", 50, 17);
    public static ModelPartHelper mandible_mid_left = new ModelPartHelper(null, "mandible_mid_left", 53, 7);
    public static ModelPartHelper mandible_tip_left = new ModelPartHelper(null, "mandible_tip_left", 55, 1);
    public static ModelPartHelper mandible_base_bottom = new ModelPartHelper(null, "mandible_base_bottom", 50, 17);
    public static ModelPartHelper mandible_mid_bottom = new ModelPartHelper(null, "mandible_mid_bottom", 53, 7);
    public static ModelPartHelper mandible_tip_bottom = new ModelPartHelper(null, "mandible_tip_bottom", 55, 1);
    /**
     * The name strings of the growth helpers (growthTop, growthLeft, growthRight) differ from
     * their field names.
     */
    public static ModelPartHelper growth_top = new ModelPartHelper(null, "growthTop", 0, 12);
    public static ModelPartHelper growth_left = new ModelPartHelper(null, "growthLeft", 0, 0);
    public static ModelPartHelper growth_right = new ModelPartHelper(null, "growthRight", 0, 6);

    /**
     * Live parts looked up on the built tree; only these six are posed at runtime.
     */
    private final class_630 base_part;
    private final class_630 head_part;
    private final class_630 mandible_base_left_part;
    private final class_630 mandible_base_right_part;
    private final class_630 mandible_base_bottom_part;
    private final class_630 mandible_base_top_part;

    public class Mangle {
        public static final float mandible_base_closed = 1.3f;
        public static final float mandible_base_open = 0.6f;
        public static final float mandible_base_digging = 1.1f;
        public static final float mandible_base_roar = 0.045f;
    }

    /**
     * root is the part tree baked from getTexturedModelData, and each name must match a helper
     * name above; the lookups follow the tree, with head under base and the mandible bases under
     * head.
     */
    public SculkWormModel(class_630 root) {
        this.base_part = root.method_32086("base");
        this.head_part = base_part.method_32086("head");
        this.mandible_base_top_part = head_part.method_32086("mandible_base_top");
        this.mandible_base_left_part = head_part.method_32086("mandible_base_left");
        this.mandible_base_right_part = head_part.method_32086("mandible_base_right");
        this.mandible_base_bottom_part = head_part.method_32086("mandible_base_bottom");
    }

    /**
     * Sets each static helper's geometry, then links the tree: base, then head, then core,
     * growth_top (with growth_left and growth_right) and four mandible bases, each holding a mid
     * segment that holds a tip.
     */
    private static void setupModelPartHelpers() {
        mandible_tip_top.setPivot(0.5F, 6.9F, -0.5F);
        mandible_tip_top.addCuboid(0.0F, 0.0F, 0.0F, 2, 4, 2, 0.0F);
        // Each mid segment shares pivot (0.5, -9.5, 4.7) and pitch -1.8668041 rad relative to its
        // own base, so all four bend alike in their rotated frames.
        mandible_mid_top.setPivot(0.5F, -9.5F, 4.7F);
        mandible_mid_top.addCuboid(0.0F, 0.0F, -1.0F, 3, 7, 3, 0.0F);
        mandible_mid_top.setRotateAngle(-1.8668041F, 0.0F, 0.0F);

        // The four mandible bases share a box and the rest pitch 0.59184116 rad and differ in
        // pivot and roll (left π/2, right -π/2, top 0, bottom π), which spaces them a quarter turn
        // apart at z -13.6.
        mandible_base_left.setPivot(4.1F, -2.0F, -13.6F);
        mandible_base_left.addCuboid(0.0F, -9.0F, 0.0F, 4, 12, 5, 0.0F);
        mandible_base_left.setRotateAngle(0.59184116F, 0.0F, 1.5707964F);
        mandible_mid_right.setPivot(0.5F, -9.5F, 4.7F);
        mandible_mid_right.addCuboid(0.0F, 0.0F, -1.0F, 3, 7, 3, 0.0F);
        mandible_mid_right.setRotateAngle(-1.8668041F, 0.0F, 0.0F);

        growth_top.setPivot(2.3F, -7.8F, -1.6F);
        growth_top.addCuboid(0.0F, -8.0F, 0.0F, 5, 8, 0, 0.0F);
        growth_top.setRotateAngle(-0.22759093F, 0.4098033F, 0.0F);

        base.setPivot(0.0F, 16.0F, 9.0F);
        base.addCuboid(-3.0F, -3.0F, 0.0F, 6, 6, 1, 0.0F);
        mandible_mid_bottom.setPivot(0.5F, -9.5F, 4.7F);
        mandible_mid_bottom.addCuboid(0.0F, 0.0F, -1.0F, 3, 7, 3, 0.0F);
        mandible_mid_bottom.setRotateAngle(-1.8668041F, 0.0F, 0.0F);
        mandible_mid_left.setPivot(0.5F, -9.5F, 4.7F);
        mandible_mid_left.addCuboid(0.0F, 0.0F, -1.0F, 3, 7, 3, 0.0F);
        mandible_mid_left.setRotateAngle(-1.8668041F, 0.0F, 0.0F);

        head.setPivot(0.0F, 0.0F, 0.0F);
        // The 16×16×18 box extends toward -z from the pivot; core, a 12-unit cube pivoted at z
        // -17, spans z -17 to -5 and so sits inside the head.
        head.addCuboid(-8.0F, -8.0F, -18.0F, 16, 16, 18, 0.0F);

        growth_left.setPivot(5.7F, 9.2F, 2.2F);
        growth_left.addCuboid(0.0F, -6.2F, 0.0F, 5, 6, 0, 0.0F);
        growth_left.setRotateAngle(-0.27314404F, 0.8651597F, 1.2747885F);

        mandible_tip_left.setPivot(0.5F, 6.9F, -0.5F);
        mandible_tip_left.addCuboid(0.0F, 0.0F, 0.0F, 2, 4, 2, 0.0F);
        mandible_tip_right.setPivot(0.5F, 6.9F, -0.5F);
        mandible_tip_right.addCuboid(0.0F, 0.0F, 0.0F, 2, 4, 2, 0.0F);
        mandible_tip_bottom.setPivot(0.5F, 6.9F, -0.5F);
        mandible_tip_bottom.addCuboid(0.0F, 0.0F, 0.0F, 2, 4, 2, 0.0F);

        core.setPivot(0.0F, 0.0F, -17.0F);
        core.addCuboid(-6.0F, -6.0F, 0.0F, 12, 12, 12, 0.0F);

        mandible_base_right.setPivot(-4.1F, 2.0F, -13.6F);
        mandible_base_right.addCuboid(0.0F, -9.0F, 0.0F, 4, 12, 5, 0.0F);
        mandible_base_right.setRotateAngle(0.59184116F, 0.0F, -1.5707964F);

        mandible_base_top.setPivot(-2.0F, -4.2F, -13.6F);
        mandible_base_top.addCuboid(0.0F, -9.0F, 0.0F, 4, 12, 5, 0.0F);
        mandible_base_top.setRotateAngle(0.59184116F, 0.0F, 0.0F);

        growth_right.setPivot(-6.9F, 9.2F, -7.2F);
        growth_right.addCuboid(-6.0F, 0.0F, 0.0F, 6, 6, 0, 0.0F);
        growth_right.setRotateAngle(0.8196066F, -0.5462881F, -0.22759093F);

        mandible_base_bottom.setPivot(2.0F, 4.2F, -13.6F);
        mandible_base_bottom.addCuboid(0.0F, -9.0F, 0.0F, 4, 12, 5, 0.0F);
        mandible_base_bottom.setRotateAngle(0.59184116F, 0.0F, 3.1415927F);

        mandible_mid_top.addChild(mandible_tip_top);
        mandible_base_top.addChild(mandible_mid_top);
        head.addChild(mandible_base_left);
        mandible_base_right.addChild(mandible_mid_right);
        head.addChild(growth_top);
        mandible_base_bottom.addChild(mandible_mid_bottom);
        mandible_base_left.addChild(mandible_mid_left);
        base.addChild(head);
        growth_top.addChild(growth_left);
        mandible_mid_left.addChild(mandible_tip_left);
        mandible_mid_right.addChild(mandible_tip_right);
        mandible_mid_bottom.addChild(mandible_tip_bottom);
        head.addChild(core);
        head.addChild(mandible_base_right);
        head.addChild(mandible_base_top);
        growth_top.addChild(growth_right);
        head.addChild(mandible_base_bottom);
    }

    /**
     * Runs setup on the shared static helpers on every call, then builds the data from partList,
     * passing 128 and 128 to the creator.
     */
    public static class_5607 getTexturedModelData() {
        setupModelPartHelpers();
        return new TexturedModelDataCreator(partList, 128, 128).getTMD();
    }

    @Override
    public class_630 method_32008() {
        return this.base_part;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        // Draws the whole tree from the root with the given tint and alpha, which is how the
        // renderer's glowing feature passes draw it too.
        this.method_32008().method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }

    @Override
    public void method_2819(SculkWormEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Degrees become radians (0.017453292 ≈ π/180), and yaw is halved: a headYaw of 90° turns
        // base by 45° (≈0.785 rad), while pitch is applied in full.
        this.base_part.field_3675 = (headYaw * 0.017453292F)/2;
        this.base_part.field_3654 = headPitch * 0.017453292F;
    }

    @Override
    public void method_2816(SculkWormEntity entity, float limbAngle, float limbDistance, float tickDelta) {
        float mandiblePitch = entity.getMandiblePitch(tickDelta);
        // Replaces the 0.59184116 rad rest pitch of all four bases with the same angle from the
        // entity, given in degrees; their differing rolls make that one value move each mandible
        // in its own frame.
        this.mandible_base_top_part.field_3654 = (float) Math.toRadians(mandiblePitch);
        this.mandible_base_left_part.field_3654 = (float) Math.toRadians(mandiblePitch);
        this.mandible_base_right_part.field_3654 = (float) Math.toRadians(mandiblePitch);
        this.mandible_base_bottom_part.field_3654 = (float) Math.toRadians(mandiblePitch);

        // Head roll also comes in degrees; setting it on head turns the mandibles, core and
        // growths with it.
        this.head_part.field_3674 = (float) Math.toRadians(entity.getHeadRoll(tickDelta));
    }
}
