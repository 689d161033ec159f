// Stand-in for Minecraft's FogRenderer: works out the fog colour of a frame, letting mods change it.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

public class FogRenderer {
    /** The plains sky-blue fog of a clear day; this host has no biomes, weather or time of day. */
    private static final float BASE_RED = 0.753F;
    private static final float BASE_GREEN = 0.847F;
    private static final float BASE_BLUE = 1.0F;
    public static float fogRed;
    public static float fogGreen;
    public static float fogBlue;

    public static void setupColor(Camera camera, float partialTick, ClientLevel level, int renderDistanceChunks, float darkenWorldAmount) {
        ViewportEvent.ComputeFogColor event = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFogColor(camera, partialTick, BASE_RED, BASE_GREEN, BASE_BLUE));
        fogRed = event.getRed();
        fogGreen = event.getGreen();
        fogBlue = event.getBlue();
    }
}
