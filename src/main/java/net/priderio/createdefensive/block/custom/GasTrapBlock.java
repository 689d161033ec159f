/*
 * Makes a trap block that, when triggered, hurts living entities in a column above it and gives
 * them a timed effect, with particles and a sound. It has two triggers: a neighbour change when
 * the level check on its position passes, and a living entity stepping on it on the server. Both
 * call shootGas, which acts only on a ServerLevel, so calls from the client do nothing.
 */
package net.priderio.createdefensive.block.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class GasTrapBlock extends Block {
    public GasTrapBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        // Each neighbour change that passes this check triggers the trap again, since nothing here
        // limits repeat triggers.
        if (pLevel.m_276867_(pPos)) {
            shootGas(pLevel, pPos);
        }
    }

    @Override
    public void m_141947_(Level pLevel, BlockPos pPos, BlockState pState, Entity pEntity) {
        // Only living entities set it off, and the client side is skipped.
        if (!pLevel.f_46443_ && pEntity instanceof LivingEntity) {
            shootGas(pLevel, pPos);
        }
        // The super call keeps the default step-on behaviour after the trap fires.
        super.m_141947_(pLevel, pPos, pState, pEntity);
    }

    private void shootGas(Level pLevel, BlockPos pPos) {
        // Targets are hit, and the sound plays, on the first pass only, so each trigger runs them
        // once. Particles, 50 per pass, land at one and two blocks above.
        for (int i = 1; i <= 2; i++) {
            BlockPos gasPos = pPos.m_6630_(i);
            // Off the server nothing in the loop runs: no hit, no particles and no sound.
            if (pLevel instanceof ServerLevel serverLevel) {
                // Define the gas area above the block
                AABB gasZone = new AABB(
                        pPos.m_123341_(), pPos.m_123342_() + 1, pPos.m_123343_(),
                        pPos.m_123341_() + 1, pPos.m_123342_() + 4, pPos.m_123343_() + 1
                );

                // Apply effect to entities inside
                List<LivingEntity> targets = i == 1 ? serverLevel.m_45976_(LivingEntity.class, gasZone) : List.of();
                // The box is one block wide and runs from one to four blocks above the trap, so
                // for a trap at y = 64 it spans y 65 to 68 and catches any living entity whose
                // bounds overlap it.
                for (LivingEntity entity : targets) {
                    entity.m_6469_(entity.m_269291_().m_268989_(), 0.1f);
                    // 200 ticks is the duration and amplifier 1 is the effect's second level, and
                    // the entity itself is passed as the source.
                    entity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 200, 1), entity); // 10s effect
                }

                // Spawn gas particles
                serverLevel.m_8767_(ParticleTypes.f_123759_, gasPos.m_123341_() + 0.5, gasPos.m_123342_() + 0.5,
                        gasPos.m_123343_() + 0.5, 50, 0.0, 1.0, 0.0, 0.1);

                // Play gas release sound
                if (i == 1) {
                    // A null player sends the sound to every nearby player, including any standing
                    // on the trap.
                    pLevel.m_5594_(null, pPos, SoundEvents.f_12517_,
                            SoundSource.BLOCKS, 1f, 1f);
                }
            }
        }
    }
}
