// Stand-in for Minecraft's ChatFormatting: the colour codes a component can carry.
package net.minecraft;

public enum ChatFormatting {
    GRAY, RED, WHITE, BOLD, RESET
}
