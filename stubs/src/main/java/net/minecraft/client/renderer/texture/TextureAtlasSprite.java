// Stand-in for Minecraft's TextureAtlasSprite: names one sprite of an atlas (no pixels in this host).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) {
}
