// Stand-in for the game's ParticleTextureSheet (Yarn: net.minecraft.client.particle.ParticleTextureSheet); members this mod uses.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public interface class_3999 {
    // TERRAIN_SHEET
    class_3999 field_17827 = atlas("TERRAIN_SHEET", class_1059.field_5275, false);
    // PARTICLE_SHEET_OPAQUE
    class_3999 field_17828 = atlas("PARTICLE_SHEET_OPAQUE", class_1059.field_17898, false);
    // PARTICLE_SHEET_TRANSLUCENT
    class_3999 field_17829 = atlas("PARTICLE_SHEET_TRANSLUCENT", class_1059.field_17898, true);
    // PARTICLE_SHEET_LIT
    class_3999 field_17830 = atlas("PARTICLE_SHEET_LIT", class_1059.field_17898, false);
    // CUSTOM: particles that draw themselves
    class_3999 field_17831 = new class_3999() {
        public void method_18130(class_287 builder, class_1060 textureManager) { }
        public void method_18131(class_289 tessellator) { }
        public String toString() { return "CUSTOM"; }
    };

    // begin
    void method_18130(class_287 builder, class_1060 textureManager);

    // draw
    void method_18131(class_289 tessellator);

    /** A sheet of textured quads drawn with one atlas. */
    private static class_3999 atlas(String name, class_2960 texture, boolean blend) {
        return new class_3999() {
            public void method_18130(class_287 builder, class_1060 textureManager) {
                RenderSystem.setShaderTexture(0, texture);
                // Only toggles blending; the game also sets the blend function and depth mask, and
                // its terrain sheet enables blending, which this one turns off.
                if (blend) RenderSystem.enableBlend(); else RenderSystem.disableBlend();
                builder.method_1328(class_293.class_5596.field_27382, class_290.field_1584);
            }

            public void method_18131(class_289 tessellator) { tessellator.method_1350(); }

            public String toString() { return name; }
        };
    }
}
