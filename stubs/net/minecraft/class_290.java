// Stand-in for the game's VertexFormats (Yarn: net.minecraft.client.render.VertexFormats); members this mod uses.
package net.minecraft;

public class class_290 {
    // POSITION_TEXTURE_COLOR_LIGHT
    public static final class_293 field_1584 = new class_293();
}
