/*
 * Using the item plays a throw sound, launches a SonicGrenadeEntity on the server side only, and
 * uses up one grenade unless the user is in creative.
 */
package net.melnorel.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.melnorel.item.projectile.SonicGrenadeEntity;

/**
 * Thrown like a snowball; the grenade it throws goes off as a loud noise where it lands.
 */
public class SonicGrenade extends class_1792 {
    public SonicGrenade(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Pitch is 0.4 divided by a random 0.8 to 1.2, so it falls between about 0.33 and 0.5; a
        // roll of 0.5 gives 0.4 / 1.0 = 0.4.
        world.method_8465(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14873, class_3419.field_15254, 0.5F, 0.4F / (world.method_8409().method_43057() * 0.4F + 0.8F));
        if (!world.field_9236) {
            SonicGrenadeEntity grenade = SonicGrenadeEntity.thrownBy(user, world);
            // The grenade keeps the stack so it is drawn as this item.
            grenade.method_16940(stack);
            // Aims along the user's pitch and yaw with no roll offset, at speed 1.5 and spread
            // 1.0.
            grenade.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.5F, 1.0F);
            world.method_8649(grenade);
        }
        // Creative players keep their grenades.
        if (!user.method_7337()) {
            stack.method_7934(1);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }
}
