package net.melnorel.watcher;

import net.minecraft.class_1297;
import net.minecraft.class_1420;
import net.minecraft.class_1510;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1690;
import net.minecraft.class_1695;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_5698;
import net.minecraft.class_5702;
import net.minecraft.class_5712;
import net.minecraft.class_5714;
import net.minecraft.class_5716;
import net.minecraft.class_5745;
import net.melnorel.help.Utils;

import org.jetbrains.annotations.Nullable;

/**
 * The watcher's vibration listener, filtering vibrations as the worm's does. An accepted vibration
 * travels to the watcher as a particle, one tick per block; when it arrives the watcher looks at
 * its origin and remembers it, and an alerting vibration from a spot it cannot see sends the
 * sludge there.
 */
public class WatcherListener implements class_5714 {
    /**
     * Only one vibration is held at a time. While origin is set, acceptEvent refuses new ones
     * until tick takes it.
     */
    private final int range;
    private final class_5716 source;
    private final SculkWatcherEntity watcher;

    private int delay = 0;
    private class_2338 origin = null;
    private boolean alert = false;
    private boolean player = false;

    public WatcherListener(SculkWatcherEntity entity, class_5716 source, int range) {
        this.watcher = entity;
        this.source = source;
        this.range = range;
    }

    @Override
    public class_5716 method_32946() {
        return this.source;
    }

    @Override
    public int method_32948() {
        return this.range;
    }

    public void tick() {
        // Counts down the travel time; the vibration is handled on the first tick after delay
        // reaches zero.
        if (this.delay > 0) {
            this.delay--;
            return;
        }
        if (this.origin == null) return;
        class_2338 pos = this.origin;
        // Cleared before the checks, so a vibration that is lost still frees the listener for new
        // ones.
        this.origin = null;
        // A vibration that arrives after the watcher stopped observing is lost.
        if (!this.watcher.isObserving()) return;
        // Tested before blip, so the result reflects the watcher before it turns to look.
        boolean unseen = !Utils.canSeeGenerous(this.watcher, pos);
        this.watcher.blip(pos);
        // Only one investigation runs at a time: the sludge is sent while its cooldown is at zero.
        // A player's vibration gets the short cooldown.
        if (unseen && this.alert && this.watcher.getSludge() != null && this.watcher.getSludge().getInvestigationCooldown() == 0) {
            this.watcher.blipOhYouAreInForItNowSucker(pos, this.player);
        }
    }

    //called whenever vibration is felt
    public boolean method_32947(class_3218 world, class_5712 event, class_5712.class_7397 emitter, class_243 vec) {
        // May be null for a vibration with no source entity; every use below checks for that.
        class_1297 entity = emitter.comp_713();
        class_2338 pos = new class_2338(vec);
        // These flags are worked out before the filter but stored only when it passes.
        boolean explosion = event == class_5712.field_28178;
        boolean player = entity != null && (entity instanceof class_1657 || Utils.isPet(entity));
        boolean nonPlayerButCare = entity != null && (entity instanceof class_1695 || entity instanceof class_1690);

        if (!acceptEvent(world, event, entity, pos)) return false;//filters vibrations

        // As for the worm, a projectile counts as its shooter once the filters have passed.
        if (entity instanceof class_1676 && ((class_1676) entity).method_24921() instanceof class_1657) {
            player = true;
        }

        this.origin = pos;
        this.alert = explosion || player || nonPlayerButCare;
        this.player = player;
        // The floor of the distance. For example, 7.9 blocks gives 7 ticks, and under 1 block the
        // vibration arrives on the next tick.
        this.delay = class_3532.method_15357(Utils.distanceXYZ(pos, this.watcher.method_24515()));
        // The particle is given the same delay, so it reaches the watcher as tick handles the
        // vibration.
        world.method_14199(new class_5745(this.source, this.delay), pos.method_10263(), pos.method_10264() + 0.5F, pos.method_10260(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
        return true;
    }

    //filter out vibrations
    private boolean acceptEvent(class_1937 world, class_5712 event, @Nullable class_1297 entity, class_2338 pos) {
        // Nothing is heard while the watcher is not observing, still reacting to its last blip, or
        // while a vibration is on its way.
        if (!this.watcher.isObserving() || this.watcher.blipped() || this.origin != null) return false;
        // Events outside this tag are never heard.
        if (!event.method_40156(class_5698.field_28090)) {
            return false;
        } else if(event == class_5712.field_28161) return false;
        else if (event == class_5712.field_28165 && entity == null && world.method_8320(pos).method_26215()) return false;
        else if (this.isOccluded(world, pos, this.watcher.method_24515())) return false;
        else {
            // An event with no entity skips these checks and is accepted.
            if (entity != null) {
                if (event.method_40156(class_5698.field_28091) && entity.method_21749()) return false;
                if (entity.method_33189()) return false;
                if (entity instanceof class_1542 || entity instanceof class_1510) return false;
                if (Utils.inInvalidMode(entity) || Utils.isInfected(entity)) return false;
                // Only 1 in 10 vibrations caused by this entity type gets through.
                if (entity instanceof class_1420 && world.field_9229.method_43048(10) != 0) return false;
            }
            return true;
        }
    }

    //check if any vibration-occluding blocks lie between the two positions
    private boolean isOccluded(class_1937 world, class_2338 pos, class_2338 with) {
        // Only blocks the predicate matches stop the ray; every other block lets it through.
        class_239 rayCast = world.method_32880(new class_5702(class_243.method_24953(pos), class_243.method_24953(with), (state) -> {
            return state.method_26164(class_3481.field_28088);
        }));
        // Hitting a matching block means the vibration is blocked.
        return rayCast.method_17783() == class_239.class_240.field_1332;
    }
}
