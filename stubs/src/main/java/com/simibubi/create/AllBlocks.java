// Stand-in for Create's AllBlocks: the Create blocks this project's machines stand on.
package com.simibubi.create;

import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AllBlocks {
    static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, Create.ID);
    /**
     * Create registers this through Registrate as a BlockEntry, not a DeferredHolder.
     */
    public static final DeferredHolder<Block, BlazeBurnerBlock> BLAZE_BURNER = BLOCKS.register("blaze_burner",
            () -> new BlazeBurnerBlock(BlockBehaviour.Properties.of().strength(0.5F)));
}
