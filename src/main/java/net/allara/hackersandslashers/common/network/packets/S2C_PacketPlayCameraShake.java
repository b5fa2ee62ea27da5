/*
 * Asks the client to shake its camera for some ticks at a given strength, with the ticks sent as a
 * variable-length int and the strength as a four-byte float. The handler passes both straight to
 * VisualEffects.shakeCamera and runs no level or config check first.
 */
package net.allara.hackersandslashers.common.network.packets;

import io.netty.buffer.ByteBuf;

import net.allara.hackersandslashers.client.effects.VisualEffects;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record S2C_PacketPlayCameraShake(int ticks, float strength) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<S2C_PacketPlayCameraShake> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("hackersandslashers", "s2c_packet_play_camera_shake"));

    /**
     * Ticks are read first and strength second, matching the record's component order.
     */
    public static final StreamCodec<ByteBuf, S2C_PacketPlayCameraShake> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, S2C_PacketPlayCameraShake::ticks,
            ByteBufCodecs.FLOAT, S2C_PacketPlayCameraShake::strength,
            S2C_PacketPlayCameraShake::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(S2C_PacketPlayCameraShake payload, IPayloadContext context) {
        VisualEffects.shakeCamera(payload.ticks(), payload.strength());
    }
}
