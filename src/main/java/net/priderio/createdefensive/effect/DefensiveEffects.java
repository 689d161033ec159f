/*
 * Registers the mod's four harmful mob effects. Each is a custom MobEffect subclass built with the
 * HARMFUL category and a display colour.
 */
package net.priderio.createdefensive.effect;

import net.priderio.createdefensive.CreateDefensive;
import net.priderio.createdefensive.effect.custom.BrokenBonesEffect;
import net.priderio.createdefensive.effect.custom.InternalBleedingEffect;
import net.priderio.createdefensive.effect.custom.MustardPoisoningEffect;
import net.priderio.createdefensive.effect.custom.RadiationPoisoningEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The holders are used directly as Holder<MobEffect>, the type MobEffectInstance takes.
 */
public class DefensiveEffects {
    /**
     * Entries exist only after this register's registry event fires, once CreateDefensive has
     * attached it to the mod bus.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, CreateDefensive.MOD_ID);

    /**
     * Hurts through the magic damage source, once every 20 ticks of remaining duration.
     */
    public static final DeferredHolder<MobEffect, MobEffect> RADIATION_POISONING = MOB_EFFECTS.register("radiation_poisoning",
            () -> new RadiationPoisoningEffect(MobEffectCategory.HARMFUL, 0x4CFF00));
    /**
     * Hurts through the generic damage source, once every 40 ticks of remaining duration.
     */
    public static final DeferredHolder<MobEffect, MobEffect> INTERNAL_BLEEDING = MOB_EFFECTS.register("internal_bleeding",
            () -> new InternalBleedingEffect(MobEffectCategory.HARMFUL, 0x8A0303));
    /**
     * Every 20 ticks it re-adds an ambient slowness without particles, at the same amplifier as
     * this effect.
     */
    public static final DeferredHolder<MobEffect, MobEffect> BROKEN_BONES = MOB_EFFECTS.register("broken_bones",
            () -> new BrokenBonesEffect(MobEffectCategory.HARMFUL, 0xE3DAC9));
    public static final DeferredHolder<MobEffect, MobEffect> MUSTARD_POISONING = MOB_EFFECTS.register("mustard_poisoning",
            () -> new MustardPoisoningEffect(MobEffectCategory.HARMFUL, 0xC9B22C));
}
