/*
 * Bat variant that picks class_1657 or class_1439 targets, pushes itself toward the current target
 * with fixed velocity steps, and strikes when close enough, with a random cooldown between
 * strikes. Each tick of method_5958 it also drops a target that Utils.inInvalidMode flags or that
 * fails the Utils.canSeeGenerous check. As an ISculkSensor it keeps no sculk state of its own:
 * activation and deactivation do nothing, and sculkActive derives its answer from method_6450.
 */
package net.melnorel.infected.entity.bat;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1400;
import net.minecraft.class_1420;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.melnorel.help.Utils;
import net.melnorel.worm.sculk.ISculkSensor;

import org.joml.Vector3f;

public class InfectedBatEntity extends class_1420 implements ISculkSensor {
    /**
     * This counts down by one on each method_5958 call and is reset after a strike. A strike is
     * only possible while the count is 0.
     */
    private int attackCooldown = 0;
    public InfectedBatEntity(class_1299<? extends class_1420> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 1;
    }

    @Override
    protected void method_5959() {
        // The class_1657 goal has priority 1 and the class_1439 goal has priority 2, both in
        // field_6185.
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1439.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Particles spawn only when the world's field_9236 is set and the draw method_43048(3)
        // returns 0. Each one appears half a block above method_23318.
        if(field_6002.field_9236 && field_5974.method_43048(3) == 0) {
            field_6002.method_8406(new class_2390(new Vector3f(0, 1, 1), 1), method_23317(), method_23318()+0.5, method_23321(), 0, 0, 0);
        }
    }

    @Override
    public void method_5958() {
        super.method_5958();
        //decrease Cooldown
        if(attackCooldown > 0) {
            attackCooldown--;
        }

        //attack mechanic
        class_1309 target = method_5968();
        if(target != null) {
            // Steering and striking run only when the draw is nonzero and method_6450 is false.
            // That same method_6450 also decides sculkActive.
            if(field_5974.method_43048(3) != 0 && !method_6450()) {

                //movement
                method_18800(target.method_23317() > method_23317() ? 0.2f : -0.2f, target.method_23318() + 1 > method_23318() ? 0.1f : -0.1f, target.method_23321() > method_23321() ? 0.2f : -0.2f);

                // The strike and the cooldown reset happen together, so a second strike must wait
                // until attackCooldown has counted back down to 0.
                if(Utils.distanceXYZ(method_19538(), target.method_33571()) < 1.6 && attackCooldown == 0) {
                    method_6121(target);
                    attackCooldown = 30 + field_5974.method_43048(30);
                }
            }
        }


        // method_5968 is read again here rather than reusing target, so a target changed earlier
        // in the tick is the one checked. The sight test looks at the block above the target's
        // method_24515.
        if(method_5968() != null && (Utils.inInvalidMode(method_5968()) || !Utils.canSeeGenerous(this, method_5968().method_24515().method_10084()))) {
            method_5980(null);
        }
    }

    @Override
    protected boolean method_23734() {
        return true;
    }

    @Override
    public float method_6017() {
        // This returns the parent's value scaled to 60%.
        return super.method_6017() * 0.6f;
    }

    /**
     * Activation and deactivation do nothing, because sculkActive derives its state from
     * method_6450 rather than from a stored flag.
     */
    @Override
    public void activateSculk() {

    }

    @Override
    public void deactivateSculk() {

    }

    @Override
    public boolean sculkActive() {
        return !method_6450();
    }

    @Override
    public class_2338 blockPosReference() {
        return method_24515();
    }
    @Override
    public boolean removalReference() {
        return this.method_31481();
    }
}
