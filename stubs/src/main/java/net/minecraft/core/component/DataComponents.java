// Stand-in for Minecraft's DataComponents: the vanilla components this project's host uses.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.ChargedProjectiles;

/**
 * Registers only charged_projectiles; the game's class registers many more components.
 */
public final class DataComponents {
    public static final DataComponentType<ChargedProjectiles> CHARGED_PROJECTILES = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
            ResourceLocation.withDefaultNamespace("charged_projectiles"),
            DataComponentType.<ChargedProjectiles>builder().persistent(ChargedProjectiles.CODEC).networkSynchronized(ChargedProjectiles.STREAM_CODEC).build());

    private DataComponents() {}
}
