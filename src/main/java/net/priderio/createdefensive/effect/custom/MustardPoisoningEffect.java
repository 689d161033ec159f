/*
 * Mob effect that, on the server only, hurts the entity with the mod's mustard poisoning damage
 * source and keeps nausea and darkness on it while the effect lasts.
 */
package net.priderio.createdefensive.effect.custom;

import net.priderio.createdefensive.damage.DefensiveDamageSources;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class MustardPoisoningEffect extends MobEffect {

    public MustardPoisoningEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        if(livingEntity.level() instanceof ServerLevel serverLevel) {
            // Damage grows by one per level: amplifier 0 deals 1 point, amplifier 2 deals 3.
            float damage = amplifier + 1;
            // Both debuffs last 50 ticks but are renewed every 20, so they stay active while this
            // effect runs; ambient true and visible false hide their particles.
            livingEntity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 50, 0, true, false));
            livingEntity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 50, 0, true, false));
            livingEntity.hurt(DefensiveDamageSources.mustardPoisoning(serverLevel), damage);
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    /**
     * Fires when the remaining duration is a multiple of 20, about once a second; a 100-tick
     * effect triggers at 100, 80, 60 and so on.
     */
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return duration % 20 == 0;
    }
}
