// Stand-in for the game's UUIDUtil: only the stream codec (two longs, as the game writes them).
package net.minecraft.core;

import io.netty.buffer.ByteBuf;
import java.util.UUID;
import net.minecraft.network.codec.StreamCodec;

public final class UUIDUtil {
    public static final StreamCodec<ByteBuf, UUID> STREAM_CODEC = StreamCodec.of((b, u) -> b.writeLong(u.getMostSignificantBits()).writeLong(u.getLeastSignificantBits()),
            b -> new UUID(b.readLong(), b.readLong()));
}
