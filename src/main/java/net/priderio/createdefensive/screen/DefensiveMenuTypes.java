package net.priderio.createdefensive.screen;

import net.priderio.createdefensive.CreateDefensive;
import net.priderio.createdefensive.block.entity.machine.OxygenFurnaceBlockEntity;
import net.priderio.createdefensive.screen.menu.OxygenFurnaceMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DefensiveMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, CreateDefensive.MOD_ID);

    /**
     * The client builds its menu from the furnace at the position the server wrote; the progress values
     * then arrive through the menu's data slots.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<OxygenFurnaceMenu>> OXYGEN_FURNACE_MENU = MENUS.register("oxygen_furnace_menu",
            () -> IMenuTypeExtension.create((containerId, inventory, data) -> new OxygenFurnaceMenu(containerId, inventory,
                    (OxygenFurnaceBlockEntity) inventory.player.level().getBlockEntity(data.readBlockPos()), new SimpleContainerData(2))));
}
