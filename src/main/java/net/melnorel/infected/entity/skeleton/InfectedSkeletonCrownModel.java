/*
 * A client-side model holding a single 8x8x8 crown cube. getTexturedModelData configures the
 * static crown helper (pivot y -8, cube starting at (-4, -8, -4)) and builds layer data from the
 * shared partList on a 32x16 texture. The constructor then looks up the baked child named crown,
 * and render draws only that part. The pose hooks are empty, so placement comes entirely from the
 * caller's matrices.
 */
package net.melnorel.infected.entity.skeleton;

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

@Environment(value=EnvType.CLIENT)
public class InfectedSkeletonCrownModel<T extends class_1297> extends class_583<T> {
    /**
     * Static and shared by every use of this class; the crown helper below is built with this
     * list.
     */
    public static ArrayList<ModelPartHelper> partList = new ArrayList<>();

    public static ModelPartHelper crown = new ModelPartHelper(partList,"crown",0,0);

    public final class_630 crownPart;

    public InfectedSkeletonCrownModel(class_630 root) {
        // This name has to match the one the crown helper was created with, or the lookup fails.
        this.crownPart = root.method_32086("crown");
    }

    private static void setupModelPartHelpers(){
        crown.setPivot(0,-8,0);
        crown.addCuboid(-4,-8,-4,8,8,8,0.0f);
    }

    public static class_5607 getTexturedModelData() {
        setupModelPartHelpers();
        return new TexturedModelDataCreator(partList,32,16).getTMD();
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        crownPart.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    public void method_2816(class_1297 entity, float limbAngle, float limbDistance, float tickDelta) {
    }

}
