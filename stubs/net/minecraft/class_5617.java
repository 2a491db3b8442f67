// Stand-in for the game's EntityRendererFactory (Yarn: net.minecraft.client.render.entity.EntityRendererFactory); members this mod uses.
package net.minecraft;

import java.util.Map;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    /** What a renderer is built from: its dispatcher, the model layers' data and the item and block renderers. */
    public static class class_5618 {
        private final class_898 dispatcher;
        private final Map<class_5601, class_5607> models;
        private final class_918 itemRenderer;
        private final class_776 blockRenderManager;

        public class_5618(class_898 dispatcher, Map<class_5601, class_5607> models, class_918 itemRenderer, class_776 blockRenderManager) {
            this.dispatcher = dispatcher;
            this.models = models;
            this.itemRenderer = itemRenderer;
            this.blockRenderManager = blockRenderManager;
        }

        // getPart: a fresh part tree built from the layer's model data
        public class_630 method_32167(class_5601 layer) {
            class_5607 data = models.get(layer);
            if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
            return data.method_32109();
        }

        // getRenderDispatcher
        public class_898 method_32166() { return dispatcher; }

        // getItemRenderer
        public class_918 method_32168() { return itemRenderer; }

        // getBlockRenderManager
        public class_776 method_43337() { return blockRenderManager; }
    }
}
