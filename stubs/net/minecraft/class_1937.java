// Stand-in for the game's World (Yarn: net.minecraft.world.World); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import net.fabricmc.loader.impl.game.GameLog;

/**
 * A flat world: bedrock at y -64 and below, deepslate up to -1, stone up to 59, dirt 60 to 62, grass at
 * 63, air above; every changed position is kept in a block store. A client world copies a server
 * world: it reads the server's blocks (its own changes last until the server's next tick, as the
 * game's server updates overwrite them) and keeps its own entities.
 */
public abstract class class_1937 implements class_1936 {
    private static final int BOTTOM_Y = -64, TOP_Y = 320;
    // random
    public final class_5819 field_9229 = class_5819.method_43047();
    // isClient
    public final boolean field_9236;
    /** What a server world and its client copies share. */
    protected final Store store;
    private final Map<class_2338, class_2680> clientChanges = new HashMap<>();
    private long clientChangesTime;
    protected final List<class_1297> entities = new ArrayList<>();
    private final Map<Long, class_2818> chunks = new HashMap<>();
    private final class_2802 chunkManager = new class_2802();
    private final class_3568 lighting = new class_3568(this);
    private final Map<String, Integer> particleCounts = new TreeMap<>();

    /** A server world. */
    protected class_1937() {
        this.field_9236 = false;
        this.store = new Store();
    }

    /** A client world copying the server world's blocks. */
    protected class_1937(class_1937 server) {
        this.field_9236 = true;
        this.store = server.store;
        store.clients.add(this);
    }

    protected static final class Store {
        final Map<class_2338, class_2680> blocks = new HashMap<>();
        final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
        final Map<class_2338, class_5558<?>> tickers = new HashMap<>();
        final Map<class_2338, Integer> glowing = new HashMap<>();
        final List<class_1937> clients = new ArrayList<>();
        final class_1928 gameRules = new class_1928();
        class_1267 difficulty = class_1267.field_5802;
        long time, timeOfDay;
        int topChangedY = 63;
    }

    // ---- blocks ----

    private static class_2680 terrain(int y) {
        if (y <= BOTTOM_Y) return class_2246.field_9987.method_9564();
        if (y < 0) return class_2246.field_28888.method_9564();
        if (y < 60) return class_2246.field_10340.method_9564();
        if (y < 63) return class_2246.field_10566.method_9564();
        return (y == 63 ? class_2246.field_10219 : class_2246.field_10124).method_9564();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        if (field_9236 && clientChangesTime == store.time) {
            class_2680 mine = clientChanges.get(pos);
            if (mine != null) return mine;
        }
        class_2680 state = store.blocks.get(pos);
        return state != null ? state : terrain(pos.method_10264());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) { return store.blockEntities.get(pos); }

