/*
 * Produces an oscillating value for an idle motion: each getNewValue call moves val by a velocity
 * that accelerates toward +maxInc or -maxInc, reverses direction once val passes max or min, and
 * returns the new and previous values together for interpolation.
 */
package net.melnorel.watcher.animation;

import net.melnorel.help.ValForLerp;

public class WatcherPassiveAnimator {
    private float prevVal = 0.0f;
    private float val;
    private boolean valSwingBack = false;
    private float valInc = 0.0f;
    private final float min;
    private final float max;
    private final float maxInc;
    private final float incMomentum;

    public WatcherPassiveAnimator(float min, float max, float maxInc, float incMomentum) {
        this.min = min;
        this.max = max;
        this.maxInc = maxInc;
        this.incMomentum = incMomentum;
    }

    public ValForLerp getNewValue() {
        this.prevVal = this.val;
        // The cap is checked before adding, so valInc can pass maxInc by up to incMomentum (0.9 +
        // 0.3 = 1.2 against a cap of 1); velocity is not reset on a flip, so val overshoots the
        // bound until momentum turns it.
        if(this.valSwingBack) {
            if(this.valInc < this.maxInc)
                this.valInc += this.incMomentum;

            this.val += this.valInc;

            if(this.val > this.max)
                this.valSwingBack = false;
        } else {
            if(this.valInc > -this.maxInc)
                this.valInc -= this.incMomentum;

            this.val += this.valInc;

            if(this.val < this.min)
                this.valSwingBack = true;
        }
        return new ValForLerp(this.val, this.prevVal);
    }
}
