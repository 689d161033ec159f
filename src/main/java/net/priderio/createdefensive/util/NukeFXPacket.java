/*
 * Defines a network payload that carries one point as three doubles. Handling it schedules the
 * client nuke effects at that point.
 */
package net.priderio.createdefensive.util;

import io.netty.buffer.ByteBuf;

import net.priderio.createdefensive.entity.client.NukeClientFX;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Carries a position at which the receiving client plays the nuke effects.
 */
public record NukeFXPacket(double x, double y, double z)
        implements CustomPacketPayload {

    /**
     * The identifier uses the createdefensive namespace, and both sides match incoming payloads to
     * this class by it.
     */
    public static final CustomPacketPayload.Type<NukeFXPacket> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(
                    "createdefensive", "nuke_effects"));

    /**
     * Writes x, y and z as three doubles in that order, 24 bytes in all, and reads them back in
     * the same order into the constructor.
     */
    public static final StreamCodec<ByteBuf, NukeFXPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.DOUBLE, NukeFXPacket::x,
            ByteBufCodecs.DOUBLE, NukeFXPacket::y,
            ByteBufCodecs.DOUBLE, NukeFXPacket::z,
            NukeFXPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(final IPayloadContext context)  {
        // Defers the effect call to the main thread through enqueueWork, because payload handlers
        // may run on a network thread.
        context.enqueueWork(() -> {
            NukeClientFX.trigger(this.x, this.y, this.z);
        });
    }
}
