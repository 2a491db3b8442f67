/*
 * Client-side model made of two flat ear parts. Both parts are described by static ModelPartHelper
 * objects built with the shared static partList. getTexturedModelData sets their pivots and
 * cuboids, then hands partList to TexturedModelDataCreator at 64 by 32 to produce the class_5607.
 * The constructor looks up the baked children by the names "left" and "right", so those strings
 * must match the names given to the helpers. Rendering draws both parts with identical arguments,
 * and the two animation hooks are empty.
 */
package net.melnorel.infected.entity.creeper;

import java.util.ArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5607;
import net.minecraft.class_583;
import net.minecraft.class_630;
import net.melnorel.model_helper.ModelPartHelper;
import net.melnorel.model_helper.TexturedModelDataCreator;

@Environment(EnvType.CLIENT)
public class InfectedCreeperEarsModel<T extends class_1297> extends class_583<T> {

    /**
     * The list and the helpers are static, so every model instance and every getTexturedModelData
     * call works on the same objects.
     */
    public static ArrayList<ModelPartHelper> partList = new ArrayList<>();
    public static ModelPartHelper left = new ModelPartHelper(partList, "left", 50, 0);
    public static ModelPartHelper right = new ModelPartHelper(partList, "right", 40, 0);

    public final class_630 leftPart;
    public final class_630 rightPart;

    public InfectedCreeperEarsModel(class_630 root) {
        this.leftPart = root.method_32086("left");
        this.rightPart = root.method_32086("right");
    }
    /**
     * This must run before TexturedModelDataCreator reads partList. It runs again on every
     * getTexturedModelData call.
     */
    private static void setupModelPartHelpers(){
        left.setPivot(4,0,0);
        // The ears mirror each other: the pivot x is 4 for the left ear and -4 for the right, the
        // first cuboid number is -1 against -4, and the remaining numbers match.
        left.addCuboid(-1, -7, 0, 5, 7, 0, 0.0F);
        right.setPivot(-4,0,0);
        right.addCuboid(-4, -7, 0, 5, 7, 0, 0.0F);
    }
    public static class_5607 getTexturedModelData() {
        setupModelPartHelpers();
        return new TexturedModelDataCreator(partList, 64, 32).getTMD();
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        // Both parts receive the same light, overlay and colour, so the ears are always tinted
        // alike.
        this.leftPart.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        this.rightPart.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }

    @Override
    public void method_2816(T entity, float limbAngle, float limbDistance, float tickDelta) {

    }
}
