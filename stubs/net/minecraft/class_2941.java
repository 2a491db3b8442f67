// Stand-in for the game's TrackedDataHandler (Yarn: net.minecraft.entity.data.TrackedDataHandler); members this mod uses.
package net.minecraft;

import java.util.function.UnaryOperator;

/** Makes keys of one value type; copy stands for what a value turns into on its way to the client (a fresh object for positions). */
public interface class_2941<T> {
    // copy
    T method_12714(T value);

    // create
    default class_2940<T> method_12717(int id) { return new class_2940<>(id, this); }

    static <T> class_2941<T> of(UnaryOperator<T> copy) { return copy::apply; }
}
