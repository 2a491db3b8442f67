/*
 * Keeps the given class_5714 registered with the dispatcher of the chunk section its entity is in.
 * Each call adds the listener to the current section's dispatcher if it is absent and method_31481
 * is false. It removes the listener from the previous section's dispatcher when that differs from
 * the current one. Once method_31481 is true, it strips the listener from every class_5711
 * dispatcher in the current chunk.
 */
package net.melnorel.worm.sculk;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2818;
import net.minecraft.class_4076;
import net.minecraft.class_5711;
import net.minecraft.class_5713;
import net.minecraft.class_5714;
import net.melnorel.mixin.SimpleGameEventDispatcherAccessor;
import net.melnorel.mixin.WorldChunkAccessor;

public class EntityListenerUpdate {

    //update listeners in chunks
    public static void updateListenersForChunk(class_1937 world, class_1297 ent, class_2818 previousChunk, class_5714 listener) {
        class_2818 worldChunk = world.method_8500(ent.method_24515());
        int sectionY = class_4076.method_32204(ent.method_23318());
        // The previous section index comes from field_6036 while the previous chunk comes from the
        // caller, so both must describe the same earlier position.
        int prevSectionY = class_4076.method_32204(ent.field_6036);

        Int2ObjectMap<class_5713> gameEventDispatchers = ((WorldChunkAccessor)worldChunk).getGameEventDispatchers();
        class_5713 dispatch = worldChunk.method_32914(sectionY);
        class_5713 prevDispatch = previousChunk.method_32914(prevSectionY);

        if (!((SimpleGameEventDispatcherAccessor)dispatch).getListeners().contains(listener) && !ent.method_31481()) {
            dispatch.method_32944(listener);
        }
        // The old section is cleared whenever it is not the current one, whether the chunk or only
        // the section changed.
        if (prevDispatch != dispatch && ((SimpleGameEventDispatcherAccessor)prevDispatch).getListeners().contains(listener)) {
            prevDispatch.method_32945(listener);
        }
        if (ent.method_31481()) {
            ObjectIterator iterator = gameEventDispatchers.values().iterator();

            while(iterator.hasNext()) {
                class_5713 dispatcher = (class_5713) iterator.next();

                if (dispatcher instanceof class_5711) {
                    if (((SimpleGameEventDispatcherAccessor)dispatcher).getListeners().contains(listener)) {
                        dispatcher.method_32945(listener);
                    }
                }
            }

        }
    }




}
