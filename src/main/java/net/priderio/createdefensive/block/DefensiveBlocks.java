/*
 * Declares the mod's blocks through one helper that registers each block and a BlockItem under the
 * same name. Because of that, loading this class also adds entries to the item register, and this
 * has to happen before the item registry event fires.
 */
package net.priderio.createdefensive.block;

import java.util.function.Supplier;

import net.priderio.createdefensive.CreateDefensive;
import net.priderio.createdefensive.block.custom.machine.OxygenFurnaceBlock;
import net.priderio.createdefensive.item.DefensiveItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DefensiveBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, CreateDefensive.MOD_ID);

    /**
     * strength(3.5F) sets both hardness and blast resistance to 3.5.
     */
    public static final DeferredHolder<Block, OxygenFurnaceBlock> OXYGEN_FURNACE = registerBlock("oxygen_furnace",
            () -> new OxygenFurnaceBlock(BlockBehaviour.Properties.of().strength(3.5F)));
    /**
     * Only its item shows up in this version, as the steel blasting category's icon.
     */
    public static final DeferredHolder<Block, Block> STEEL_BLAST_FURNACE = registerBlock("steel_blast_furnace",
            () -> new Block(BlockBehaviour.Properties.of().strength(3.5F)));

    /**
     * Every block gets a block item, so new ItemStack(block) is never empty.
     */
    private static <T extends Block> DeferredHolder<Block, T> registerBlock(String name, Supplier<T> block) {
        // The block is registered first, and the item supplier calls holder.get() lazily, so the
        // BlockItem is built only after the block is in the registry.
        DeferredHolder<Block, T> holder = BLOCKS.register(name, block);
        DefensiveItems.ITEMS.register(name, () -> new BlockItem(holder.get(), new Item.Properties()));
        // Only the block holder is returned; the item holder is not kept, so the item is reached
        // through the item registry.
        return holder;
    }
}
