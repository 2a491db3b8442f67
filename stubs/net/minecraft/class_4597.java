// Stand-in for the game's VertexConsumerProvider (Yarn: net.minecraft.client.render.VertexConsumerProvider); members this mod uses.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
}
