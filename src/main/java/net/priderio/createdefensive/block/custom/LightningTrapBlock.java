/*
 * Turns a block into a trap that strikes the column above it with damage, an upward push and three
 * status effects, plus particles and sounds. Two triggers feed shootLightning: m_6861_ on
 * neighbour updates when m_276867_(pos) holds, and m_141947_ when a living entity touches it while
 * level.f_46443_ is false. Every effect sits behind a ServerLevel check, so a call on any other
 * level does nothing.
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

public class LightningTrapBlock extends Block {

    public LightningTrapBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (world.m_276867_(pos)) {
            shootLightning(world, pos);
        }
    }

    @Override
    public void m_141947_(Level world, BlockPos pos, BlockState state, Entity entity) {
        if (!world.f_46443_ && entity instanceof LivingEntity) {
            shootLightning(world, pos);
        }
        // Calling super afterwards keeps the base block's own handling of the entity.
        super.m_141947_(world, pos, state, entity);
    }

    private void shootLightning(Level world, BlockPos pos) {
        // Entities inside the zone below are hit, and the sounds play, on the first pass only: 8
        // damage, +0.45 upward motion and the effects once per trigger. The particles move between
        // one and two blocks up.
        for (int i = 1; i <= 2; i++) {
            // With i = 1 and i = 2, the particle bursts centre one and then two blocks above the
            // trap.
            BlockPos lightningPos = pos.m_6630_(i);
            if (world instanceof ServerLevel serverWorld) {
                // The zone does not depend on i: it covers the trap's column from y+1 to y+4,
                // three blocks tall.
                AABB lightningZone = new AABB(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_(),
                        pos.m_123341_() + 1, pos.m_123342_() + 4, pos.m_123343_() + 1);

                List<LivingEntity> targets = i == 1 ? serverWorld.m_45976_(LivingEntity.class, lightningZone) : List.of();
                for (LivingEntity entity : targets) {
                    entity.m_6469_(entity.m_269291_().m_269548_(), 8.0F);
                    entity.m_20256_(entity.m_20184_().m_82520_(0, 0.45, 0));
                    // Each effect lasts 120 ticks, which is six seconds at 20 ticks per second.
                    // Amplifier 1 means level II, and the flags mark the effect ambient with
                    // particles hidden.
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 1, true, false));
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 1, true, false));
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 120, 1, true, false));
                }

                // Each of the first two bursts spawns 100 particles spread 2 blocks vertically,
                // with speeds 0.5 and 0.1. The third call spawns a single particle.
                serverWorld.m_8767_(ParticleTypes.f_123815_, lightningPos.m_123341_() + 0.5, lightningPos.m_123342_() + 0.5, lightningPos.m_123343_() + 0.5, 100, 0, 2, 0, 0.5);
                serverWorld.m_8767_(ParticleTypes.f_175830_, lightningPos.m_123341_() + 0.5, lightningPos.m_123342_() + 0.5, lightningPos.m_123343_() + 0.5, 100, 0, 2, 0, 0.1);
                serverWorld.m_8767_(ParticleTypes.f_123747_, lightningPos.m_123341_() + 0.5, lightningPos.m_123342_() + 0.5, lightningPos.m_123343_() + 0.5, 1, 0, 0, 0, 1);

                if (i == 1) {
                    world.m_5594_(null, pos, SoundEvents.f_11934_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    world.m_5594_(null, pos, SoundEvents.f_11930_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    world.m_5594_(null, pos, SoundEvents.f_12089_, SoundSource.BLOCKS, 1.0F, 1.0F);
                }
            }
        }
    }
}
