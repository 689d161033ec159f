// Stand-in for NeoForge's RegisterCapabilitiesEvent: where mods attach capability providers to blocks.
package net.neoforged.neoforge.capabilities;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    @SuppressWarnings("unchecked")
    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> blockEntityType,
                                                                   ICapabilityProvider<? super BE, C, T> provider) {
        for (Block block : blockEntityType.getValidBlocks()) {
            capability.register(block, (level, pos, state, be, context) ->
                    be != null && be.getType() == blockEntityType ? provider.getCapability((BE) be, context) : null);
        }
    }
}
