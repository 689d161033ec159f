/*
 * Makes the mine check for targets every game tick through a chain of self-rescheduled block
 * ticks. m_6807_ schedules the first tick one tick ahead. Each m_213897_ call asks
 * ProximityMineBlockEntity to check and explode, then schedules the next tick.
 */
package net.priderio.createdefensive.block.custom;

import net.priderio.createdefensive.block.entity.ProximityMineBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ProximityMineBlock extends Block implements EntityBlock {

    public ProximityMineBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ProximityMineBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        level.m_186460_(pos, this, 1);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockEntity be = level.m_7702_(pos);

        if (be instanceof ProximityMineBlockEntity proxmineBE) {
            proxmineBE.checkForPlayersAndExplode();
        }

        // The next tick is rescheduled even when the block entity is missing or of another type,
        // so polling continues.
        level.m_186460_(pos, this, 1);
    }
}
