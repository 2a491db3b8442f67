package net.melnorel.watcher;

import java.util.ArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5597;
import net.minecraft.class_5607;
import net.minecraft.class_630;
import net.melnorel.model_helper.ModelPartHelper;
import net.melnorel.model_helper.TexturedModelDataCreator;

@Environment(EnvType.CLIENT)
public class SculkWatcherModel extends class_5597<SculkWatcherEntity> {
    /**
     * Only body is registered in partList; the eye and the tendrils hang off it as children.
     */
    public static ArrayList<ModelPartHelper> partList = new ArrayList<>();
    /**
     * The numbers are texture offsets. The 12 pixel cube unwraps to 48x24 at 0,0, so the eye
     * starts at v 24 and the tendrils at u 48.
     */
    public static ModelPartHelper body = new ModelPartHelper(partList, "body", 0, 0);
    /**
     * A null list keeps the part out of partList; addChild in the setup attaches it under body
     * instead.
     */
    public static ModelPartHelper eye = new ModelPartHelper(null, "eye", 0, 24);
    public static ModelPartHelper tendril_left = new ModelPartHelper(null, "tendril_left", 48, 0);
    public static ModelPartHelper tendril_right = new ModelPartHelper(null, "tendril_right", 48, 8);

    private final class_630 body_part;
    private final class_630 eye_part;
    private final class_630 tendril_left_part;
    private final class_630 tendril_right_part;

    /**
     * The child names must match the names given to the helpers above.
     */
    public SculkWatcherModel(class_630 root) {
        this.body_part = root.method_32086("body");
        this.eye_part = body_part.method_32086("eye");
        this.tendril_left_part = body_part.method_32086("tendril_left");
        this.tendril_right_part = body_part.method_32086("tendril_right");
    }

    /**
     * Mutates the shared static helpers, so it should run only once.
     */
    private static void setupModelPartHelpers() {
        // The 12 pixel cube floats with its centre half a block above the ground (pivot y 16).
        body.setPivot(0.0F, 16.0F, 0.0F);
        // Starting at -6 with size 12, the cube spans -6 to 6 on each axis, so the pivot sits at
        // its centre.
        body.addCuboid(-6.0F, -6.0F, -6.0F, 12, 12, 12, 0.0F);

        // A thin plate on the front face; the sonar rings leave from here.
        eye.setPivot(0.0F, 0.0F, -6.0F);
        // The depth runs from -1 to 0 off a pivot at z -6, so the plate lies flush on the cube's
        // front face.
        eye.addCuboid(-3.0F, -3.0F, -1.0F, 6, 6, 1, 0.0F);

        // Flat tendrils on the top corners, rolled outward by the tendril angle.
        tendril_left.setPivot(5.0F, -6.0F, 0.0F);
        // Zero depth makes a flat plane, 8 tall, rising from y -6, the cube's top. Pivoted at x 5
        // and 5 wide, it reaches x 10, past the cube's side at 6.
        tendril_left.addCuboid(0.0F, -8.0F, 0.0F, 5, 8, 0, 0.0F);
        tendril_right.setPivot(-5.0F, -6.0F, 0.0F);
        tendril_right.addCuboid(-5.0F, -8.0F, 0.0F, 5, 8, 0, 0.0F);

        // As children, the eye and tendrils follow the body's look rotation and bobbing.
        body.addChild(eye);
        body.addChild(tendril_left);
        body.addChild(tendril_right);
    }

    public static class_5607 getTexturedModelData() {
        // Because this runs the setup, this method must itself run only once, or every cube and
        // child is added a second time.
        setupModelPartHelpers();
        // 64x64 texture; the body takes the top 48x24, the eye and tendrils the space beside and below.
        return new TexturedModelDataCreator(partList, 64, 64).getTMD();
    }

    @Override
    public class_630 method_32008() {
        // Returning body makes the whole model, children included, render as one part.
        return this.body_part;
    }

    /**
     * Draws only the eye, placed by the body's pivot and rotation.
     */
    public void renderEye(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        // The push and pop keep the body's transform out of later draws.
        matrices.method_22903();
        // Applies only the body's transform; the eye's own pivot is then added on top of it.
        this.body_part.method_22703(matrices);
        this.eye_part.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        matrices.method_22909();
    }

    @Override
    public void method_2819(SculkWatcherEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // The whole body turns to look, as degrees converted to radians.
        this.body_part.field_3675 = headYaw * 0.017453292F;
        this.body_part.field_3654 = headPitch * 0.017453292F;
    }

    @Override
    public void method_2816(SculkWatcherEntity entity, float limbAngle, float limbDistance, float tickDelta) {
        // Bobbing is in pixels and model y points down, so a positive offset lowers the body, as the
        // sonar particle expects.
        this.body_part.field_3656 = 16.0F + entity.getBobbingOffset(tickDelta);
        // The tendril angle is already in radians; the two tendrils roll away from each other.
        float tendril = class_3532.method_16439(tickDelta, entity.getPrevTendrilAngle(), entity.getTendrilAngle());
        this.tendril_left_part.field_3674 = tendril;
        this.tendril_right_part.field_3674 = -tendril;
    }
}
