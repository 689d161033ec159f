/*
 * Mob effect whose m_6742_ re-adds four vanilla effects to its holder whenever m_5776_ on the
 * holder's m_9236_() result is false, then defers to the parent; m_6584_ returns true
 * unconditionally.
 */
package net.priderio.createdefensive.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class UnstableRoseGoldArmorEffect extends MobEffect {
    public UnstableRoseGoldArmorEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {


        if (!pLivingEntity.m_9236_().m_5776_()) {
            // Each instance lasts only 10 ticks at amplifier 2, with every flag false. The effects
            // therefore lapse soon after this effect stops re-adding them, and the holder's own
            // pAmplifier plays no part.
            pLivingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19605_,10,2,false,false,false));
            pLivingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19606_,10,2,false,false,false));
            pLivingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19607_,10,2,false,false,false));
            pLivingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19600_,10,2,false,false,false));

        }

        super.m_6742_(pLivingEntity,pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
