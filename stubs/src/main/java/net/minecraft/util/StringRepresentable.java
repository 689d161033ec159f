// Stand-in for Minecraft's StringRepresentable: the name a state value is saved under.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
