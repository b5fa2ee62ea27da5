/*
 * Carries a tick count from client to server and hands it, together with the sending player from
 * the context, to Parry.setParryWindow without any checks of its own.
 */
package net.allara.hackersandslashers.common.network.packets;

import io.netty.buffer.ByteBuf;

import net.allara.hackersandslashers.api.combat.mechanics.parry.Parry;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the server's parry window for the given ticks; 0 closes it.
 */
public record C2S_PacketServerParryExecute(int ticks) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<C2S_PacketServerParryExecute> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("hackersandslashers", "c2s_packet_server_parry_execute"));

    /**
     * VAR_INT keeps small tick counts such as 10 to one byte, while a negative value still
     * encodes, but takes the full five bytes.
     */
    public static final StreamCodec<ByteBuf, C2S_PacketServerParryExecute> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, C2S_PacketServerParryExecute::ticks,
            C2S_PacketServerParryExecute::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(C2S_PacketServerParryExecute payload, IPayloadContext context) {
        Parry.setParryWindow(context.player(), payload.ticks());
    }
}
