/*
 * Mob effect whose m_6742_ keeps one vanilla effect on the holder while m_5776_ reports false,
 * then calls the parent.
 */
package net.priderio.createdefensive.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class VioletGoldArmorEffect extends MobEffect {
    public VioletGoldArmorEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {


        if (!pLivingEntity.m_9236_().m_5776_()) {
            // The amplifier is fixed at 1 and pAmplifier is ignored; the 10-tick duration means
            // the effect fades unless it is re-added.
            pLivingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19596_,10,1,false,false,false));

        }

        super.m_6742_(pLivingEntity,pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Holds for every duration and amplifier.
        return true;
    }
}
