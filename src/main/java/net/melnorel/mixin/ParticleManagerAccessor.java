package net.melnorel.mixin;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3999;
import net.minecraft.class_702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_702.class)
public interface ParticleManagerAccessor {

    /**
     * Replaces the particle manager's list of texture sheets; the field is static final, so it is
     * made mutable for this setter.
     */
    @Accessor("PARTICLE_TEXTURE_SHEETS")
    @Mutable
    static void setParticleTextureSheets(List<class_3999> sheets) {
        // This body never runs because Mixin supplies it. The error means the accessor was not
        // applied to the particle manager.
        throw new AssertionError();
    }
}
