// Stand-in for the game's RegistryKey (Yarn: net.minecraft.registry.RegistryKey); members this mod uses.
package net.minecraft;

public class class_5321<T> {
}
