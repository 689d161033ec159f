// Stand-in for Create's BlockHelper: the block-state helpers this project uses.
package com.simibubi.create.foundation.utility;

import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class BlockHelper {
    /** False only for a heater that is out: an unlit campfire or a burner at NONE. */
    public static boolean isNotUnheated(BlockState state) {
        if (state.is(BlockTags.CAMPFIRES) && state.hasProperty(BlockStateProperties.LIT)) {
            return state.getValue(BlockStateProperties.LIT);
        }
        if (state.hasProperty(BlazeBurnerBlock.HEAT_LEVEL)) {
            return state.getValue(BlazeBurnerBlock.HEAT_LEVEL) != BlazeBurnerBlock.HeatLevel.NONE;
        }
        return true;
    }
}
