// Stand-in for the game's BlockEntityType (Yarn: net.minecraft.block.entity.BlockEntityType); members this mod uses.
package net.minecraft;

public class class_2591<T extends class_2586> {
    private final class_5559<? extends T> factory;
    private final java.util.Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, java.util.Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    // instantiate
    public T method_11032(class_2338 pos, class_2680 state) { return factory.create(pos, state); }
    // supports
    public boolean method_20526(class_2680 state) { return blocks.contains(state.method_26204()); }

    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
