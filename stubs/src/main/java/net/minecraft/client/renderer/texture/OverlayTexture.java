// Stand-in for Minecraft's OverlayTexture: the overlay coordinates of a vertex drawn without hurt or flash tint.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;
}
