/*
 * Lets a mob build a hollow shell of blocks around the spot where it first stands. Each tick it
 * first scans an 11 by 5 by 11 box around itself. If every block there passes the method_26215 or
 * field_15943 material check, it queues the box's outer faces; otherwise it rescans on the next
 * tick. After that it takes one queued position at a time, paths to it and places a block there.
 * Once the queue empties it stops for good.
 */
package net.melnorel.nomad;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3532;
import net.minecraft.class_3614;
import net.melnorel.help.Utils;
import net.melnorel.worm.SculkWormEntity;

public abstract class NomadEntity extends class_1314 {


    /**
     * A null queue means no scan has succeeded yet. goalBuildPos holds the single position polled
     * from the queue that is currently being worked on.
     */
    private Queue<class_2338> structureOL = null;
    private class_2338 goalBuildPos = null;
    /**
     * Once true, method_5773 returns straight after the superclass tick, so the entity never scans
     * or builds again.
     */
    private boolean done = false;

    public static final class_2940<Integer> D = class_2945.method_12791(SculkWormEntity.class, class_2943.field_13327);


    protected NomadEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }


    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(D, 0);

    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (done) {
            return;
        }

        if (structureOL == null) {
            structureOL = getBlocks(method_31477()-5, method_31478(), method_31479()-5, method_31477()+5, method_31478()+4, method_31479()+5);
            if (structureOL != null) {
                System.out.println("FOUND");
            }

        } else if (goalBuildPos == null) {
            // An empty queue ends the job: the queue is dropped and done is set before any new
            // position is polled.
            if (structureOL.isEmpty()) {
                System.out.println("DONE");
                structureOL = null;
                done = true;
                return;
            }
            goalBuildPos = structureOL.poll();
        } else {

            Utils.lookAtVec(this, new class_243(goalBuildPos.method_10263(), goalBuildPos.method_10264(), goalBuildPos.method_10260()), 15,15);

            // The mob keeps pathing toward the target with method_6337 until Utils.distanceXZ is 2
            // or less. Height plays no part in this test.
            if (Utils.distanceXZ(method_24515(), goalBuildPos) > 2) {
                this.method_5942().method_6337(goalBuildPos.method_10263(), goalBuildPos.method_10264(), goalBuildPos.method_10260(), 0.5);

            } else {
                // Placement, and clearing the target, happen only where field_9236 is false. On
                // the other side goalBuildPos stays set and the mob keeps facing it.
                if (!this.field_6002.field_9236) {
                    this.field_6002.method_8501(goalBuildPos, class_2246.field_10148.method_9564());
                    goalBuildPos = null;
                }
            }
        }

    }


    private Queue<class_2338> getBlocks(int fromX, int fromY, int fromZ, int toX, int toY, int toZ) {
        Queue<class_2338> queue = new LinkedBlockingQueue<>();
        int minX = class_3532.method_15375(fromX);
        int minY = class_3532.method_15375(fromY);
        int minZ = class_3532.method_15375(fromZ);
        int maxX = class_3532.method_15375(toX);
        int maxY = class_3532.method_15375(toY);
        int maxZ = class_3532.method_15375(toZ);

        // Bounds are inclusive on every axis, so from -5 to +5 gives 11 columns and y from 0 to +4
        // gives 5 layers.
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    class_2338 blockPos = new class_2338(x, y, z);
                    class_2680 blockState = this.field_6002.method_8320(blockPos);
                    // Any block failing the check aborts the whole scan with null, which discards
                    // the positions already queued.
                    if (!blockState.method_26215() && !(blockState.method_26207() == class_3614.field_15943)) {
                        return null;
                    }
                    // Only positions on one of the six faces are queued, in x, then y, then z
                    // order. For the 11x5x11 box that is 605 - 9*3*9 = 362 positions.
                    if (blockPos.method_10263() == minX || blockPos.method_10263() == maxX || blockPos.method_10260() == minZ || blockPos.method_10260() == maxZ || blockPos.method_10264() == minY || blockPos.method_10264() == maxY) {
                        queue.add(blockPos);
                    }
                }
            }
        }
        return queue;
    }
}
