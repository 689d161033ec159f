// Stand-in for Minecraft's SoundEvent: a sound id and how far it carries.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        return new SoundEvent(location);
    }

    /** Louder than 1 carries further: 16 blocks per unit of volume. */
    public float getRange(float volume) {
        return volume > 1.0F ? 16.0F * volume : 16.0F;
    }
}
