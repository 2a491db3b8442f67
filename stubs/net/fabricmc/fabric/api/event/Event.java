// Stand-in for Fabric API's Event: keeps its listeners in order and hands them to the invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /**
     * Listeners are handed out as a list here; Fabric's Event calls them through its invoker()
     * instead.
     */
    public List<T> listeners() {
        return Collections.unmodifiableList(listeners);
    }
}
