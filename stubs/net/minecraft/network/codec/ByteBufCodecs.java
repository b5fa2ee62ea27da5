// Stand-in for the game's ByteBufCodecs: the codecs the mod's payloads use, in the game's wire format.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.util.ArrayList;
import java.util.List;
import static java.nio.charset.StandardCharsets.UTF_8;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((b, v) -> {
        for (; (v & -128) != 0; v >>>= 7) b.writeByte(v & 127 | 128);
        b.writeByte(v);
    }, b -> {
        int v = 0, shift = 0, x;
        // There is no five-byte limit here, where the game throws on a longer VarInt.
        do v |= ((x = b.readByte()) & 127) << shift++ * 7; while (x < 0);
        return v;
    });
    /**
     * No maximum length is checked, unlike the game's string codec.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((b, s) -> {
        byte[] bytes = s.getBytes(UTF_8);
        VAR_INT.encode(b, bytes.length);
        b.writeBytes(bytes);
    }, b -> b.readCharSequence(VAR_INT.decode(b), UTF_8).toString());

    static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return c -> StreamCodec.of((b, list) -> {
            VAR_INT.encode(b, list.size());
            for (V v : list) c.encode(b, v);
        }, b -> {
            List<V> list = new ArrayList<>();
            for (int n = VAR_INT.decode(b); n > 0; n--) list.add(c.decode(b));
            return list;
        });
    }
}
