/*
 * Declares sculk activate and deactivate calls, plus state queries, that implementing objects must
 * provide.
 */
package net.melnorel.worm.sculk;

import net.minecraft.class_2338;

public interface ISculkSensor {

    public void activateSculk();
    public void deactivateSculk();

    public boolean sculkActive();


    public class_2338 blockPosReference();
    public boolean removalReference();
}
