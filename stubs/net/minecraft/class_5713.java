// Stand-in for the game's GameEventDispatcher (Yarn: net.minecraft.world.event.listener.GameEventDispatcher); members this mod uses.
package net.minecraft;

public interface class_5713 {
    // EMPTY: a dispatcher that keeps no listeners
    class_5713 field_28181 = new class_5713() {
        public void method_32944(class_5714 listener) { }
        public void method_32945(class_5714 listener) { }
        public boolean method_32943(class_5712 event, class_243 pos, class_5712.class_7397 emitter, java.util.function.BiConsumer<class_5714, class_243> callback) { return false; }
    };

    // addListener
    void method_32944(class_5714 listener);
    // removeListener
    void method_32945(class_5714 listener);
    // dispatch: hands each listener whose range covers pos, with the listener's own position, to the callback
    boolean method_32943(class_5712 event, class_243 pos, class_5712.class_7397 emitter, java.util.function.BiConsumer<class_5714, class_243> callback);
}
