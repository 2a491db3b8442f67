// Stand-in for the game's RailBlock (Yarn: net.minecraft.block.RailBlock); members this mod uses.
package net.minecraft;

public class class_2443 extends class_2248 {
    public class_2443(class_4970.class_2251 settings) {
        super(settings);
    }
}
