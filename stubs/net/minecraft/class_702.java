// Stand-in for the game's ParticleManager (Yarn: net.minecraft.client.particle.ParticleManager): creates particles through their factories, ticks them and draws them sheet by sheet.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeSet;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_702 {
    // PARTICLE_TEXTURE_SHEETS: the sheets drawn, in order; a particle on any other sheet is kept but never drawn
    private static final List<class_3999> field_17820 = ImmutableList.of(class_3999.field_17827, class_3999.field_17828, class_3999.field_17830, class_3999.field_17829, class_3999.field_17831);
    private static final class_1058 MISSING_SPRITE = new class_1058(0, 1, 0, 1);
    // world
    protected class_638 field_3834;
    // particles, by sheet
    private final Map<class_3999, Queue<class_703>> field_3830 = new IdentityHashMap<>();
    // newParticles
    private final Queue<class_703> field_3836 = new ArrayDeque<>();
    // textureManager
    private final class_1060 field_3831;
    // factories
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    /** What the particle JSONs or their sprites lack, found when they load. */
    public final Set<String> missing = new TreeSet<>();

    public class_702(class_1060 textureManager) {
        field_3831 = textureManager;
    }

    /**
     * Loads the particles' sprite lists (assets/ns/particles/path.json naming textures/particle/*.png),
     * lays the sprites out side by side on the particle atlas and makes each registered factory with
     * the sprite provider of its particle type.
     */
    public void reload() {
        factories.clear();
        missing.clear();
        Map<class_2396<?>, List<class_2960>> spriteIds = new LinkedHashMap<>();
        Set<class_2960> all = new TreeSet<>();
        for (class_2396<?> type : ParticleFactoryRegistry.getInstance().getFactories().keySet()) {
            List<class_2960> ids = textureList(class_7923.field_41180.method_10221(type));
            spriteIds.put(type, ids);
            all.addAll(ids);
        }
        List<class_2960> atlas = new ArrayList<>(all);
        Map<class_2960, class_1058> sprites = new HashMap<>();
        for (int i = 0; i < atlas.size(); i++) {
            class_2960 id = atlas.get(i);
            class_2960 file = new class_2960(id.method_12836(), "textures/particle/" + id.method_12832() + ".png");
            if (!class_1060.resourceExists(file)) missing.add("sprite " + file);
            sprites.put(id, new class_1058((float) i / atlas.size(), (float) (i + 1) / atlas.size(), 0, 1));
        }
        field_3831.method_4616(class_1059.field_17898, new class_1059());
        ParticleFactoryRegistry.getInstance().getFactories().forEach((type, pending) ->
                factories.put(type, pending.create(new SpriteList(spriteIds.get(type).stream().map(sprites::get).toList()))));
    }

    private List<class_2960> textureList(class_2960 particle) {
        String path = "assets/" + particle.method_12836() + "/particles/" + particle.method_12832() + ".json";
        InputStream in = class_702.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            missing.add("particle json " + path);
            return List.of();
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            List<class_2960> ids = new ArrayList<>();
            for (JsonElement e : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("textures")) ids.add(new class_2960(e.getAsString()));
            return ids;
        } catch (Exception e) {
            missing.add("particle json " + path + " (" + e.getMessage() + ")");
            return List.of();
        }
    }

    // setWorld
    public void method_3045(class_638 world) {
        field_3834 = world;
        field_3830.clear();
        field_3836.clear();
    }

    // addParticle: made by the type's factory; null when the type has no factory or the factory makes none
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_703 method_3056(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_707 factory = factories.get(effect.method_10295());
        class_703 particle = factory == null ? null : factory.method_3090(effect, field_3834, x, y, z, velocityX, velocityY, velocityZ);
        if (particle != null) method_3058(particle);
        return particle;
    }

    // addParticle
    public void method_3058(class_703 particle) { field_3836.add(particle); }

    // tick: every live particle ticks, dead ones go, then the new ones join their sheets
    public void method_3057() {
        for (Queue<class_703> queue : field_3830.values()) {
            queue.removeIf(p -> {
                p.method_3070();
                return !p.method_3086();
            });
        }
        // The game caps each sheet's queue at 16384 particles and drops the oldest. Here the
        // queues have no limit.
        for (class_703 p; (p = field_3836.poll()) != null; ) field_3830.computeIfAbsent(p.method_18122(), s -> new ArrayDeque<>()).add(p);
    }

    /**
     * renderParticles: each sheet of the list in turn begins the shared buffer, takes the geometry of
     * its live particles and draws; the vertices drawn per sheet and texture are counted into the frame.
     */
    public void method_3049(class_4184 camera, float tickDelta, Map<String, Integer> counts) {
        class_289 tessellator = class_289.method_1348();
        for (class_3999 sheet : field_17820) {
            Queue<class_703> queue = field_3830.get(sheet);
            if (queue == null || queue.isEmpty()) continue;
            sheet.method_18130(tessellator.method_1349(), field_3831);
            for (class_703 particle : queue) particle.method_3074(tessellator.method_1349(), camera, tickDelta);
            tessellator.drawn = 0;
            sheet.method_18131(tessellator);
            counts.merge("particles " + sheet + " " + com.mojang.blaze3d.systems.RenderSystem.shaderTextures[0], tessellator.drawn, Integer::sum);
        }
    }

    /** Hands out the sprites read for one particle type; with none, the missing sprite. */
    private static class SpriteList implements class_4002 {
        private final List<class_1058> sprites;

        SpriteList(List<class_1058> sprites) { this.sprites = sprites; }

        /**
         * The game computes age * (size - 1) / maxAge with no guard, so a maxAge of 0 throws
         * there. This stub treats maxAge as at least 1 and clamps the index. For example, 4
         * sprites at age 10 of 20 give 10 * 3 / 20 = index 1.
         */
        public class_1058 method_18138(int age, int maxAge) {
            return sprites.isEmpty() ? MISSING_SPRITE : sprites.get(Math.min(sprites.size() - 1, age * (sprites.size() - 1) / Math.max(1, maxAge)));
        }

        public class_1058 method_18139(class_5819 random) {
            return sprites.isEmpty() ? MISSING_SPRITE : sprites.get(random.method_43048(sprites.size()));
        }
    }
}
