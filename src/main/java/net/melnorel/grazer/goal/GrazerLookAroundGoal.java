/*
 * Goal wrapper for a GrazerEntity that keeps a typed reference to its mob and leaves every
 * decision to class_1376 unchanged.
 */
package net.melnorel.grazer.goal;

import net.minecraft.class_1376;
import net.melnorel.grazer.GrazerEntity;

public class GrazerLookAroundGoal extends class_1376 {


    private final GrazerEntity mob;

    public GrazerLookAroundGoal(GrazerEntity grazerEntity) {
        super(grazerEntity);
        this.mob = grazerEntity;
    }

    @Override
    public boolean method_6264() {
        return super.method_6264();
    }
}
