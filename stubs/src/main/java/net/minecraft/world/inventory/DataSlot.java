// Stand-in for Minecraft's DataSlot: one int a menu tracks.
package net.minecraft.world.inventory;

public abstract class DataSlot {
    public static DataSlot forContainer(ContainerData data, int index) {
        return new DataSlot() {
            public int get() {
                return data.get(index);
            }
        };
    }

    public abstract int get();
}
