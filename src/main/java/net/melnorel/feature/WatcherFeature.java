/*
 * Generates a structure: it scans positions above and below the feature origin for a spot where go
 * fails but succeeds for mutable.method_10084(). There it lays three stacked rings of
 * class_2246.field_37568 and places a sculk sludge block with CAN_SUMMON and LOCKED set.
 * createSculkRing builds one filled ring by mirroring a quarter grid into four quadrants. The int
 * overload of putBlock replaces only blocks that pass the tag check.
 */
package net.melnorel.feature;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_5425;
import net.minecraft.class_5589;
import net.minecraft.class_5821;
import net.melnorel.SculkWorm;
import net.melnorel.block.SculkSludgeBlock;
import net.melnorel.help.Utils;

public class WatcherFeature {

    public static boolean generate(class_5821<class_5589> context) {
        class_5425 world = context.method_33652();
        class_2338 pos = context.method_33655();
        class_2338.class_2339 mutable = pos.method_25503();
        // Each i from -60 to 9 is given to mutable.method_33098, and the first i that qualifies
        // ends the search, so at most one structure is built per call.
        for (int i = -60; i < 10; i++) {
            mutable.method_33098(i);
            if (!go(world, mutable)) {
                if (!go(world, mutable.method_10084())) continue;
                // Each of the three rings gets its own radius of 8 plus a fresh method_43048(5)
                // roll.
                createSculkRing(world, mutable.method_10263(), mutable.method_10264(), mutable.method_10260(), 8 + world.method_8409().method_43048(5), true, class_2246.field_37568);
                createSculkRing(world, mutable.method_10263(), mutable.method_10264() + 1, mutable.method_10260(), 8 + world.method_8409().method_43048(5), true, class_2246.field_37568);
                createSculkRing(world, mutable.method_10263(), mutable.method_10264() - 1, mutable.method_10260(), 8 + world.method_8409().method_43048(5), true, class_2246.field_37568);
                putBlock(world, mutable, SculkWorm.SCULK_SLUDGE.method_9564().method_11657(SculkSludgeBlock.CAN_SUMMON, true).method_11657(SculkSludgeBlock.LOCKED, true));
                return true;
            }
        }
        // false when none of the 70 positions qualified.
        return false;
    }

    public static void createSculkRing(class_5425 world, int sx, int sy, int sz, int rad, boolean trailOff, class_2248 blockValue) {
        // dx and dz are bytes, so rad must stay below 127 or the loop counters wrap and never
        // exceed rad.
        for (byte dx = 0; dx <= rad; dx++) {
            for (byte dz = 0; dz <= rad; dz++) {
                // Max plus half the min approximates distance, giving an octagon: with rad 8,
                // (6,4) gives 8 and is kept, while (8,2) gives 9 and is skipped.
                int dist = Math.max(dx, dz) + (Math.min(dx, dz) >> 1);
                if (dist > rad) continue;
                // Cells past half the radius (integer division, so 4 for rad 9) form the rim,
                // where each mirrored placement is skipped on a 1-in-4 roll when trailOff is set.
                boolean mid = dist > rad / 2 && trailOff;
                if (!(mid && world.method_8409().method_43048(4) == 0)) putBlock(world, sx + dx, sy, sz + dz, blockValue);
                if (!(mid && world.method_8409().method_43048(4) == 0)) putBlock(world, sx + dx, sy, sz - dz, blockValue);
                if (!(mid && world.method_8409().method_43048(4) == 0)) putBlock(world, sx - dx, sy, sz + dz, blockValue);
                if (!(mid && world.method_8409().method_43048(4) == 0)) putBlock(world, sx - dx, sy, sz - dz, blockValue);
            }
        }
    }

    private static void putBlock(class_5425 world, class_2338 pos, class_2680 block) {
        world.method_8652(pos, block, 2);
    }

    private static void putBlock(class_5425 world, int x, int y, int z, class_2248 block) {
        // Existing blocks that fail the method_26164 check with class_3481.field_37399 stay as
        // they are.
        if (world.method_8320(new class_2338(x, y, z)).method_26164(class_3481.field_37399)) {
            world.method_8652(new class_2338(x, y, z), block.method_9564(), 2);
        }
    }

    private static boolean go(class_5425 world, class_2338 pos) {
        // A position passes only when Utils.canPassThrough accepts its block and Utils.isHazard,
        // called with false, rejects it.
        return Utils.canPassThrough(world.method_8320(pos).method_26204()) && !Utils.isHazard(world.method_8320(pos).method_26204(), false);
    }

}
