/*
 * Furnace block that carries a LIT state, owns an OxygenFurnaceBlockEntity and opens that entity's
 * menu. It creates the block entity and ticks it on the server. A bare-hand use opens the menu.
 * When the block is replaced by another block, it tells the block entity to drop its contents.
 */
package net.priderio.createdefensive.block.custom.machine;

import net.priderio.createdefensive.block.DefensiveBlockEntities;
import net.priderio.createdefensive.block.entity.machine.OxygenFurnaceBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class OxygenFurnaceBlock extends Block implements EntityBlock {
    /**
     * Set by the block entity while it is working.
     */
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public OxygenFurnaceBlock(Properties properties) {
        // super(properties) calls createBlockStateDefinition, so LIT already exists when the
        // default state sets it to false.
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new OxygenFurnaceBlockEntity(pos, state);
    }

    /**
     * The furnace only works on the server; clients see its results through block updates.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returning null means no ticker runs; the type check also guarantees that the cast below
        // only ever sees the furnace block entity.
        if (level.isClientSide || type != DefensiveBlockEntities.OXYGEN_FURNACE_BE.get()) {
            return null;
        }
        // The furnace is passed both as the block entity and as the last argument, matching the
        // parameters of tick.
        return (tickerLevel, pos, tickerState, blockEntity) ->
                ((OxygenFurnaceBlockEntity) blockEntity).tick(tickerLevel, pos, tickerState, (OxygenFurnaceBlockEntity) blockEntity);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Opening with the position writes pos into the menu's extra data, so the client-side menu
        // can find the same block entity.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof OxygenFurnaceBlockEntity furnace) {
            player.openMenu(furnace, pos);
        }
        // Gives SUCCESS on the client, which swings the arm, and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * Only a different block drops the contents; a LIT change keeps the block entity.
     */
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof OxygenFurnaceBlockEntity furnace) {
            // drops() runs before super.onRemove, which removes the block entity, so the contents
            // still exist to be dropped.
            furnace.drops();
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
