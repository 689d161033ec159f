// Stand-in for Minecraft's Bootstrap: registers the vanilla content this host has, in registry order.
package net.minecraft.server;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

import java.util.Objects;

public final class Bootstrap {
    private static boolean isBootstrapped;

    private Bootstrap() {}

    public static synchronized void bootStrap() {
        if (!isBootstrapped) {
            isBootstrapped = true;
            // Only forces these classes' static initialisers, while Minecraft's bootstrap also
            // freezes and validates its built-in registries.
            Objects.requireNonNull(DataComponents.CHARGED_PROJECTILES);
            Objects.requireNonNull(SoundEvents.GENERIC_EXPLODE);
            Objects.requireNonNull(Fluids.EMPTY);
            Objects.requireNonNull(MobEffects.CONFUSION);
            Objects.requireNonNull(Blocks.AIR);
            Objects.requireNonNull(EntityType.PLAYER);
            Objects.requireNonNull(Items.AIR);
        }
    }
}
