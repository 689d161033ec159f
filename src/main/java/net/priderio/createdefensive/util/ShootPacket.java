/*
 * Defines an empty network payload whose arrival alone signals a shoot action.
 */
package net.priderio.createdefensive.util;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Payload-free packet signalling a shoot action.
 */
public record ShootPacket()
        implements CustomPacketPayload {

    public static final Type<ShootPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(
                    "createdefensive", "shoot"));

    /**
     * A unit codec writes no bytes and decodes every packet to this single instance, so only the
     * payload type travels.
     */
    public static final StreamCodec<ByteBuf, ShootPacket> STREAM_CODEC = StreamCodec
            .unit(new ShootPacket());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
