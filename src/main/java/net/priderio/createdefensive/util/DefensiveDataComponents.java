/*
 * Registers one boolean item data component type through a deferred register, which has to be
 * attached to the mod event bus before its holder can be resolved.
 */
package net.priderio.createdefensive.util;

import com.mojang.serialization.Codec;

import net.priderio.createdefensive.CreateDefensive;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DefensiveDataComponents {
    /**
     * Entries are namespaced by CreateDefensive.MOD_ID, so the component's id is that namespace
     * plus radiation_cladding.
     */
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, CreateDefensive.MOD_ID);

    /**
     * Marks armour that has radiation cladding. Saved with the stack and sent to clients.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> RADIATION_CLADDING = DATA_COMPONENTS.register("radiation_cladding",
            () -> DataComponentType.<Boolean>builder().persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL).build());
}
