// Part of the loader stand-in's typed-command game: where the stand-in game reports what happens while it ticks.
package net.fabricmc.loader.impl.game;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class GameLog {
    private static final List<Consumer<String>> LISTENERS = new ArrayList<>();
    public static boolean print = false;

    /** One line per event: entity spawned/removed, block changed, sound, damage, effect, explosion, particles. */
    public static void event(String line) {
        if (print) System.out.println(line);
        for (Consumer<String> listener : List.copyOf(LISTENERS)) listener.accept(line);
    }

    public static void listen(Consumer<String> listener) {
        LISTENERS.add(listener);
    }

    public static void unlisten(Consumer<String> listener) {
        LISTENERS.remove(listener);
    }
}
