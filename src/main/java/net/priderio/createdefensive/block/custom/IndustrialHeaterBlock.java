/*
 * Defines a horizontally facing heater block whose working logic lives in
 * IndustrialHeaterBlockEntity. Placement sets the facing and always starts the block unlit.
 * Right-clicking on the server opens the block entity's screen, and the ticker hands each tick for
 * this block entity type to IndustrialHeaterBlockEntity.tick. The LIT state property drives
 * everything visible here: the light level, the m_6724_ answer, and the sound and flame particles
 * from m_214162_.
 */
package net.priderio.createdefensive.block.custom;

import javax.annotation.Nullable;

import net.priderio.createdefensive.block.entity.DefensiveBlockEntities;
import net.priderio.createdefensive.block.entity.IndustrialHeaterBlockEntity;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class IndustrialHeaterBlock extends Block implements EntityBlock {

    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    /**
     * The default state faces NORTH and is unlit. FACING is taken from CokingOvenBlock, so both
     * blocks share one property instance.
     */
    public IndustrialHeaterBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(CokingOvenBlock.FACING, Direction.NORTH)
                .m_61124_(LIT, false));
    }

    /**
     * Answers with the LIT value, since f_61443_ is the same property as LIT, so only lit heaters
     * return true.
     */
    @Override
    public boolean m_6724_(BlockState state) {
        return state.m_61143_(BlockStateProperties.f_61443_);
    }

    /**
     * Both properties must be registered here; setting an unregistered property with m_61124_ in
     * the constructor or at placement would throw.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(CokingOvenBlock.FACING, LIT);
    }

    /**
     * A lit heater gives light level 14 and an unlit one gives 0.
     */
    public int getLightValue(BlockState state) {
        return state.m_61143_(LIT) ? 14 : 0;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The facing is derived from the placement context's direction through m_122424_, and a
        // newly placed heater is always unlit.
        Direction facing = context.m_8125_().m_122424_();
        return this.m_49966_()
                .m_61124_(CokingOvenBlock.FACING, facing)
                .m_61124_(LIT, false);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new IndustrialHeaterBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The lookup and the screen only happen when level.f_46443_ is false, and the ServerPlayer
        // cast depends on that branch. A missing or different block entity opens nothing but
        // returns the same result.
        if (!level.f_46443_) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof IndustrialHeaterBlockEntity heater) {
                NetworkHooks.openScreen((ServerPlayer) player, heater, pos);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // These effects are purely visual and are skipped entirely for unlit states.
        if (!state.m_61143_(BlockStateProperties.f_61443_)) {
            return;
        }

        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_() + 0.4;
        double z = pos.m_123343_() + 0.5;

        // Roughly one call in ten plays the sound.
        if (random.m_188500_() < 0.1) {
            level.m_7785_(x, y, z, SoundEvents.f_11907_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
        }

        // Particles are pushed 0.52 along the facing axis from the block centre, just past the
        // face. For example, a facing whose m_122429_ is 1 gives x = pos.x + 1.02, and dz stays 0.
        double offset = 0.52;
        Direction facing = state.m_61143_(HorizontalDirectionalBlock.f_54117_);
        Direction.Axis axis = facing.m_122434_();
        double dx = axis == Direction.Axis.X ? facing.m_122429_() * offset : 0;
        double dz = axis == Direction.Axis.Z ? facing.m_122431_() * offset : 0;

        level.m_7106_(ParticleTypes.f_123744_, x + dx, y, z + dz, 0.0, 0.0, 0.0);
        level.m_7106_(ParticleTypes.f_123762_, x + dx, y, z + dz, 0.0, 0.0, 0.0);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // A ticker is returned only for the INDUSTRIAL_HEATER type and null otherwise. The
        // instanceof check guards the cast before the call is delegated to the static tick.
        return type == DefensiveBlockEntities.INDUSTRIAL_HEATER.get()
                ? (lvl, pos, blkState, be) -> {
            if (be instanceof IndustrialHeaterBlockEntity heater) {
                IndustrialHeaterBlockEntity.tick(lvl, pos, blkState, heater);
            }
        }
                : null;
    }
}
