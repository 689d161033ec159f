/*
 * A harmful effect that deals generic damage on a fixed 40-tick beat.
 */
package net.priderio.createdefensive.effect.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Bleeding inside: every two seconds it hurts by (amplifier + 1).
 */
public class InternalBleedingEffect extends MobEffect {

    public InternalBleedingEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        // Amplifier 0 deals 1 per hit, which is 0.5 a second; amplifier 2 deals 3 per hit, which
        // is 1.5 a second.
        livingEntity.hurt(livingEntity.damageSources().generic(), amplifier + 1);
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // duration counts down, so a hit lands whenever the remaining ticks are a multiple of 40.
        return duration % 40 == 0;
    }
}
