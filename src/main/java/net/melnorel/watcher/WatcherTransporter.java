package net.melnorel.watcher;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.melnorel.SculkWorm;
import net.melnorel.block.SculkSludgeBlockEntity;
import net.melnorel.help.Utils;

/**
 * Moves a sludge. Once its own watcher has sunk, the sludge follows its transfer target by picking
 * a goal near it; a new sludge waits to raise its watcher first. A sludge with a goal raises one
 * new sludge there, carrying its state over, and dissolves its own ring until its centre turns to
 * sculk.
 */
public class WatcherTransporter {
    private final SculkSludgeBlockEntity sludge;
    private boolean hadWatcher = false;
    private boolean moved = false;

    public WatcherTransporter(SculkSludgeBlockEntity sludge) {
        this.sludge = sludge;
    }

    public void tick() {
        if (sludge.getWatcher() != null) {
            // Stays true once set, so a sludge whose watcher has sunk can still move.
            hadWatcher = true;
        }
        class_1309 target = sludge.getTransferTarget();
        // Nothing moves while the sludge is living, has no target, or has never had a watcher.
        if (target == null || sludge.isLiving() || !hadWatcher) return;
        if (Utils.inInvalidMode(target)) {
            // A target in an invalid mode is dropped, not just skipped, so it is not followed
            // again.
            sludge.setTransferTarget(null);
            return;
        }
        sludge.checkTransport(target.method_24515());
    }

    /**
     * A spot on solid ground with room for the slab and for a watcher to rise, within the sludge's
     * heights and clear of any other structure.
     */
    public boolean canTransport(class_2338 pos) {
        class_1937 world = sludge.method_10997();
        return sludge.isValidForTransport(pos)
                && Utils.canPassThrough(world.method_8320(pos).method_26204())
                && !Utils.canPassThrough(world.method_8320(pos.method_10074()).method_26204())
                && SculkWatcherEntity.canBreakBlockAtPos(world, pos)
                && SculkWatcherEntity.canBreakBlockAtPos(world, pos.method_10084())
                && SculkWatcherEntity.canBreakBlockAtPos(world, pos.method_10086(2))
                && SculkWatcherEntity.canBreakBlockAtPos(world, pos.method_10086(3))
                && !SculkSludgeBlockEntity.hasAnyStructure(world, pos);
    }

    public void transport(class_2338 from, class_2338 goal) {
        class_1937 world = sludge.method_10997();
        // moved stops a second call from raising another sludge, and the block check keeps an
        // existing sludge at the goal from being replaced.
        if (!moved && world.method_8320(goal).method_26204() != SculkWorm.SCULK_SLUDGE) {
            // Without a target the new sludge remembers this spot as the one to return to.
            SculkSludgeBlockEntity.makeStructure(world, goal, sludge.getTransferTarget(), from, sludge.getInvestigationCooldown(), sludge.getPursuitStart(), sludge.getHealth());
        }
        moved = true;
        // Runs on every call, including after the first move, so the ring keeps dissolving until
        // its centre turns to sculk.
        SculkSludgeBlockEntity.dissolveStructure(world, from, true);
    }
}
