package net.priderio.createdefensive.block.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * A block that fires a burst of air when powered or stepped on by a living entity, pushing
 * everything above it upward.
 */
public class AirTrapBlock extends Block {
    public AirTrapBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        // This runs on every neighbour update while a signal is present, not only when the signal
        // first turns on. Nothing here limits repeat firing.
        if (pLevel.m_276867_(pPos)) {
            shootAir(pLevel, pPos);
        }
    }

    @Override
    public void m_141947_(Level pLevel, BlockPos pPos, BlockState pState, Entity pEntity) {
        // Only fires on the server, and only for living entities. Items and other entities pass
        // over without setting it off.
        if (!pLevel.f_46443_ && pEntity instanceof LivingEntity) {
            shootAir(pLevel, pPos);
        }
        super.m_141947_(pLevel, pPos, pState, pEntity);
    }

    private void shootAir(Level pLevel, BlockPos pPos) {
        // The zone is the single column from one to four blocks above. Targets are hit on the first
        // pass only, so each trigger deals 0.1 damage and adds 0.65 to vertical speed once. The
        // particles move with i.
        for (int i = 1; i <= 2; i++) {
            BlockPos airPos = pPos.m_6630_(i);
            // On a client level nothing happens, so client-side neighbour updates have no effect.
            if (pLevel instanceof ServerLevel serverLevel) {
                // Define the area above the block
                AABB airZone = new AABB(
                        pPos.m_123341_(), pPos.m_123342_() + 1, pPos.m_123343_(),
                        pPos.m_123341_() + 1, pPos.m_123342_() + 4, pPos.m_123343_() + 1
                );

                // Get all entities in the area
                List<LivingEntity> targets = i == 1 ? serverLevel.m_45976_(LivingEntity.class, airZone) : List.of();
                for (LivingEntity entity : targets) {
                    entity.m_6469_(entity.m_269291_().m_268989_(), 0.1f); // Apply tiny damage
                    entity.m_20256_(entity.m_20184_().m_82520_(0, 0.65, 0)); // Launch upwards
                }

                // Spawn cloud particles at the air position
                // 100 particles, spread across the 2-block area
                serverLevel.m_8767_(ParticleTypes.f_123759_,
                        airPos.m_123341_() + 0.5,
                        airPos.m_123342_() + 0.5,
                        airPos.m_123343_() + 0.5,
                        100,  // Number of particles
                        0,   // X offset
                        2,   // Y offset
                        0,   // Z offset
                        0.25 // Speed
                );
                // Spawn a single burst particle at the air position
                serverLevel.m_8767_(ParticleTypes.f_123790_,
                        airPos.m_123341_() + 0.5,
                        airPos.m_123342_() + 0.5,
                        airPos.m_123343_() + 0.5,
                        1,  // Number of particles
                        0,   // X offset
                        0,   // Y offset
                        0,   // Z offset
                        1 // Speed
                );
                // Play sound, once per trigger
                if (i == 1) {
                    pLevel.m_5594_(null, pPos, SoundEvents.f_12517_, SoundSource.BLOCKS, 1f, 1f);
                }
            }
        }
    }
}
