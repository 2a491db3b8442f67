// Stand-in for the game's Block (Yarn: net.minecraft.block.Block); members this mod uses.
package net.minecraft;

import java.util.List;

public class class_2248 extends class_4970 implements class_1935 {
    // stateManager
    protected final class_2689<class_2248, class_2680> field_10647;
    // defaultState
    private class_2680 field_10646;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.method_11668(class_2680::new);
        method_9590(field_10647.method_11664());
    }

    // asItem
    @Override
    public class_1792 method_8389() { return class_1792.method_7867(this); }
    // randomDisplayTick: client-side looks, nothing by default
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) { }
    // appendProperties
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { }
    // getTranslationKey
    public String method_9539() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "block." + id.method_12836() + "." + id.method_12832();
    }
    // getName
    public class_5250 method_9518() { return new class_5250(method_9539()); }
    // canMobSpawnInside
    public boolean method_9538() { return !settings.material.method_15799() && !settings.material.method_15797(); }
    // createCuboidShape: in sixteenths of a block
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_259.method_1081(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }
    // getDefaultState
    public class_2680 method_9564() { return field_10646; }
    // getStateManager
    public class_2689<class_2248, class_2680> method_9595() { return field_10647; }
    // onPlaced
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) { }
    // onBreak: a player starts to break the block; heard as a block-destroy vibration
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // The game also spawns break particles; here only the event is emitted.
        world.method_43276(class_5712.field_28165, pos, new class_5712.class_7397(player, state));
    }
    // afterBreak: a player has broken the block with the tool
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        // The game also adds the mined stat and exhaustion first; this stub only drops.
        method_9511(state, world, pos, blockEntity, player, tool);
    }
    // cannotConnect: blocks others do not attach to (leaves here)
    public static boolean method_9581(class_2680 state) { return state.method_26207() == class_3614.field_15923; }
    // setDefaultState
    protected void method_9590(class_2680 state) { field_10646 = state; }
    // getPlacementState
    public class_2680 method_9605(class_1750 context) { return method_9564(); }

    /** Whether the tool harvests the block: any tool does unless the block requires a suitable one. */
    static boolean canHarvest(class_2680 state, class_1799 tool) {
        return !state.method_29291() || tool.method_7909().method_7856(state);
    }

    // getDroppedStacks: what the block's loot table gives; the game's own blocks' tables give their item when the tool
    // harvests them, a mod's block without a table (this mod ships none) gives nothing
    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        // Unlike the game's loot tables, a harvested game block always drops itself here: stone
        // gives no cobblestone, grass block no dirt.
        class_1792 item = state.method_26204().method_8389();
        boolean table = class_7923.field_41175.method_10221(state.method_26204()).method_12836().equals("minecraft");
        return item == class_1802.field_8162 || !table || !canHarvest(state, tool) ? List.of() : List.of(new class_1799(item));
    }

    // dropStacks
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        if (world instanceof class_3218 server && server.method_8450().method_8355(class_1928.field_19392)) {
            for (class_1799 stack : method_9609(state, server, pos, blockEntity, entity, tool)) method_9577(world, pos, stack);
            state.method_26180(server, pos, tool, true);
        }
    }

    // dropStack: an item entity popping out of the block
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        class_1542 item = new class_1542(class_1299.field_6052, world);
        item.method_6979(stack);
        item.method_5808(pos.method_10263() + 0.25 + world.field_9229.method_43058() * 0.5, pos.method_10264() + 0.25 + world.field_9229.method_43058() * 0.5,
                pos.method_10260() + 0.25 + world.field_9229.method_43058() * 0.5, 0, 0);
        item.method_18800(world.field_9229.method_43058() * 0.2 - 0.1, 0.2, world.field_9229.method_43058() * 0.2 - 0.1);
        world.method_8649(item);
    }

    @Override
    public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
