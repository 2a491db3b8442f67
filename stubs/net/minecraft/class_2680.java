// Stand-in for the game's BlockState (Yarn: net.minecraft.block.BlockState); members this mod uses.
package net.minecraft;

public class class_2680 extends class_4970.class_4971 {
    public class_2680(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> entries) {
        super(block, entries);
    }
}
