/*
 * Scatters a small patch of blocks around a position and keeps a list of WatcherPillar growths
 * that advance on every createMicroBiome call. Each call first ticks all pillars, then with a
 * 1-in-rarity chance scans the area near to. The scan converts some exposed tagged blocks and may
 * either plant one block or start a pillar on top of an existing field_37568 block.
 */
package net.melnorel.watcher.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3481;
import net.melnorel.SculkWorm;
import net.melnorel.block.SculkTrapBlock;
import net.melnorel.help.Utils;

public class WatchersDomain {
    private final class_1937 world;
    /**
     * Finished pillars stay in the list; their createPillar returns at once.
     */
    private List<WatcherPillar> pillars = new ArrayList<>();

    public WatchersDomain(class_1937 world) {
        this.world = world;
    }

    public void makePillars() {
        for(WatcherPillar pillar : this.pillars)
            pillar.createPillar(this.world.method_8510());
    }

    public void createMicroBiome(class_2338 to, class_2338 from, int rarity) {
        this.makePillars();

        // Pillars still advance even when this roll skips the patch.
        if(this.world.method_8409().method_43048(rarity) != 0)
            return;

        for(class_2338 pos : class_2338.method_25996(to, 15, 10, 15)) {
            // One in four positions is skipped at random, as is anything within 5 of either
            // endpoint.
            if(this.world.method_8409().method_43048(4) == 0 || Utils.distanceXYZ(to, pos) < 5 || Utils.distanceXYZ(from, pos) < 5)
                continue;

            if(world.method_8320(pos).method_26204() != class_2246.field_37568) {
                if(!Utils.canPassThrough(this.world.method_8320(pos).method_26204()) && Utils.isExposed(this.world, pos) && this.world.method_8320(pos).method_26164(class_3481.field_37399)) {
                    if(this.world.field_9229.method_43048(3) == 0) {
                        this.world.method_8501(pos, this.world.field_9229.method_43048(9) == 0 ? SculkWorm.SCULK_TRAP.method_9564().method_11657(SculkTrapBlock.DISARMED, false) : class_2246.field_37568.method_9564());

                        if(this.world.field_9229.method_43048(5) == 0)
                            break;
                    }
                }
            } else {
                // The first field_37568 block with empty, exposed space above ends the scan: a
                // one-in-four chance starts a pillar 8 to 12 steps tall, otherwise a single block
                // goes on top.
                if(this.world.method_8320(pos.method_10084()).method_26215() && Utils.isExposedConsiderably(this.world, pos.method_10084())) {
                    if(this.world.method_8409().method_43048(4) == 0)
                        this.pillars.add(new WatcherPillar(this.world, pos.method_10084(), 8 + this.world.method_8409().method_43048(5)));
                    else
                        this.world.method_8501(pos.method_10084(), class_2246.field_37568.method_9564());
                    break;
                }
            }
        }
    }
}
