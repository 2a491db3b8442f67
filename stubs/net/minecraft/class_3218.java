// Stand-in for the game's ServerWorld (Yarn: net.minecraft.server.world.ServerWorld); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The world the game logic runs in: it ticks blocks, block entities and entities and hears game events. */
public class class_3218 extends class_1937 implements class_5281 {
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long tickOrder;

    private record ScheduledTick(class_2338 pos, class_2248 block, long time, long order) { }

    public class_3218() {
        super();
    }

    /** A tick for the block at pos, delay ticks from now; one already waiting for the same block and place stays alone. */
    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        class_2338 at = pos.method_10062();
        for (ScheduledTick t : scheduledTicks) if (t.pos.equals(at) && t.block == block) return;
        // Scheduled ticks carry no priority here; the game orders due ticks by time, then
        // priority, then scheduling order.
        scheduledTicks.add(new ScheduledTick(at, block, store.time + delay, tickOrder++));
    }

    // tick: time, scheduled ticks, random ticks, block-entity tickers, entities, then the particle report
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        store.time++;
        // Always advances here; the game's ServerWorld does so only while the doDaylightCycle rule
        // is on.
        store.timeOfDay++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.time <= store.time)
                .sorted(Comparator.comparingLong(ScheduledTick::time).thenComparingLong(ScheduledTick::order)).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick t : due) {
            class_2680 state = method_8320(t.pos);
            if (state.method_27852(t.block)) state.method_26192(this, t.pos, field_9229);
        }
        // Each block has randomTickSpeed chances in a 16x16x16 section's 4096 per tick.
        for (Map.Entry<class_2338, class_2680> e : List.copyOf(store.blocks.entrySet())) {
            if (e.getValue().method_26229() && field_9229.method_43048(4096) < class_1928.field_30963 && method_8320(e.getKey()) == e.getValue()) {
                e.getValue().method_26199(this, e.getKey(), field_9229);
            }
        }
        for (Map.Entry<class_2338, class_2586> e : List.copyOf(store.blockEntities.entrySet())) tickBlockEntity(e.getKey(), e.getValue());
        // The entity trackers send the clients what changed up to now, before the entities tick, as the game's chunk manager does.
        for (class_1937 client : store.clients) client.followServer();
        tickEntities();
        logParticles();
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(class_2338 pos, T be) {
        class_5558<T> ticker = (class_5558<T>) store.tickers.get(pos);
        if (ticker == null || be.method_11015() || store.blockEntities.get(pos) != be) return;
        class_2680 state = method_8320(pos);
        if (be.method_11017().method_20526(state)) ticker.tick(this, pos, state, be);
    }

    // setTimeOfDay
    public void method_29199(long timeOfDay) { store.timeOfDay = timeOfDay; }

    /**
     * spawnParticles: count particles spread by the deltas (or, for a count of 0, one moving by
     * delta * speed), counted for the tick's report and sent to the client copies. Answers how many
     * clients got them.
     */
    public int method_14199(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        countParticles(effect, Math.max(count, 1));
        // Every client gets them here; the game's ServerWorld sends only to players within 32
        // blocks.
        for (class_1937 client : store.clients) {
            if (count == 0) {
                client.addClientParticle(effect, false, x, y, z, dx * speed, dy * speed, dz * speed);
                continue;
            }
            for (int i = 0; i < count; i++) {
                client.addClientParticle(effect, false, x + field_9229.method_43059() * dx, y + field_9229.method_43059() * dy, z + field_9229.method_43059() * dz,
                        field_9229.method_43059() * speed, field_9229.method_43059() * speed, field_9229.method_43059() * speed);
            }
        }
        return store.clients.size();
    }

    /** The listeners of the sections within the event's range whose own range covers pos hear it, nearest first. */
    @Override
    public void method_32888(class_5712 event, class_243 pos, class_5712.class_7397 emitter) {
        int range = event.method_32941();
        class_2338 at = new class_2338(pos);
        List<Map.Entry<class_5714, class_243>> heard = new ArrayList<>();
        for (int sx = (at.method_10263() - range) >> 4; sx <= (at.method_10263() + range) >> 4; sx++)
            for (int sz = (at.method_10260() - range) >> 4; sz <= (at.method_10260() + range) >> 4; sz++) {
                class_2818 chunk = method_8500(new class_2338(sx << 4, 0, sz << 4));
                for (int sy = (at.method_10264() - range) >> 4; sy <= (at.method_10264() + range) >> 4; sy++)
                    chunk.method_32914(sy).method_32943(event, pos, emitter, (listener, listenerPos) -> heard.add(Map.entry(listener, listenerPos)));
            }
        heard.sort(Comparator.comparingDouble(e -> e.getValue().method_1025(pos)));
        for (Map.Entry<class_5714, class_243> e : heard) e.getKey().method_32947(this, event, emitter, pos);
    }
}
