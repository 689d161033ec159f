// Stand-in for Minecraft's Util: only the helpers this project's host calls.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

import javax.annotation.Nullable;

public final class Util {
    private Util() {}

    public static String makeDescriptionId(String type, @Nullable ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface" : type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
}
