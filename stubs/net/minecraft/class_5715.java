// Stand-in for the game's EntityGameEventHandler (Yarn: net.minecraft.world.event.listener.EntityGameEventHandler); members this mod uses.
package net.minecraft;

import java.util.Optional;

/** Keeps an entity's listener in the dispatcher of the chunk section it is in. */
public class class_5715<T extends class_5714> {
    private final T listener;
    private class_4076 sectionPos;

    public class_5715(T listener) {
        this.listener = listener;
    }

    // getListener
    public T method_43152() { return listener; }

    // onEntitySetPos: moves the listener when its position has entered another section
    public void method_32952(class_3218 world) {
        Optional<class_243> pos = listener.method_32946().method_32956(world);
        if (pos.isEmpty()) return;
        class_4076 now = class_4076.method_18682(new class_2338(pos.get()));
        if (now.equals(sectionPos)) return;
        if (sectionPos != null) dispatcher(world, sectionPos).method_32945(listener);
        sectionPos = now;
        dispatcher(world, now).method_32944(listener);
    }

    // onEntityRemoval
    public void method_32949(class_3218 world) {
        if (sectionPos != null) dispatcher(world, sectionPos).method_32945(listener);
        sectionPos = null;
    }

    private static class_5713 dispatcher(class_3218 world, class_4076 s) {
        return world.method_8500(new class_2338(s.method_10263() << 4, s.method_10264() << 4, s.method_10260() << 4)).method_32914(s.method_10264());
    }
}
