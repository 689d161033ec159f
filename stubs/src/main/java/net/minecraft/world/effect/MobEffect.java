// Stand-in for Minecraft's MobEffect: a status effect; subclasses decide when and what it does each tick.
package net.minecraft.world.effect;

import net.minecraft.Util;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {
    }

    /** Returning false removes the effect. */
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        return true;
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }

    public String getDescriptionId() {
        return Util.makeDescriptionId("effect", BuiltInRegistries.MOB_EFFECT.getKey(this));
    }
}
