/*
 * Holds the deferred register for block entity types and one type, bound to the oxygen furnace
 * block, which the furnace block and the capability registration both use.
 */
package net.priderio.createdefensive.block;

import net.priderio.createdefensive.CreateDefensive;
import net.priderio.createdefensive.block.entity.machine.OxygenFurnaceBlockEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DefensiveBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, CreateDefensive.MOD_ID);

    /**
     * The supplier runs only when the registry fills, after blocks exist, so OXYGEN_FURNACE.get()
     * resolves; build(null) passes no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<OxygenFurnaceBlockEntity>> OXYGEN_FURNACE_BE = BLOCK_ENTITIES.register("oxygen_furnace_be",
            () -> BlockEntityType.Builder.of(OxygenFurnaceBlockEntity::new, DefensiveBlocks.OXYGEN_FURNACE.get()).build(null));
}
