/*
 * Ear model for the sensor helmet. Two flat 11x9 parts are described through ModelPartHelper
 * entries sharing the static partList, and getTexturedModelData turns that list into model data on
 * a 32x32 texture. The constructor then looks up the built parts under the same names, "leftEar"
 * and "rightEar". method_17150 toggles both ears' field_3665 together, and both root accessors
 * return the whole root.
 */
package net.melnorel.item;

import java.util.ArrayList;

import net.minecraft.class_1297;
import net.minecraft.class_3882;
import net.minecraft.class_3884;
import net.minecraft.class_5597;
import net.minecraft.class_5607;
import net.minecraft.class_630;
import net.melnorel.model_helper.ModelPartHelper;
import net.melnorel.model_helper.TexturedModelDataCreator;

public class SensorHelmetEarsModel<T extends class_1297> extends class_5597<T> implements class_3882, class_3884 {
    /**
     * Shared by both helpers and read by TexturedModelDataCreator in getTexturedModelData.
     */
    public static ArrayList<ModelPartHelper> partList = new ArrayList<ModelPartHelper>();
    public static ModelPartHelper left_ear = new ModelPartHelper(partList, "leftEar", -14, 9);
    public static ModelPartHelper right_ear = new ModelPartHelper(partList, "rightEar", 0, 0);
    public final class_630 leftEarPart;
    public final class_630 rightEarPart;
    public final class_630 rootPart;

    public SensorHelmetEarsModel(class_630 root) {
        this.rootPart = root;
        this.leftEarPart = root.method_32086("leftEar");
        this.rightEarPart = root.method_32086("rightEar");
    }

    /**
     * Pivots mirror each other at ±3.2. The right ear is turned by π on the second axis, so its
     * cuboid extends to the opposite side.
     */
    private static void setupModelPartHelpers() {
        left_ear.setPivot(3.2F, -4F, 0F);
        left_ear.addCuboid(0F, -9F, 0F, 11, 9, 0, 0F);

        right_ear.setPivot(-3.2F, -4F, 0F);
        right_ear.addCuboid(0F, -9F, 0F, 11, 9, 0, 0F);
        right_ear.setRotateAngle(0F, 3.1415927F, 0F);
    }

    public static class_5607 getTexturedModelData() {
        setupModelPartHelpers();
        return new TexturedModelDataCreator(SensorHelmetEarsModel.partList, 32, 32).getTMD();
    }

    public void method_17150(boolean visible) {
        this.leftEarPart.field_3665 = visible;
        this.rightEarPart.field_3665 = visible;
    }

    /**
     * Empty, so the ears keep their built pose whatever the entity does.
     */
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {

    }

    @Override
    public class_630 method_32008() {
        return this.rootPart;
    }

    @Override
    public class_630 method_2838() {
        return this.rootPart;
    }
}
