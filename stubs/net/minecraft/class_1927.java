// Stand-in for the game's Explosion (Yarn: net.minecraft.world.explosion.Explosion); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.loader.impl.game.GameLog;

/**
 * A blast of the given power: it collects the blocks it breaks and hurts and pushes the entities near
 * it (collectBlocksAndDamageEntities), then breaks those blocks (affectWorld).
 */
public class class_1927 {
    private final class_5819 field_9191 = class_5819.method_43047();
    // world
    private final class_1937 field_9187;
    // x, y, z
    private final double field_9195, field_9192, field_9189;
    // entity
    private final class_1297 field_9185;
    // power
    private final float field_9190;
    private final boolean destroy;
    // damageSource
    private final class_1282 field_9193;
    // affectedBlocks
    private final List<class_2338> field_9188 = new ArrayList<>();

    public class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power, boolean destroy) {
        this.field_9187 = world;
        this.field_9185 = entity;
        this.field_9195 = x;
        this.field_9192 = y;
        this.field_9189 = z;
        this.field_9190 = power;
        this.destroy = destroy;
        this.field_9193 = new class_1282("explosion", entity);
    }

    /**
     * collectBlocksAndDamageEntities: a block breaks when the blast still has strength left at it, the
     * blast losing 0.225 per 0.3 block travelled and (resistance + 0.3) * 0.3 per step through a block.
     */
    public void method_8348() {
        class_243 center = new class_243(field_9195, field_9192, field_9189);
        field_9187.method_43275(field_9185, class_5712.field_28178, center);
        int r = (int) Math.ceil(field_9190 * 1.3);
        if (destroy) {
            // In the game, rays go from the centre toward a 16x16x16 grid on a cube's faces. This
            // stub instead tests every non-air block in a cube of radius ceil(power * 1.3), one
            // straight path each, with a fresh random strength per block.
            for (int dx = -r; dx <= r; dx++)
                for (int dy = -r; dy <= r; dy++)
                    for (int dz = -r; dz <= r; dz++) {
                        class_2338 pos = new class_2338(center).method_10069(dx, dy, dz);
                        if (!field_9187.method_8320(pos).method_26215() && strengthAt(center, class_243.method_24953(pos)) > 0) field_9188.add(pos);
                    }
        }
        double reach = field_9190 * 2.0;
        for (class_1297 e : field_9187.method_8333(field_9185, new class_238(field_9195 - reach, field_9192 - reach, field_9189 - reach, field_9195 + reach, field_9192 + reach, field_9189 + reach), e -> true)) {
            class_243 away = center.method_1035(e.method_19538());
            double closeness = 1.0 - away.method_1033() / reach;
            if (closeness <= 0) continue;
            double impact = closeness * exposure(center, e.method_5829());
            e.method_5643(field_9193, (float) (int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            e.method_18799(e.method_18798().method_1019(away.method_1029().method_1021(impact)));
        }
    }

    private double strengthAt(class_243 center, class_243 target) {
        double strength = field_9190 * (0.7F + field_9187.field_9229.method_43057() * 0.6F);
        class_243 step = center.method_1035(target).method_1029().method_1021(0.3);
        class_243 at = center;
        for (double travelled = 0; travelled < center.method_1022(target); travelled += 0.3, at = at.method_1019(step)) {
            class_2338 pos = new class_2338(at);
            class_2680 state = field_9187.method_8320(pos);
            if (!state.method_26215()) strength -= (state.method_26204().method_9520() + 0.3F) * 0.3F;
            strength -= 0.225F;
            if (strength <= 0) return 0;
        }
        class_2680 state = field_9187.method_8320(new class_2338(target));
        return strength - (state.method_26204().method_9520() + 0.3F) * 0.3F;
    }

    /** The share of points of the box that see the blast's centre past the blocks' collision shapes. */
    private double exposure(class_243 center, class_238 box) {
        int seen = 0, total = 0;
        // The game spaces its sample points by the box's size. This stub always takes a fixed
        // 3x3x3 grid of 27 points, whatever the box's size.
        for (double fx = 0; fx <= 1; fx += 0.5)
            for (double fy = 0; fy <= 1; fy += 0.5)
                for (double fz = 0; fz <= 1; fz += 0.5) {
                    class_243 point = new class_243(class_3532.method_16436(fx, box.field_1323, box.field_1320), class_3532.method_16436(fy, box.field_1322, box.field_1325), class_3532.method_16436(fz, box.field_1321, box.field_1324));
                    total++;
                    if (field_9187.method_17742(new class_3959(point, center, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, field_9185)).method_17783() == class_239.class_240.field_1333) seen++;
                }
        return (double) seen / total;
    }

    // affectWorld: the bang, then the collected blocks break; each block's drops survive one time in power
    public void method_8350(boolean particles) {
        if (!field_9187.field_9236) GameLog.event(String.format(Locale.ROOT, "explosion at %.2f %.2f %.2f power %.1f", field_9195, field_9192, field_9189, field_9190));
        field_9187.method_8465(null, field_9195, field_9192, field_9189, class_3417.field_15152, class_3419.field_15245, 4.0F, 0.7F + field_9191.method_43057() * 0.2F);
        if (particles) {
            class_2400 type = field_9190 >= 2.0F && destroy ? class_2398.field_11221 : class_2398.field_11236;
            if (field_9187 instanceof class_3218 server) server.method_14199(type, field_9195, field_9192, field_9189, 1, 0, 0, 0, 0);
            else field_9187.method_8406(type, field_9195, field_9192, field_9189, 1.0, 0, 0);
        }
        for (class_2338 pos : field_9188) {
            class_2680 state = field_9187.method_8320(pos);
            if (state.method_26215()) continue;
            // The game rolls each drop separately through the loot table's explosion decay. This
            // stub keeps or loses all of a block's drops together, kept when a random value times
            // power is below 1, so with chance 1/power.
            if (field_9191.method_43057() * field_9190 < 1.0F) class_2248.method_9511(state, field_9187, pos, field_9187.method_8321(pos), field_9185, class_1799.field_8037);
            field_9187.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        }
    }

    // getAffectedBlocks
    public List<class_2338> method_8346() { return field_9188; }
    // getEntity
    public class_1297 method_46406() { return field_9185; }
}
