// Stand-in for the game's MinecraftClient (Yarn: net.minecraft.client.MinecraftClient); members this mod uses.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.impl.game.ClientFrame;
import net.fabricmc.loader.impl.game.GameLog;

/** The client singleton: textures, particles and renderers, the client world copying the integrated server's, and the player's copy. */
public class class_310 {
    // instance
    private static class_310 field_1700;
    // textureManager
    public final class_1060 field_1764 = new class_1060();
    // particleManager
    public final class_702 field_1713 = new class_702(field_1764);
    // entityRenderDispatcher
    public final class_898 field_1731 = new class_898();
    // world
    public class_638 field_1687;
    // player
    public class_746 field_1724;
    // server
    private class_1132 field_1766;
    private boolean resourcesLoaded;
    /** The assets found missing when the resources loaded. */
    public final List<String> missingAssets = new ArrayList<>();

    // getInstance
    public static synchronized class_310 method_1551() {
        // Made on first call here; the game's getInstance only returns the instance its
        // constructor set.
        if (field_1700 == null) field_1700 = new class_310();
        return field_1700;
    }

    // getServer
    public class_1132 method_1576() { return field_1766; }

    /**
     * Joins the integrated server's world: resources load the first time (after the client entrypoints
     * registered theirs), then a client world copies the server's entities, the player's copy included.
     */
    public class_638 joinServerWorld(class_3218 world) {
        if (!resourcesLoaded) {
            resourcesLoaded = true;
            loadResources();
        }
        field_1766 = new class_1132(world);
        field_1687 = new class_638(this, world);
        field_1724 = null;
        field_1713.method_3045(field_1687);
        for (class_1297 entity : world.method_27909()) field_1687.serverEntityJoined(entity);
        return field_1687;
    }

    // tick: the client world's entities (as the server's last tick sent them), the blocks round the player and the particles tick
    public void method_1574() {
        field_1687.tickEntities();
        if (field_1724 != null) field_1687.method_2941(field_1724.method_31477(), field_1724.method_31478(), field_1724.method_31479());
        field_1713.method_3057();
        field_1687.logParticles();
    }

    // render: draws one frame and reports it through the game log
    public void method_1523(boolean tick) {
        // The tick flag is ignored here; the game's render runs the pending client ticks when it
        // is true.
        for (String line : renderFrame().lines()) GameLog.event(line);
    }

    /**
     * One frame as the last tick left the world (tick delta 1), seen from the player's eyes: every
     * client entity through its renderer, then the live particles sheet by sheet, into counting buffers.
     */
    public ClientFrame renderFrame() {
        // Fixed at 1 here; the game interpolates with the frame's partial tick, from 0 to 1.
        float tickDelta = 1.0f;
        ClientFrame frame = new ClientFrame(field_1764);
        class_4184 camera = field_1731.field_4686;
        camera.update(field_1724, tickDelta);
        class_243 cam = camera.method_19326();
        for (class_1297 entity : field_1687.method_18112()) {
            if (field_1731.method_3953(entity) == null) {
                frame.missing.add("renderer for " + entity.method_5864());
                continue;
            }
            frame.drawer = field_1731.method_3953(entity).getClass().getSimpleName();
            int level = field_1687.method_22339(entity.method_24515());
            field_1731.method_3954(entity, entity.method_23317() - cam.field_1352, entity.method_23318() - cam.field_1351, entity.method_23321() - cam.field_1350,
                    entity.method_36454(), tickDelta, new class_4587(), frame, level << 20 | level << 4);
        }
        field_1713.method_3049(camera, tickDelta, frame.vertices);
        field_1713.missing.forEach(frame.missing::add);
        return frame;
    }

    private void loadResources() {
        field_1713.reload();
        field_1731.reload();
        missingAssets.addAll(field_1713.missing);
        missingAssets.addAll(checkAssets());
        for (String m : missingAssets) System.out.println("missing asset: " + m);
    }

    /**
     * What the game's log warns of at resource load for other namespaces than its own: a block
     * without blockstate, an item without model, a sound event (by its own id) without sounds.json
     * entry or file, a block, item, entity or effect without a name in en_us, an effect without its icon.
     */
    private static List<String> checkAssets() {
        List<String> missing = new ArrayList<>();
        Map<String, JsonObject> files = new HashMap<>();
        check(missing, files, class_7923.field_41175, "block", id -> "blockstates/" + id.method_12832() + ".json");
        check(missing, files, class_7923.field_41178, "item", id -> "models/item/" + id.method_12832() + ".json");
        check(missing, files, class_7923.field_41177, "entity", null);
        check(missing, files, class_7923.field_41174, "effect", id -> "textures/mob_effect/" + id.method_12832() + ".png");
        for (class_3414 sound : class_7923.field_41172) {
            class_2960 id = sound.method_14833();
            if (id.method_12836().equals("minecraft")) continue;
            JsonObject sounds = json(files, id.method_12836(), "sounds.json");
            JsonObject entry = sounds == null ? null : sounds.getAsJsonObject(id.method_12832());
            if (entry == null) {
                missing.add("sound event " + id + " in sounds.json");
                continue;
            }
            for (JsonElement s : entry.getAsJsonArray("sounds")) {
                class_2960 file = new class_2960(s.isJsonObject() ? s.getAsJsonObject().get("name").getAsString() : s.getAsString());
                class_2960 path = new class_2960(file.method_12836(), "sounds/" + file.method_12832() + ".ogg");
                if (!class_1060.resourceExists(path)) missing.add("sound " + path);
            }
        }
        return missing;
    }

    private static <T> void check(List<String> missing, Map<String, JsonObject> files, class_2378<T> registry, String kind, java.util.function.Function<class_2960, String> asset) {
        for (class_2960 id : registry.method_10235()) {
            if (id.method_12836().equals("minecraft")) continue;
            if (asset != null && !class_1060.resourceExists(new class_2960(id.method_12836(), asset.apply(id)))) missing.add(kind + " " + id + ": " + asset.apply(id));
            if (registry.method_10223(id) instanceof class_1747) continue; // a block item is named as its block
            JsonObject lang = json(files, id.method_12836(), "lang/en_us.json");
            String key = kind + "." + id.method_12836() + "." + id.method_12832();
            if (lang == null || !lang.has(key)) missing.add("name " + key);
        }
    }

    private static JsonObject json(Map<String, JsonObject> files, String namespace, String path) {
        return files.computeIfAbsent(namespace + ":" + path, k -> {
            InputStream in = class_310.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/" + path);
            if (in == null) return null;
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(reader).getAsJsonObject();
            } catch (Exception e) {
                return null;
            }
        });
    }
}
