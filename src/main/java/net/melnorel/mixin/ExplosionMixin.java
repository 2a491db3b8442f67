/*
 * Injects at the start of the explosion's affectWorld and alerts worms nearby. Every
 * SculkWormEntity in the search box for which method_31481 is false gets the blast position
 * through alertToLocation. The box is the block at the blast centre, grown by 80 with method_1014.
 * The shadowed fields supply the world and the three centre coordinates, which become a block
 * position both for the box and for the alert.
 */
package net.melnorel.mixin;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.melnorel.worm.SculkWormEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1927.class)
public class ExplosionMixin {

    @Final @Shadow private class_1937 field_9187;
    @Final @Shadow private double field_9195;
    @Final @Shadow private double field_9192;
    @Final @Shadow private double field_9189;

    @Inject(method="affectWorld", at= @At("HEAD")) private void alertNearbyWorms(boolean particles, CallbackInfo info) {
        class_238 box = new class_238(new class_2338(field_9195, field_9192, field_9189)).method_1014(80d);
        List<class_1297> list = this.field_9187.method_8335(null, box);

        for (int i = 0; i < list.size(); i++) {
            class_1297 ent = list.get(i);
            if (ent instanceof SculkWormEntity && !ent.method_31481()) {
                ((SculkWormEntity) ent).alertToLocation(new class_2338(field_9195, field_9192, field_9189));
            }
        }
    }
}
