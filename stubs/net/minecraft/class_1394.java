// Stand-in for the game's WanderAroundFarGoal (Yarn: net.minecraft.entity.ai.goal.WanderAroundFarGoal); members this mod uses.
package net.minecraft;

/** Wandering for land mobs; the stand-in picks its spots as plain wandering does. */
public class class_1394 extends class_1379 {
    public class_1394(class_1314 mob, double speed) {
        super(mob, speed);
    }
}
