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
 * Trap that fires a column of flame when powered or stepped on by a living entity.
 */
public class FireGrateBlock extends Block {
    public FireGrateBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        // Fires on every neighbour update while powered, not only when the signal first turns on.
        if (pLevel.m_276867_(pPos)) {
            shootFire(pLevel, pPos);
        }
    }

    @Override
    public void m_141947_(Level pLevel, BlockPos pPos, BlockState pState, Entity pEntity) {
        // Only fires on the server, and only for living entities.
        if (!pLevel.f_46443_ && pEntity instanceof LivingEntity) {
            shootFire(pLevel, pPos);
        }
        super.m_141947_(pLevel, pPos, pState, pEntity);
    }

    private void shootFire(Level pLevel, BlockPos pPos) {
        // The zone is one block wide and runs from one to four blocks above. Targets are hit on the
        // first pass only: 5.0 damage requested and 0.25 added to upward speed once per trigger.
        // Particles sit at one and two blocks above.
        for (int i = 1; i <= 2; i++) {
            BlockPos firePos = pPos.m_6630_(i);
            if (pLevel instanceof ServerLevel serverLevel) {
                // Define the area above the block
                AABB fireZone = new AABB(
                        pPos.m_123341_(), pPos.m_123342_() + 1, pPos.m_123343_(),
                        pPos.m_123341_() + 1, pPos.m_123342_() + 4, pPos.m_123343_() + 1
                );

                // Get all entities in the area
                List<LivingEntity> targets = i == 1 ? serverLevel.m_45976_(LivingEntity.class, fireZone) : List.of();
                for (LivingEntity entity : targets) {
                    entity.m_6469_(entity.m_269291_().m_269387_(), 5.0f); // Apply fire damage
                    entity.m_20254_(5); // Ignite for 5 seconds
                    entity.m_20256_(entity.m_20184_().m_82520_(0, 0.25, 0)); // Apply slight knockback
                }
            }
            // Spawn fire particles at the fire position
            // 100 particles, spread across the 2-block area
            if (pLevel instanceof ServerLevel serverLevel) {
                // Each height gets 100 + 10 + 10 + 10 = 130 particles, so 260 per trigger. The
                // last two calls are identical, giving 20 of that type per height.
                serverLevel.m_8767_(ParticleTypes.f_123744_,
                        firePos.m_123341_() + 0.5,
                        firePos.m_123342_() + 0.5,
                        firePos.m_123343_() + 0.5,
                        100,  // Number of particles
                        0,   // X offset
                        2,   // Y offset
                        0,   // Z offset
                        0.05 // Speed
                );
            }
            // 10 particles, spread across the 2-block area
            if (pLevel instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123777_,
                        firePos.m_123341_() + 0.5,
                        firePos.m_123342_() + 0.5,
                        firePos.m_123343_() + 0.5,
                        10,  // Number of particles
                        0,   // X offset
                        2,   // Y offset
                        0,   // Z offset
                        .01 // Speed
                );
            }
            // 10 particles, spread across the 2-block area
            if (pLevel instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123756_,
                        firePos.m_123341_() + 0.5,
                        firePos.m_123342_() + 0.5,
                        firePos.m_123343_() + 0.5,
                        10,  // Number of particles
                        0,   // X offset
                        2,   // Y offset
                        0,   // Z offset
                        .05 // Speed
                );
            }
            // 10 particles, spread across the 2-block area
            if (pLevel instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123756_,
                        firePos.m_123341_() + 0.5,
                        firePos.m_123342_() + 0.5,
                        firePos.m_123343_() + 0.5,
                        10,  // Number of particles
                        0,   // X offset
                        2,   // Y offset
                        0,   // Z offset
                        .05 // Speed
                );
            }
        }

        // Play sounds
        pLevel.m_5594_(null, pPos, SoundEvents.f_11874_, SoundSource.BLOCKS, 1f, 1f);
        // Together with the call above, three sounds play once per trigger, outside the loop.
        pLevel.m_5594_(null, pPos, SoundEvents.f_11930_, SoundSource.BLOCKS, 1f, 1f);
        pLevel.m_5594_(null, pPos, SoundEvents.f_11701_, SoundSource.BLOCKS, 1f, 1f);
    }
}
