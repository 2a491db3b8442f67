// Stand-in for the game's DirtPathBlock (Yarn: net.minecraft.block.DirtPathBlock); members this mod uses.
package net.minecraft;

public class class_2369 extends class_2248 {
    public class_2369(class_4970.class_2251 settings) {
        super(settings);
    }
}