    // setBlockState
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /** Sets the state (no neighbour updates), keeping the block entity and its ticker in step with it. */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        int y = pos.method_10264();
        if (y < BOTTOM_Y || y >= TOP_Y) return false;
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (field_9236) {
            if (clientChangesTime != store.time) clientChanges.clear();
            clientChangesTime = store.time;
            clientChanges.put(pos, state);
            return true;
        }
        // Neither the old state's onStateReplaced nor the new one's onBlockAdded runs here, unlike
        // in the game, so blocks that react to being placed or replaced do nothing.
        store.blocks.put(pos, state);
        store.topChangedY = Math.max(store.topChangedY, y);
        GameLog.event("block " + pos.method_10263() + " " + y + " " + pos.method_10260() + ": " + old + " -> " + state);
        if (state.method_26213() > 0) store.glowing.put(pos, state.method_26213());
        else store.glowing.remove(pos);
        class_2586 be = store.blockEntities.get(pos);
        if (be != null && (!state.method_31709() || old.method_26204() != state.method_26204())) {
            be.method_11012();
            store.blockEntities.remove(pos);
            store.tickers.remove(pos);
            be = null;
        }
        if (state.method_31709()) {
            class_2343 provider = (class_2343) state.method_26204();
            if (be == null) {
                be = provider.method_10123(pos, state);
                if (be == null) return true;
                be.method_31662(this);
                store.blockEntities.put(pos, be);
            } else {
                be.method_31664(state);
            }
            class_5558<?> ticker = provider.method_31645(this, state, be.method_11017());
            if (ticker != null) store.tickers.put(pos, ticker);
            else store.tickers.remove(pos);
        }
        return true;
    }

    /** Breaks the block into its fluid (or air): drops first if asked, then a block-destroy vibration. */
    @Override
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        class_2498 sounds = state.method_26231();
        // The game raises a block-break world event, which also makes the break particles; here
        // only the sound plays.
        if (!field_9236) method_8396(null, pos, sounds.method_10595(), class_3419.field_15245, (sounds.method_10597() + 1.0F) / 2.0F, sounds.method_10599() * 0.8F);
        if (drop) class_2248.method_9511(state, this, pos, method_8321(pos), breakingEntity, class_1799.field_8037);
        boolean changed = method_8650(pos, false);
        if (changed) method_43276(class_5712.field_28165, pos, new class_5712.class_7397(breakingEntity, state));
        return changed;
    }

    /** Removes the block into its fluid (or air): no drops, no sound, no game event. */
    @Override
    public boolean method_8650(class_2338 pos, boolean move) {
        // Any fluid leaves water here; the game leaves the fluid's own block, so lava would stay
        // lava. The move flag is ignored.
        class_2248 rest = method_8316(pos).method_15769() ? class_2246.field_10124 : class_2246.field_10382;
        return method_8652(pos, rest.method_9564(), 3);
    }

    // setBlockBreakingInfo: the crack overlay the clients draw on a block being broken (0 to 9, anything else clears it); printed
    public void method_8517(int entityId, class_2338 pos, int progress) {
        if (!field_9236) GameLog.event("crack " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260() + ": " + progress);
    }

    /** Only the server world schedules block ticks. */
    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) { }

    /** Block collision boxes, in world coordinates, that reach into the box. */
    @Override
    public Iterable<class_265> method_20812(class_1297 entity, class_238 box) {
        List<class_265> out = new ArrayList<>();
        for (int x = class_3532.method_15357(box.field_1323); x <= class_3532.method_15357(box.field_1320); x++)
            for (int y = class_3532.method_15357(box.field_1322) - 1; y <= class_3532.method_15357(box.field_1325); y++)
                for (int z = class_3532.method_15357(box.field_1321); z <= class_3532.method_15357(box.field_1324); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    // Shapes use the absent context, not the entity's as in the game, so shapes
                    // that depend on the entity, such as scaffolding's, come out as for no entity.
                    class_265 shape = method_8320(pos).method_26194(this, pos, class_3726.method_16194());
                    if (shape.method_1110()) continue;
                    class_265 placed = shape.method_1096(x, y, z);
                    if (placed.method_1090().stream().anyMatch(b -> b.method_994(box))) out.add(placed);
                }
        return out;
    }

    @Override
    public boolean method_8628(class_2680 state, class_2338 pos, class_3726 context) {
        List<class_238> boxes = state.method_26194(this, pos, context).method_1096(pos.method_10263(), pos.method_10264(), pos.method_10260()).method_1090();
        for (class_238 b : boxes)
            if (!method_8333(null, b, e -> !e.method_7325()).isEmpty()) return false;
        return true;
    }

    /** Glowing blocks and their light level, for the block light. */
    Map<class_2338, Integer> glowingBlocks() { return store.glowing; }

    @Override
    public class_3568 method_22336() { return lighting; }

    /** No opaque block stands at pos or above it. */
    @Override
    public boolean method_8311(class_2338 pos) {
        for (int y = pos.method_10264(); y <= store.topChangedY; y++) {
            class_2680 state = method_8320(new class_2338(pos.method_10263(), y, pos.method_10260()));
            if (!state.method_26215() && state.method_26225()) return false;
        }
        return true;
    }

    /** Sky light (full by day, 4 at night, none under cover) or block light, whichever is brighter. */
    @Override
    public int method_22339(class_2338 pos) {
        int sky = !method_8311(pos) ? 0 : method_23886() ? 4 : 15;
        return Math.max(sky, lighting.blockLight(pos));
    }

    @Override
    public class_2791 method_22350(class_2338 pos) { return method_8500(pos); }

    // getWorldChunk
    public class_2818 method_8500(class_2338 pos) {
        return chunks.computeIfAbsent(new class_1923(pos).method_8324(), k -> new class_2818(this));
    }

    @Override
    public class_2802 method_8398() { return chunkManager; }

    // ---- explosions ----

    // createExplosion
    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_1937.class_7867 type) {
        boolean destroy = switch (type) {
            case field_40888 -> false;
            case field_40890 -> method_8450().method_8355(class_1928.field_19388);
            default -> true;
        };
        class_1927 explosion = new class_1927(this, entity, x, y, z, power, destroy);
        explosion.method_8348();
        explosion.method_8350(true);
        return explosion;
    }

    public enum class_7867 {
        // NONE, BLOCK, MOB, TNT
        field_40888, field_40889, field_40890, field_40891;
    }

    // ---- entities ----

    /** Adds the entity; on the server it is reported and its game-event listener joins its section. */
    @Override
    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.contains(entity)) return false;
        entities.add(entity);
        if (!field_9236) {
            GameLog.event(String.format(Locale.ROOT, "spawned %s #%d at %.2f %.2f %.2f", class_7923.field_41177.method_10221(entity.method_5864()),
                    entity.method_5628(), entity.method_23317(), entity.method_23318(), entity.method_23321()));
            entity.method_42147((handler, world) -> handler.method_32952(world));
            for (class_1937 client : store.clients) client.serverEntityJoined(entity);
        }
        return true;
    }

    // iterateEntities: the entities still in the world
    public List<class_1297> method_27909() {
        return entities.stream().filter(e -> !e.method_31481()).toList();
    }

    /** Each entity's tick (a rider is ticked by its vehicle), then the removed ones leave. */
    protected void tickEntities() {
        for (class_1297 e : List.copyOf(entities)) if (!e.method_31481()) e.tickInWorld();
        entities.removeIf(class_1297::method_31481);
    }

    @Override
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : entities)
            if (e != except && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(e)) out.add(e);
        return out;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities)
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    @Override
    public List<? extends class_1657> method_18456() {
        return entities.stream().filter(e -> e instanceof class_1657 && !e.method_31481()).map(e -> (class_1657) e).toList();
    }

    // ---- time, difficulty, rules, random ----

    // getTime
    public long method_8510() { return store.time; }
    // getTimeOfDay
    public long method_8532() { return store.timeOfDay; }
    // isNight
    public boolean method_23886() {
        // Night is a fixed span of the day clock here; the game works it out from the sun's angle
        // and the weather, so its edges differ.
        long t = store.timeOfDay % 24000L;
        return t >= 13000L && t < 23000L;
    }
    // isDay
    public boolean method_8530() { return !method_23886(); }

    @Override
    public class_1267 method_8407() { return store.difficulty; }

    /** The difficulty the server runs at (the game sets it on the server). */
    public void setDifficulty(class_1267 difficulty) { store.difficulty = difficulty; }

    // getGameRules
    public class_1928 method_8450() { return store.gameRules; }

    @Override
    public class_5819 method_8409() { return field_9229; }

    // ---- sounds ----

    /** A sound for everyone near but except; the server reports it. */
    @Override
    public void method_8465(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        if (!field_9236) GameLog.event(String.format(Locale.ROOT, "sound %s at %.2f %.2f %.2f", sound.method_14833(), x, y, z));
    }

    // playSoundFromEntity
    public void method_43129(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_8465(except, entity.method_23317(), entity.method_23318(), entity.method_23321(), sound, category, volume, pitch);
    }

    // playSound: heard only by this client's player; a server world plays nothing
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) { }

    // ---- particles ----

    @Override
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        method_8466(effect, false, x, y, z, vx, vy, vz);
    }

    // addParticle: counted for the tick's report; a client world also makes it
    public void method_8466(class_2394 effect, boolean force, double x, double y, double z, double vx, double vy, double vz) {
        countParticles(effect, 1);
        if (field_9236) addClientParticle(effect, force, x, y, z, vx, vy, vz);
    }

    // addImportantParticle
    public void method_8494(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        method_8466(effect, true, x, y, z, vx, vy, vz);
    }

    /** Where a client world takes what the server's entity trackers send (the client stand-in fills it in). */
    public void followServer() { }

    /** Where a client world makes its copy of an entity that joined the server world (the client stand-in fills it in). */
    protected void serverEntityJoined(class_1297 entity) { }

    /** Where a client world drops its copy of an entity that left the server world. */
    protected void serverEntityLeft(class_1297 entity) { }

    /** Where a client world makes a particle (the client stand-in fills it in). */
    protected void addClientParticle(class_2394 effect, boolean force, double x, double y, double z, double vx, double vy, double vz) { }

    protected void countParticles(class_2394 effect, int n) {
        particleCounts.merge(String.valueOf(class_7923.field_41180.method_10221(effect.method_10295())), n, Integer::sum);
    }

    /** Reports the particles of the tick, one line per type, and starts counting again. */
    public void logParticles() {
        particleCounts.forEach((type, n) -> GameLog.event("particles " + type + " x" + n));
        particleCounts.clear();
    }

    /** Only the server world's listeners hear game events. */
    @Override
    public void method_32888(class_5712 event, class_243 pos, class_5712.class_7397 emitter) { }
}
