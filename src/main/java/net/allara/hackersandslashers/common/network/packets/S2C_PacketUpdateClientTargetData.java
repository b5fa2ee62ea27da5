/*
 * Sends one mob's target list to the client: the mob's entity id followed by a list of target
 * entity ids, each written as a variable-length int. The handler passes both unchanged to
 * DebugManager.updateMobTargets. StealthClientManager reads targets back through
 * DebugManager.getTargetsForMob to decide which mobs get a sense marker.
 */
package net.allara.hackersandslashers.common.network.packets;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.allara.hackersandslashers.debug.DebugManager;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record S2C_PacketUpdateClientTargetData(int mobId, List<Integer> targetIds) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<S2C_PacketUpdateClientTargetData> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("hackersandslashers", "s2c_packet_update_client_target_data"));

    public static final StreamCodec<ByteBuf, S2C_PacketUpdateClientTargetData> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, S2C_PacketUpdateClientTargetData::mobId,
            ByteBufCodecs.VAR_INT.apply(ByteBufCodecs.list()), S2C_PacketUpdateClientTargetData::targetIds,
            S2C_PacketUpdateClientTargetData::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(S2C_PacketUpdateClientTargetData payload, IPayloadContext context) {
        DebugManager.updateMobTargets(payload.mobId(), payload.targetIds());
    }
}
