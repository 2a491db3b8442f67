// Stand-in for the game's ItemRenderer (Yarn: net.minecraft.client.render.item.ItemRenderer): draws an item as a flat two-sided quad.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class class_918 {
    /**
     * Draws the stack's sprite, the layer0 texture of its item model (assets/ns/models/item/path.json),
     * on both faces of a unit quad; when the model file itself is missing, the layer names the model so
     * the gap shows.
     */
    public void renderItem(class_1799 stack, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        class_2960 sprite = itemSprite(id);
        class_4588 vertices = vertexConsumers.getBuffer(class_1921.method_23689(sprite));
        org.joml.Matrix4f m = matrices.peek();
        float[][] corners = {{-0.5f, -0.5f, 0, 1}, {0.5f, -0.5f, 1, 1}, {0.5f, 0.5f, 1, 0}, {-0.5f, 0.5f, 0, 0}};
        for (int side = 0; side < 2; side++) {
            for (int k = 0; k < 4; k++) {
                float[] c = corners[side == 0 ? k : 3 - k];
                org.joml.Vector4f p = m.transform(new org.joml.Vector4f(c[0], c[1], 0, 1));
                vertices.method_22912(p.x, p.y, p.z).method_22915(1, 1, 1, 1).method_22913(c[2], c[3]).method_22916(light).method_1344();
            }
        }
    }

    private static class_2960 itemSprite(class_2960 id) {
        String model = "models/item/" + id.method_12832() + ".json";
        // Game items skip the model file and take textures/item/<path>.png, so block items lose
        // their real model, unlike the game.
        if (id.method_12836().equals("minecraft")) return new class_2960("textures/item/" + id.method_12832() + ".png");
        InputStream in = class_918.class.getClassLoader().getResourceAsStream("assets/" + id.method_12836() + "/" + model);
        if (in == null) return new class_2960(id.method_12836(), model);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
            class_2960 layer0 = new class_2960(json.getAsJsonObject("textures").get("layer0").getAsString());
            return new class_2960(layer0.method_12836(), "textures/" + layer0.method_12832() + ".png");
        } catch (Exception e) {
            return new class_2960(id.method_12836(), model);
        }
    }
}
