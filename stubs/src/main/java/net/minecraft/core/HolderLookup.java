// Stand-in for Minecraft's HolderLookup: the registries a save or load may look ids up in.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
