package net.melnorel.mixin;

import net.minecraft.class_1548;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1548.class)
public interface CreeperEntityAccessor {

    /**
     * Ticks the fuse has burned so far.
     */
    @Accessor("currentFuseTime")
    int getCurrentFuseTime();

    /**
     * Ticks the fuse burns before the creeper explodes.
     */
    @Accessor("fuseTime")
    int getTotalFuseTime();

    /**
     * Read-only: the creeper's explosion radius is exposed without a setter.
     */
    @Accessor("explosionRadius")
    int getExplosionRadius();
}
