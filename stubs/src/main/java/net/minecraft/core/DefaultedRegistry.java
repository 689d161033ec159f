// Stand-in for Minecraft's DefaultedRegistry: a registry with a default entry (here only the type).
package net.minecraft.core;

public interface DefaultedRegistry<T> extends Registry<T> {
}
