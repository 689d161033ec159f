// Stand-in for Minecraft's StringRepresentable: marks the enums a block state property can range over.
package net.minecraft.util;

public interface StringRepresentable {
}
