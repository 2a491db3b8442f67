// Stand-in for the game's ServerPlayerInteractionManager (Yarn: net.minecraft.server.network.ServerPlayerInteractionManager); members this mod uses.
package net.minecraft;

/** How the server's player breaks the blocks it has mined. */
public class class_3225 {
    // player
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
    }

    /**
     * tryBreakBlock: the player has mined the block out (mining gets there only while the block's
     * calcBlockBreakingDelta is above 0). The block hears onBreak and goes; unless the player is in
     * creative, afterBreak drops what a copy of the held tool harvests.
     */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = field_14008.method_37908();
        class_2680 state = world.method_8320(pos);
        // No canMine or operator-block check here, unlike the game's tryBreakBlock.
        if (state.method_26215() || field_14008.method_7325()) return false;
        class_2586 blockEntity = world.method_8321(pos);
        state.method_26204().method_9576(world, pos, state, field_14008);
        boolean removed = world.method_8650(pos, false);
        if (field_14008.method_7337()) return true;
        class_1799 tool = field_14008.method_6047().method_7972();
        if (removed && class_2248.canHarvest(state, tool)) state.method_26204().method_9556(world, field_14008, pos, state, blockEntity, tool);
        return true;
    }
}
