/*
 * Declares the mod's items in a deferred register under the mod ID; each holder yields its item
 * only after the register has been attached to the mod bus and registration has run.
 */
package net.priderio.createdefensive.item;

import net.priderio.createdefensive.CreateDefensive;
import net.priderio.createdefensive.item.custom.tool.CompoundCrossbowItem;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DefensiveItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, CreateDefensive.MOD_ID);

    /**
     * A plain Item with default properties and no behaviour of its own; its registry name is the
     * string given here.
     */
    public static final DeferredHolder<Item, Item> RADIATION_CLADDING_SMITHING_TEMPLATE = ITEMS.register("radiation_cladding_smithing_template",
            () -> new Item(new Item.Properties()));
    /**
     * The 1.5 bonus is added to the base damage of each arrow it fires (2.0 becomes 3.5).
     */
    public static final DeferredHolder<Item, CompoundCrossbowItem> COMPOUND_CROSSBOW = ITEMS.register("compound_crossbow",
            () -> new CompoundCrossbowItem(new Item.Properties().durability(465), 1.5));
}
