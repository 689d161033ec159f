// Stand-in for Minecraft's ByteBufCodecs: the primitive network codecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of((buf, v) -> buf.writeBoolean(v), ByteBuf::readBoolean);
    StreamCodec<ByteBuf, Integer> INT = StreamCodec.of((buf, v) -> buf.writeInt(v), ByteBuf::readInt);
    StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of((buf, v) -> buf.writeFloat(v), ByteBuf::readFloat);
    StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of((buf, v) -> buf.writeDouble(v), ByteBuf::readDouble);
    /** Seven bits a byte, the high bit marking that another byte follows. */
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, value) -> {
        int v = value;
        while ((v & ~0x7F) != 0) {
            buf.writeByte(v & 0x7F | 0x80);
            v >>>= 7;
        }
        buf.writeByte(v);
    }, buf -> {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new IllegalStateException("VarInt too big");
            }
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    });
    /**
     * No length limit is checked here; Minecraft's STRING_UTF8 caps strings at 32767 characters
     * and throws on longer ones both ways.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, s) -> {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        VAR_INT.encode(buf, bytes.length);
        buf.writeBytes(bytes);
    }, buf -> {
        byte[] bytes = new byte[VAR_INT.decode(buf)];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });

    /** A length-prefixed list of elements. */
    static <B extends ByteBuf, V> StreamCodec<B, List<V>> list(StreamCodec<? super B, V> element) {
        return StreamCodec.of((buf, list) -> {
            VAR_INT.encode(buf, list.size());
            list.forEach(v -> element.encode(buf, v));
        }, buf -> {
            int size = VAR_INT.decode(buf);
            List<V> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(element.decode(buf));
            }
            return list;
        });
    }
}
