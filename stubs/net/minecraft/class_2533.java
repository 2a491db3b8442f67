// Stand-in for the game's TrapdoorBlock (Yarn: net.minecraft.block.TrapdoorBlock); members this mod uses.
package net.minecraft;

/**
 * Unlike the game's trapdoor, this stub adds no state properties.
 */
public class class_2533 extends class_2248 {
    public class_2533(class_4970.class_2251 settings) {
        super(settings);
    }
}
