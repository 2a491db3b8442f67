// Stand-in for the game's BlockEntityTicker (Yarn: net.minecraft.block.entity.BlockEntityTicker); members this mod uses.
package net.minecraft;

@FunctionalInterface
public interface class_5558<T extends class_2586> {
    // tick
    void tick(class_1937 world, class_2338 pos, class_2680 state, T blockEntity);
}
