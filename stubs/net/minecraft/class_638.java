// Stand-in for the game's ClientWorld (Yarn: net.minecraft.client.world.ClientWorld): the client's copy of the integrated server's world.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.loader.impl.game.GameLog;

public class class_638 extends class_1937 {
    private final class_310 client;
    private final class_3218 server;
    /** Each server entity's copy here. */
    private final Map<class_1297, class_1297> copies = new IdentityHashMap<>();

    public class_638(class_310 client, class_3218 server) {
        super(server);
        this.client = client;
        this.server = server;
    }

    /**
     * An entity joining the server world is made here at once from its type, with its id, position and
     * the tracked data it has then, before either side ticks it (the game's spawn packet).
     */
    @Override
    protected void serverEntityJoined(class_1297 entity) {
        if (copies.containsKey(entity)) return;
        class_1297 copy = entity instanceof class_1657 ? new class_746(this) : entity.method_5864().method_5883(this);
        if (copy == null) return;
        copy.method_5838(entity.method_5628());
        copy.method_5841().method_12779(entity.method_5841().method_46357());
        entity.method_5841().method_12781();
        copy.method_5808(entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455());
        copies.put(entity, copy);
        method_8649(copy);
        if (copy instanceof class_746 player) client.field_1724 = player;
    }

    /** A copy whose entity left the server world goes at once, for the same reason (the game's destroy packet). */
    @Override
    protected void serverEntityLeft(class_1297 entity) {
        class_1297 copy = copies.remove(entity);
        if (copy != null) copy.method_31745(entity.method_35049());
    }

    /**
     * What the game's entity trackers send as the server ticks, before its entities tick: each copy takes its entity's position,
     * rotation, velocity, newly set tracked data, equipment and vehicle (a player's copy also its
     * abilities and game mode).
     */
    @Override
    public void followServer() {
        for (class_1297 entity : server.method_27909()) {
            class_1297 copy = copies.get(entity);
            if (copy == null) continue;
            copy.method_5841().method_12779(entity.method_5841().method_12781());
            follow(copy, entity);
        }
        for (Map.Entry<class_1297, class_1297> e : copies.entrySet()) {
            class_1297 vehicle = e.getKey().method_5854() == null ? null : copies.get(e.getKey().method_5854());
            if (e.getValue().method_5854() != vehicle) {
                e.getValue().method_5848();
                if (vehicle != null) e.getValue().method_5873(vehicle, true);
            }
        }
    }

    private static void follow(class_1297 copy, class_1297 entity) {
        double dx = entity.method_23317() - copy.method_23317(), dz = entity.method_23321() - copy.method_23321();
        copy.method_5759(entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455(), 1, true);
        copy.method_18799(entity.method_18798());
        copy.method_24830(entity.method_24828());
        if (copy instanceof class_1309 living && entity instanceof class_1309 source) {
            living.method_5847(source.method_5791());
            living.method_5636(source.method_43078());
            for (class_1304 slot : class_1304.values()) living.method_5673(slot, source.method_6118(slot).method_7972());
            // The walk animation follows the distance moved, as the game's client works it out.
            float moved = (float) Math.min(1.0, Math.sqrt(dx * dx + dz * dz) * 4.0);
            living.field_6211 = living.field_6225;
            living.field_6225 += (moved - living.field_6225) * 0.4f;
            living.field_6249 += living.field_6225;
        }
        if (copy instanceof class_746 player && entity instanceof class_1657 source) {
            class_1656 to = player.method_31549(), from = source.method_31549();
            to.field_7480 = from.field_7480;
            to.field_7479 = from.field_7479;
            to.field_7478 = from.field_7478;
            to.field_7477 = from.field_7477;
            player.spectator = source.method_7325();
        }
    }

    // getEntities
    public Iterable<class_1297> method_18112() { return method_27909(); }

    // doRandomBlockDisplayTicks: blocks at random spots within 16 and within 32 blocks of the player show their looks
    public void method_2941(int x, int y, int z) {
        for (int i = 0; i < 667; i++) {
            method_2943(x, y, z, 16);
            method_2943(x, y, z, 32);
        }
    }

    // randomBlockDisplayTick
    private void method_2943(int x, int y, int z, int radius) {
        class_2338 pos = new class_2338(x + field_9229.method_43048(radius) - field_9229.method_43048(radius),
                y + field_9229.method_43048(radius) - field_9229.method_43048(radius), z + field_9229.method_43048(radius) - field_9229.method_43048(radius));
        class_2680 state = method_8320(pos);
        // Only the block's display tick runs here; the game's also ticks fluids and adds biome
        // particles.
        state.method_26204().method_9496(state, this, pos, field_9229);
    }

    @Override
    protected void addClientParticle(class_2394 effect, boolean force, double x, double y, double z, double vx, double vy, double vz) {
        // force is ignored here; in the game it lets a particle show past the usual distance
        // limit.
        client.field_1713.method_3056(effect, x, y, z, vx, vy, vz);
    }

    // playSound: a sound only this client hears
    @Override
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        // Only logged here; the game's client plays the sound.
        GameLog.event(String.format(Locale.ROOT, "sound %s at %.2f %.2f %.2f", sound.method_14833(), x, y, z));
    }
}
