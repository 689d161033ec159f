/*
 * Builds the container menu used on both server and client for the oxygen furnace: furnace slots
 * wrap the block entity's item handler, player slots wrap the inventory, and the two ContainerData
 * values are synced as data slots. The block entity also decides when the menu stops being valid.
 */
package net.priderio.createdefensive.screen.menu;

import net.priderio.createdefensive.block.entity.machine.OxygenFurnaceBlockEntity;
import net.priderio.createdefensive.screen.DefensiveMenuTypes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Furnace slots 0 (input) and 1 (output), then the player's 27 inventory and 9 hotbar slots, and the
 * progress and max progress values.
 */
public class OxygenFurnaceMenu extends AbstractContainerMenu {
    private final OxygenFurnaceBlockEntity blockEntity;
    private final ContainerData data;

    public OxygenFurnaceMenu(int containerId, Inventory inventory, OxygenFurnaceBlockEntity blockEntity, ContainerData data) {
        super(DefensiveMenuTypes.OXYGEN_FURNACE_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        this.data = data;

        addSlot(new SlotItemHandler(blockEntity.itemHandler, 0, 56, 35));
        addSlot(new SlotItemHandler(blockEntity.itemHandler, 1, 116, 35));
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Inventory indices 9 to 35 are the three main rows; row 1, column 2 is index 2 +
                // 9 + 9 = 20, drawn at x 44, y 102. These become menu slots 2 to 28.
                addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            // Hotbar indices 0 to 8 become menu slots 29 to 37, giving 38 slots in all.
            addSlot(new Slot(inventory, column, 8 + column * 18, 142));
        }
        addDataSlots(data);
    }

    /**
     * Shift-clicking moves nothing.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // 64 is 8 squared, so the player must stay within 8 blocks of the block's centre, and the
        // block entity must still exist.
        return !blockEntity.isRemoved() && player.distanceToSqr(blockEntity.getBlockPos().getCenter().x,
                blockEntity.getBlockPos().getCenter().y, blockEntity.getBlockPos().getCenter().z) <= 64.0;
    }
}
