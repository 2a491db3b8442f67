// Stand-in for the game's DefaultedRegistry (Yarn: net.minecraft.registry.DefaultedRegistry); members this mod uses.
package net.minecraft;

/** A registry whose get answers its default entry for an unknown id. */
public interface class_7922<T> extends class_2378<T> {
}
