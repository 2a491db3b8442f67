/*
 * Exposes a class_2818's int-keyed gameEventDispatchers map so that other code can walk every
 * dispatcher that chunk holds.
 */
package net.melnorel.mixin;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.class_2818;
import net.minecraft.class_5713;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2818.class)
public interface WorldChunkAccessor {

    @Accessor("gameEventDispatchers")
    Int2ObjectMap<class_5713> getGameEventDispatchers();
}
