/*
 * A full-size spider that can shoot spawn. isInfector is true, so it gets SpawnGoal, is drawn with
 * the infector textures and never expires. Its sculk state follows the shooting flag, so
 * HAS_TARGET is on while a volley runs. On death it may drop extra items.
 */
package net.melnorel.infected.entity.spider;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1628;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1937;

public class InfectorSpiderEntity extends InfectedSpiderEntity {
    public InfectorSpiderEntity(class_1299<? extends class_1628> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public boolean activeSculkCondition() {
        // True only between the start and stop of SpawnGoal.
        return this.shooting;
    }

    @Override
    public boolean isInfector() { return true; }

    /**
     * Negative, so the age check in the base tick never removes it.
     */
    @Override
    public int getMaxAge() { return -1; }

    @Override
    public void method_6078(class_1282 damageSource)
    {
        super.method_6078(damageSource);

        // Skips the drops when the mob-loot game rule is off.
        if (!field_6002.method_8450().method_8355(class_1928.field_19391)) return;

        // One roll in twelve drops 1 or 2 of the first item. Otherwise a coin flip drops 1 or 2 of
        // the second item, an overall chance of 11/24, and at most one stack drops.
        if (field_5974.method_43048(12) == 0) {
            this.method_5699(new class_1799(class_1802.field_38746, 1 + field_5974.method_43048(2)), 0.1f);
        } else if (field_5974.method_43056()) {
            this.method_5699(new class_1799(class_1802.field_8276, 1 + field_5974.method_43048(2)), 0.1f);
        }
    }
}
