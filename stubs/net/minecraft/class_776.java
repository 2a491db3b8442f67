// Stand-in for the game's BlockRenderManager (Yarn: net.minecraft.client.render.block.BlockRenderManager); members this mod uses.
package net.minecraft;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;

/** Draws a block as a full cube on its block render layer (solid unless mapped), textured from the block atlas. */
public class class_776 {
    private static final class_5607 CUBE;
    static {
        class_5609 data = new class_5609();
        data.method_32111().method_32117("cube", class_5606.method_32108().method_32097(0, 0, 0, 16, 16, 16), class_5603.field_27701);
        CUBE = class_5607.method_32110(data, 16, 16);
    }
    private final class_630 cube = CUBE.method_32109();

    // renderBlockAsEntity
    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        class_1921 layer = BlockRenderLayerMap.INSTANCE.getLayer(state.method_26204());
        cube.method_22699(matrices, vertexConsumers.getBuffer(layer != null ? layer : class_1921.method_23577()), light, overlay, 1, 1, 1, 1);
    }
}
