// Stand-in for the game's SimpleGameEventDispatcher (Yarn: net.minecraft.world.event.listener.SimpleGameEventDispatcher); members this mod uses.
package net.minecraft;

import java.util.List;
import java.util.Optional;

/** The listeners of one chunk section. */
public class class_5711 implements class_5713 {
    // listeners
    private final List<class_5714> field_28142 = new java.util.ArrayList<>();
    // world
    private final class_3218 field_28143;

    public class_5711(class_3218 world) {
        this.field_28143 = world;
    }

    @Override
    public void method_32944(class_5714 listener) { field_28142.add(listener); }

    @Override
    public void method_32945(class_5714 listener) { field_28142.remove(listener); }

    @Override
    public boolean method_32943(class_5712 event, class_243 pos, class_5712.class_7397 emitter, java.util.function.BiConsumer<class_5714, class_243> callback) {
        boolean any = false;
        for (class_5714 listener : List.copyOf(field_28142)) {
            Optional<class_243> at = listener.method_32946().method_32956(field_28143);
            double range = listener.method_32948();
            if (at.isPresent() && at.get().method_1025(pos) <= range * range) {
                callback.accept(listener, at.get());
                any = true;
            }
        }
        return any;
    }
}
