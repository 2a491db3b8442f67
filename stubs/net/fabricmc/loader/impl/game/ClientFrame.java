// Part of the loader stand-in's typed-command game: one client frame, drawn into vertex consumers that count what each renderer gets per layer and texture.
package net.fabricmc.loader.impl.game;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Stream;

import net.minecraft.class_1060;
import net.minecraft.class_1921;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

public class ClientFrame implements class_4597 {
    /** Vertices by "drawer layer texture"; particles by "particles sheet texture". */
    public final Map<String, Integer> vertices = new TreeMap<>();
    /** Textures, sprites and particle JSONs the resources lack, and entities nothing could draw. */
    public final Set<String> missing = new TreeSet<>();
    private final class_1060 textures;
    /** Who draws now: the renderer's class name. */
    public String drawer = "";

    public ClientFrame(class_1060 textures) {
        this.textures = textures;
    }

    public class_4588 getBuffer(class_1921 layer) {
        if (layer.texture != null && !textures.exists(layer.texture)) missing.add("texture " + layer.texture);
        String key = drawer + " " + layer;
        vertices.putIfAbsent(key, 0);
        return new class_4588() {
            public class_4588 method_22912(double x, double y, double z) { return this; }
            public class_4588 method_22913(float u, float v) { return this; }
            public class_4588 method_22915(float red, float green, float blue, float alpha) { return this; }
            public class_4588 method_22916(int light) { return this; }
            public void method_1344() { vertices.merge(key, 1, Integer::sum); }
        };
    }

    /** Vertices the drawer gave to keys where each fragment is a word of the key or a part of its texture. */
    public int count(String drawer, String... fragments) {
        int n = 0;
        for (Map.Entry<String, Integer> e : vertices.entrySet()) {
            List<String> words = List.of(e.getKey().split(" "));
            String texture = words.get(words.size() - 1);
            if (words.get(0).equals(drawer) && Stream.of(fragments).allMatch(f -> words.contains(f) || texture.contains(f))) n += e.getValue();
        }
        return n;
    }

    public List<String> lines() {
        List<String> lines = new ArrayList<>();
        vertices.forEach((key, n) -> lines.add(key + ": " + n + " vertices"));
        missing.forEach(m -> lines.add("missing " + m));
        return lines;
    }
}
