/*
 * Immutable pair of an angle and its previous value, both fixed at construction and only read back
 * afterwards.
 */
package net.melnorel.help;

public class ValForLerp {
    private final float ang;
    private final float prev_ang;

    public ValForLerp(float ang, float prev_ang){
        this.ang = ang;
        this.prev_ang = prev_ang;
    }

    public float getAngle(){
        return ang;
    }
    public float getPrevAngle(){
        return prev_ang;
    }
}
