package net.allara.hackersandslashers.common.data;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Carries a weapon's soul count as one int, which travels as a variable-length integer.
 */
public record SoulWeaponData(int soulCount) {
    // Synced so the client's tooltip can read it.
    public static final StreamCodec<ByteBuf, SoulWeaponData> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, SoulWeaponData::soulCount,
            SoulWeaponData::new);
}
