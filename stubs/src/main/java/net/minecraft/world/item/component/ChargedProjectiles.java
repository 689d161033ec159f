// Stand-in for Minecraft's ChargedProjectiles: the ammunition a crossbow is loaded with.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

import java.util.List;

/**
 * Record equality here uses List.equals on the stacks; Minecraft compares them by item, count and
 * components instead.
 */
public record ChargedProjectiles(List<ItemStack> items) {
    public static final ChargedProjectiles EMPTY = new ChargedProjectiles(List.of());
    public static final Codec<ChargedProjectiles> CODEC = ItemStack.CODEC.listOf().xmap(ChargedProjectiles::new, ChargedProjectiles::items);
    public static final StreamCodec<RegistryFriendlyByteBuf, ChargedProjectiles> STREAM_CODEC =
            ByteBufCodecs.list(ItemStack.STREAM_CODEC).map(ChargedProjectiles::new, ChargedProjectiles::items);

    public static ChargedProjectiles of(ItemStack stack) {
        return new ChargedProjectiles(List.of(stack.copy()));
    }

    public List<ItemStack> getItems() {
        return items.stream().map(ItemStack::copy).toList();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
