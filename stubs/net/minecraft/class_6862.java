// Stand-in for the game's TagKey (Yarn: net.minecraft.registry.tag.TagKey); members this mod uses.
package net.minecraft;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * A named tag of one registry. Its members are the game's built-in values (given in code) joined with
 * every data/<namespace>/tags/<kind>/<path>.json on the classpath, "#tag" entries included; read once.
 */
public final class class_6862<T> {
    private static final Map<String, class_6862<?>> ALL = new LinkedHashMap<>();

    private final String kind;
    private final class_2960 id;
    private final String[] builtin;
    private Set<class_2960> members;

    private class_6862(String kind, class_2960 id, String[] builtin) {
        this.kind = kind;
        this.id = id;
        this.builtin = builtin;
    }

    /** The one key for this kind ("blocks", "game_events") and id; builtin ids are its vanilla values. */
    @SuppressWarnings("unchecked")
    static synchronized <T> class_6862<T> of(String kind, String id, String... builtin) {
        return (class_6862<T>) ALL.computeIfAbsent(kind + "/" + new class_2960(id), k -> new class_6862<>(kind, new class_2960(id), builtin));
    }

    /** Every key of this kind created so far. */
    @SuppressWarnings("unchecked")
    static synchronized <T> java.util.List<class_6862<T>> all(String kind) {
        return ALL.values().stream().filter(t -> t.kind.equals(kind)).map(t -> (class_6862<T>) t).toList();
    }

    // id
    public class_2960 comp_327() { return id; }

    /**
     * The game's TagKey only names a tag, and the registry holds its members. This stub reads the
     * members itself on the first contains and keeps them.
     */
    public synchronized boolean contains(class_2960 entry) {
        if (members == null) members = resolve(new HashSet<>());
        return members.contains(entry);
    }

    private Set<class_2960> resolve(Set<class_2960> seen) {
        Set<class_2960> out = new HashSet<>();
        if (!seen.add(id)) return out;
        for (String v : builtin) add(out, v, seen);
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : class_6862.class.getClassLoader();
            Enumeration<URL> files = loader.getResources("data/" + id.method_12836() + "/tags/" + kind + "/" + id.method_12832() + ".json");
            while (files.hasMoreElements()) {
                try (InputStreamReader in = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = new JsonParser().parse(in).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                    for (JsonElement e : json.getAsJsonArray("values"))
                        add(out, e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString(), seen);
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out;
    }

    private void add(Set<class_2960> out, String value, Set<class_2960> seen) {
        if (value.startsWith("#")) out.addAll(of(kind, value.substring(1)).resolve(seen));
        else out.add(new class_2960(value));
    }

    @Override
    public String toString() { return "TagKey[" + kind + " / " + id + "]"; }
}
