/*
 * Defines a glowing particle that rides on a SonicGrenadeEntity. Each method_3070 call searches a
 * box built from the particle's block for grenades, snaps to 0.1 above the first one found, and
 * calls method_3085 when that grenade's method_31481 returns true. Its size field_17867 grows by
 * 0.03 per call while field_3866 is below 20 and shrinks by 0.03 once it is above 20, and
 * field_3841 rises by 0.05 per call up to 0.9. The factory sets a starting size of -0.1 and fixed
 * color values before the first call.
 */
package net.melnorel.particle;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.melnorel.help.Utils;
import net.melnorel.item.projectile.SonicGrenadeEntity;

public class SonicGrenadeRisingParticle extends class_4003
{

    final class_4002 spriteProvider;

    public SonicGrenadeRisingParticle(class_638 world, double x, double y, double z, double dx, double dy, double dz, class_4002 _spriteProvider)
    {
        super(world, x, y, z, dx, dy, dz);

        this.method_18142(_spriteProvider);
        this.spriteProvider = _spriteProvider;
        this.field_3862 = false;
    }

    @Override
    public class_3999 method_18122()
    {
        return class_3999.field_17829;
    }

    @Override
    public void method_3070()
    {
        super.method_3070();

        // The search box comes from the particle's own block position, so only grenades found
        // there are followed.
        List<class_1297> grenades = this.field_3851.method_8333(null, new class_238(this.getBlockPos()), p -> p instanceof SonicGrenadeEntity);

        if(!grenades.isEmpty()) {
            // The first match in the list is the one followed.
            SonicGrenadeEntity grenade = (SonicGrenadeEntity) grenades.get(0);

            if(grenade != null) {
                this.method_3063(grenade.method_23317(),  grenade.method_23318() + 0.1, grenade.method_23321());

                if(grenade.method_31481())
                    this.method_3085();
            }
        }

        // At exactly 20 neither branch runs. E.g. 19 growth steps take the size from the factory's
        // -0.1 to 0.47, and 10 shrink steps then bring it to 0.17.
        if(this.field_3866 < 20)
            this.field_17867 += 0.03F;

        if(this.field_3866 > 20)
            this.field_17867 -= 0.03F;

        // Re-picks the sprite from the stored provider every call.
        this.method_18142(spriteProvider);

        // Starting at 0, field_3841 reaches the 0.9 cap after 18 calls.
        this.field_3841 += 0.05F;
        this.field_3841 = Math.min(0.9F, this.field_3841);
    }

    @Override
    public float method_18132(float tickDelta) {
        return this.field_17867;
    }

    private class_2338 getBlockPos() {
        return new class_2338(this.field_3874, this.field_3854, this.field_3871);
    }

    private class_243 getPos() {
        return new class_243(this.field_3874, this.field_3854, this.field_3871);
    }

    @Override
    protected int method_3068(float tint)
    {
        return Utils.GLOW;
    }

    @Environment(EnvType.CLIENT)
    public static class DefaultFactory implements class_707<class_2400>
    {
        private final class_4002 spriteProvider;

        public DefaultFactory(class_4002 spriteProvider)
        {
            this.spriteProvider = spriteProvider;
        }

        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
        {
            class_703 particleEffect = new SonicGrenadeRisingParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);

            // These values are set after construction, so they override what the constructor left:
            // field_3861 0, field_3842 1.0 and field_3859 0.85 are the fields SonarParticle's
            // getters expose as red, green and blue.
            particleEffect.method_3077(30);
            ((SonicGrenadeRisingParticle) particleEffect).method_18140(this.spriteProvider);
            particleEffect.method_34753(0,0,0);
            ((SonicGrenadeRisingParticle) particleEffect).method_3083(0.0F);
            ((SonicGrenadeRisingParticle) particleEffect).field_17867 = -0.1F;
            ((SonicGrenadeRisingParticle) particleEffect).field_3861 = 0.0F;
            ((SonicGrenadeRisingParticle) particleEffect).field_3842 = 1.0F;
            ((SonicGrenadeRisingParticle) particleEffect).field_3859 = 0.85F;

            return particleEffect;
        }
    }
}
