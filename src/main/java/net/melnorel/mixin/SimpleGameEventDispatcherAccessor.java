/*
 * Exposes the listeners list of class_5711 so that other code can check which class_5714 entries a
 * dispatcher holds and remove them.
 */
package net.melnorel.mixin;

import java.util.List;

import net.minecraft.class_5711;
import net.minecraft.class_5714;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_5711.class)
public interface SimpleGameEventDispatcherAccessor {

    @Accessor("listeners")
    @Final
    List<class_5714> getListeners();
}
