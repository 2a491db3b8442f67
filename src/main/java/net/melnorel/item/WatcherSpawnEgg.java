package net.melnorel.item;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.melnorel.SculkWorm;
import net.melnorel.block.SculkSludgeBlock;

/**
 * A watcher cannot live away from its sludge, so this egg does not spawn one: it turns the block
 * it is used on into sludge that can summon, and the sludge raises the watcher.
 */
public class WatcherSpawnEgg extends class_1792 {
    public WatcherSpawnEgg(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        // The block is changed and the egg used up only on the server.
        if (!world.field_9236) {
            // The sludge replaces the block itself, as the watcher feature places it.
            world.method_8501(context.method_8037(), SculkWorm.SCULK_SLUDGE.method_9564().method_11657(SculkSludgeBlock.CAN_SUMMON, true));
            class_1657 player = context.method_8036();
            // A use with no player still uses up an egg; only creative players keep theirs.
            if (player == null || !player.method_7337()) {
                context.method_8041().method_7934(1);
            }
        }
        return class_1269.method_29236(world.field_9236);
    }
}
