// Stand-in for Create's mod class: registers the Create blocks this host has and fills the tags it checks.
package com.simibubi.create;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(Create.ID)
public class Create {
    public static final String ID = "create";

    public Create(IEventBus modEventBus) {
        AllBlocks.BLOCKS.register(modEventBus);
        ((MappedRegistry<Block>) BuiltInRegistries.BLOCK).bindTag(AllTags.AllBlockTags.PASSIVE_BOILER_HEATERS.tag, Blocks.MAGMA_BLOCK);
    }
}
