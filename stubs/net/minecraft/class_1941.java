// Stand-in for the game's CollisionView (Yarn: net.minecraft.world.CollisionView); members this mod uses.
package net.minecraft;

public interface class_1941 extends class_1922 {
    // canPlace: the state's collision shape at pos is free of entities
    boolean method_8628(class_2680 state, class_2338 pos, class_3726 context);
    // getBlockCollisions: block collision shapes, in world coordinates, that reach into the box
    Iterable<class_265> method_20812(class_1297 entity, class_238 box);
}
