/*
 * Status effect whose per-tick hook first runs the parent's logic, then removes SculkWorm.WATCHED
 * from the entity once Utils.inInvalidMode reports true for it. Because method_5552 returns true
 * for every duration and amplifier, the hook is never skipped on account of those two values.
 */
package net.melnorel.infected.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;
import net.melnorel.SculkWorm;
import net.melnorel.help.Utils;

public class WatchedStatusEffect extends class_1291 {
    public WatchedStatusEffect() {
        super(class_4081.field_18272, 9231594);
    }

    //Remove the effect from entities that are in invalid mode.
    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        if(Utils.inInvalidMode(entity)) {
            entity.method_6016(SculkWorm.WATCHED);
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
