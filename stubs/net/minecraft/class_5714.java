// Stand-in for the game's GameEventListener (Yarn: net.minecraft.world.event.listener.GameEventListener); members this mod uses.
package net.minecraft;

public interface class_5714 {
    // getPositionSource
    class_5716 method_32946();
    // listen
    boolean method_32947(class_3218 world, class_5712 event, class_5712.class_7397 emitter, class_243 pos);
    // getRange
    int method_32948();
}
