// Stand-in for the game's ModifiableWorld (Yarn: net.minecraft.world.ModifiableWorld); members this mod uses.
package net.minecraft;

public interface class_1945 {
    // spawnEntity
    boolean method_8649(class_1297 entity);
    // setBlockState
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
    // removeBlock
    boolean method_8650(class_2338 pos, boolean move);
    // breakBlock
    default boolean method_22352(class_2338 pos, boolean drop) { return method_8651(pos, drop, null); }
    // breakBlock
    boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity);
}
