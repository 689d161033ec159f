/*
 * Defines a full-cube block with a horizontal FACING and a LIT flag that owns a
 * CokingOvenBlockEntity; LIT starts false and is read here but not set in this class. On the
 * server, a click opens the block entity's screen, and the block entity ticks through its own tick
 * method. The client gets no ticker, and while LIT is true its random display tick adds particles
 * at the front face and sometimes a sound. When the block is replaced by a different block, the
 * block entity's contents are dropped first.
 */
package net.priderio.createdefensive.block.custom;

import javax.annotation.Nullable;

import net.priderio.createdefensive.block.entity.CokingOvenBlockEntity;
import net.priderio.createdefensive.block.entity.DefensiveBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class CokingOvenBlock extends BaseEntityBlock {
    //Horizontal facing of the oven
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    //Whether the oven is lit
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    //Collision and shape shenanigans
    public static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    public CokingOvenBlock(BlockBehaviour.Properties properties) {
        super(properties);
        //Set the default as unlit and facing north until rotated.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(LIT, false));

    }

    //World Placement, Rotation, and Mirroring
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Starts from the default state, so LIT stays false, and sets FACING to the opposite of
        // the direction taken from the placement context.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }
    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation){
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }
    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror){
        // Mirroring turns the whole state by the rotation the mirror gives for the current FACING,
        // so, like rotation, it changes only FACING and keeps LIT.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    // Illuminates the entire block when lit.
    public int getLightValue(BlockState state) {
        if (state.m_61143_(LIT))
            return 14;

        return 0;
    }
    //End of lighting props

    //Other Props and Shape
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Both properties must be registered here, since the constructor's default state and every
        // later FACING or LIT set would fail for a property this builder lacks.
        pBuilder.m_61104_(FACING, LIT);
    }
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Every state returns the same full cube, so facing and LIT never change the outline.
        return SHAPE;
    }
    @Override
    public RenderShape m_7514_(BlockState state) {
        //Prevent block from spawning invisible.
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Drops run only when the new state's block differs from the old one, so a change that
        // keeps this block, such as toggling LIT, keeps the contents.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);

            if (blockEntity instanceof CokingOvenBlockEntity) {
                ((CokingOvenBlockEntity) blockEntity).drops();
            }
        }

        // Called after the drops so the block entity is still there to be looked up.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer,
                                 InteractionHand pHand, BlockHitResult pBlockHitResult) {
        if(!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(entity instanceof CokingOvenBlockEntity) {
                // The cast to ServerPlayer relies on this branch running only on the server; the
                // block entity acts as the menu provider, and the position is passed so the client
                // side can find it.
                NetworkHooks.openScreen(((ServerPlayer)pPlayer), (CokingOvenBlockEntity)entity, pPos);
            } else {
                // Reached when a server-side click finds no CokingOvenBlockEntity at the position;
                // the interaction then ends in an IllegalStateException instead of a result.
                throw new IllegalStateException("WHO IN THE FLIPPEN WORLD TOOK OUR FRIGIN CONTAINER PROVIDER, LIKE WHO DOES THAT!!>=<> (also quillo was here)");
            }
        }

        return InteractionResult.m_19078_(pLevel.m_5776_());
    }
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new CokingOvenBlockEntity(blockPos, blockState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // With no ticker on the client, the block entity's tick runs only on the server.
        if(pLevel.m_5776_()) {
            return null;
        }

        // The helper yields a ticker only when the requested type is COKING_OVEN_BE, and the
        // lambda passes each tick to the block entity's own tick method.
        return m_152132_(pBlockEntityType, DefensiveBlockEntities.COKING_OVEN_BE.get(),
                (pLevel1, pPos, pState1, pBlockEntity) -> pBlockEntity.tick(pLevel1, pPos, pState1, pBlockEntity));
    }
    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        if (pState.m_61143_(LIT)) {
            double d0 = (double)pPos.m_123341_() + 0.5D;
            double d1 = (double)pPos.m_123342_();
            double d2 = (double)pPos.m_123343_() + 0.5D;
            // About one display tick in ten plays the sound at the bottom centre of the block.
            if (pRandom.m_188500_() < 0.1D) {
                pLevel.m_7785_(d0, d1, d2, SoundEvents.f_11907_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            }

            Direction direction = pState.m_61143_(FACING);
            Direction.Axis direction$axis = direction.m_122434_();
            // 0.52 is just over half a block, so particles sit 0.02 outside the face named by
            // FACING.
            double d3 = 0.52D;
            // d4 lies in [-0.3, 0.3) and spreads particles sideways along that face, while d6
            // below lies in [0, 0.375) above the bottom.
            double d4 = pRandom.m_188500_() * 0.6D - 0.3D;
            // On the x axis
            double d5 = direction$axis == Direction.Axis.X ? (double)direction.m_122429_() * d3 : d4;
            double d6 = pRandom.m_188500_() * 6.0D / 16.0D;
            // Example: a facing on the Z axis with z step -1 gives d7 = -0.52 and d5 = d4, so z =
            // pos.z + 0.5 - 0.52 = pos.z - 0.02, just outside that face.
            double d7 = direction$axis == Direction.Axis.Z ? (double)direction.m_122431_() * d3 : d4;
            pLevel.m_7106_(ParticleTypes.f_123762_, d0 + d5, d1 + d6, d2 + d7, 0.0D, 0.0D, 0.0D);
            pLevel.m_7106_(ParticleTypes.f_123744_, d0 + d5, d1 + d6, d2 + d7, 0.0D, 0.0D, 0.0D);
        }
    }
}
