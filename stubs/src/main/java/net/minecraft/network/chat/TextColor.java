// Stand-in for Minecraft's TextColor: a text colour taken from a formatting code.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record TextColor(ChatFormatting format) {
    public static TextColor fromLegacyFormat(ChatFormatting format) {
        return new TextColor(format);
    }
}
