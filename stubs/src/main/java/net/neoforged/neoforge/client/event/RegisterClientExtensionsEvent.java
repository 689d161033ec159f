// Stand-in for NeoForge's RegisterClientExtensionsEvent: where mods give fluid types their client looks.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidType;

import java.util.IdentityHashMap;
import java.util.Map;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    static final Map<FluidType, IClientFluidTypeExtensions> FLUID_TYPES = new IdentityHashMap<>();

    public void registerFluidType(IClientFluidTypeExtensions extensions, FluidType... fluidTypes) {
        for (FluidType type : fluidTypes) {
            if (FLUID_TYPES.putIfAbsent(type, extensions) != null) {
                throw new IllegalStateException("Duplicate client extensions for " + type.getDescriptionId());
            }
        }
    }

    /** What IClientFluidTypeExtensions.of looks up. */
    public static IClientFluidTypeExtensions extensionsOf(FluidType type) {
        return FLUID_TYPES.getOrDefault(type, IClientFluidTypeExtensions.DEFAULT);
    }
}
