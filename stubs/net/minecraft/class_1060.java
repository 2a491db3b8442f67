// Stand-in for the game's TextureManager (Yarn: net.minecraft.client.texture.TextureManager); members this mod uses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Textures by id: atlases are registered, any other id is a file in the resources. The game's own
 * assets ("minecraft" namespace) live in the game's jar, which the stand-in does not carry, so only
 * other namespaces are looked up on the classpath.
 */
public class class_1060 {
    private final Map<class_2960, class_1044> textures = new HashMap<>();

    // registerTexture
    public void method_4616(class_2960 id, class_1044 texture) { textures.put(id, texture); }

    /** Whether the texture is registered or its file is in the resources. */
    public boolean exists(class_2960 id) {
        return textures.containsKey(id) || resourceExists(id);
    }

    public static boolean resourceExists(class_2960 id) {
        return id.method_12836().equals("minecraft")
                || class_1060.class.getClassLoader().getResource("assets/" + id.method_12836() + "/" + id.method_12832()) != null;
    }
}
