/*
 * Carries an empty bash request from client to server. On receipt, the handler runs
 * BashManager.executeServerBash for the sending player, and only when the context's player is a
 * ServerPlayer; otherwise the packet has no effect.
 */
package net.allara.hackersandslashers.common.network.packets;

import io.netty.buffer.ByteBuf;

import net.allara.hackersandslashers.impl.combat.mechanics.bash.BashManager;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

/**
 * Sent by the client once its bash passed the client-side checks; the server finds the target.
 */
public record C2S_PacketServerBashExecute() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<C2S_PacketServerBashExecute> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("hackersandslashers", "c2s_packet_server_bash_execute"));

    /**
     * There are no fields to encode, so nothing is written and every decoded packet is this single
     * shared instance.
     */
    public static final StreamCodec<ByteBuf, C2S_PacketServerBashExecute> STREAM_CODEC = StreamCodec.unit(new C2S_PacketServerBashExecute());

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(C2S_PacketServerBashExecute payload, IPayloadContext context) {
        if (context.player() instanceof ServerPlayer player) {
            BashManager.executeServerBash(player);
        }
    }
}
