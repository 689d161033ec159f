// Stand-in for Minecraft's Style: the colour and bold flag a component is drawn with.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import javax.annotation.Nullable;

public record Style(@Nullable TextColor color, boolean bold) {
    public static final Style EMPTY = new Style(null, false);

    public Style applyFormat(ChatFormatting format) {
        return format == ChatFormatting.BOLD ? new Style(color, true)
                : format == ChatFormatting.RESET ? EMPTY : new Style(TextColor.fromLegacyFormat(format), bold);
    }
}
