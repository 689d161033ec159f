// Stand-in for NeoForge's NetworkRegistry: the registered payload types, and receiving one on the client.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public final class NetworkRegistry {
    /**
     * Only play-phase clientbound types are kept; NeoForge also records serverbound and
     * configuration payloads.
     */
    static final Map<ResourceLocation, Registration<?>> CLIENTBOUND = new HashMap<>();
    private NetworkRegistry() {}

    static <T extends CustomPacketPayload> void register(Map<ResourceLocation, Registration<?>> direction, CustomPacketPayload.Type<T> type,
                                                         StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if (direction.putIfAbsent(type.id(), new Registration<>(codec, handler)) != null) {
            throw new IllegalStateException("Duplicate payload type " + type.id());
        }
    }

    public static boolean isClientbound(CustomPacketPayload.Type<?> type) {
        return CLIENTBOUND.containsKey(type.id());
    }

    /** Writes the payload with its codec, reads it back as the client would, and hands it to the handler. */
    @SuppressWarnings("unchecked")
    public static void handleClientbound(CustomPacketPayload payload, RegistryFriendlyByteBuf buffer, Player player) {
        Registration<CustomPacketPayload> registration = (Registration<CustomPacketPayload>) CLIENTBOUND.get(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("Received unregistered payload " + payload.type().id());
        }
        registration.codec.encode(buffer, payload);
        CustomPacketPayload received = registration.codec.decode(buffer);
        registration.handler.handle(received, new IPayloadContext() {
            // Runs the task at once on the calling thread and returns a finished future, where
            // NeoForge queues it for the main thread.
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                task.run();
                return CompletableFuture.completedFuture(null);
            }
        });
    }

    private record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }
}
