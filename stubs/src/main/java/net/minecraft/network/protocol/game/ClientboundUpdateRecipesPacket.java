// Stand-in for Minecraft's ClientboundUpdateRecipesPacket: every recipe, written through its serializer's
// stream codec the way the game sends them to clients.
package net.minecraft.network.protocol.game;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeSerializer;

import java.util.List;

public record ClientboundUpdateRecipesPacket(List<RecipeHolder<?>> recipes) implements Packet<ClientGamePacketListener> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final StreamCodec<RegistryFriendlyByteBuf, RecipeHolder<?>> HOLDER_CODEC = StreamCodec.of((buf, holder) -> {
        buf.writeResourceLocation(holder.id());
        // The serializer goes as its registry name here; Minecraft's recipe codec writes the
        // serializer's numeric registry id.
        buf.writeResourceLocation(BuiltInRegistries.RECIPE_SERIALIZER.getKey(holder.value().getSerializer()));
        ((RecipeSerializer) holder.value().getSerializer()).streamCodec().encode(buf, holder.value());
    }, buf -> {
        ResourceLocation id = buf.readResourceLocation();
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(buf.readResourceLocation());
        return new RecipeHolder<>(id, (Recipe<?>) serializer.streamCodec().decode(buf));
    });
    public static final StreamCodec<RegistryFriendlyByteBuf, ClientboundUpdateRecipesPacket> STREAM_CODEC =
            ByteBufCodecs.list(HOLDER_CODEC).map(ClientboundUpdateRecipesPacket::new, ClientboundUpdateRecipesPacket::recipes);

    @Override
    public void handle(ClientGamePacketListener handler) {
        handler.handleUpdateRecipes(this);
    }
}
