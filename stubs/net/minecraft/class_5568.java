// Stand-in for the game's EntityLike (Yarn: net.minecraft.world.entity.EntityLike); members this mod uses.
package net.minecraft;

public interface class_5568 {
    // getId
    int method_5628();
    // getBoundingBox
    class_238 method_5829();
    // getBlockPos
    class_2338 method_24515();
    // setRemoved
    void method_31745(class_1297.class_5529 reason);
    // isPlayer
    boolean method_31747();
}
