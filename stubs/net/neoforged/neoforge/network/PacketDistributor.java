// Stand-in for NeoForge's PacketDistributor: payloads go in memory to the other side; only the local player has a client.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        ServerPlayer sender = StandInHost.localServerPlayer();
        if (sender == null) throw new IllegalStateException("No local player to send " + payload.type().id() + " from");
        NetworkRegistry.deliver(payload, PacketFlow.SERVERBOUND, sender);
        for (CustomPacketPayload p : payloads) NetworkRegistry.deliver(p, PacketFlow.SERVERBOUND, sender);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        toLocalClientIf(player != null && player == StandInHost.localServerPlayer(), payload, payloads);
    }

    public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        ServerPlayer local = StandInHost.localServerPlayer();
        toLocalClientIf(local != null && local.level() == level, payload, payloads);
    }

    public static void sendToPlayersNear(ServerLevel level, ServerPlayer excluded, double x, double y, double z, double radius, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        ServerPlayer local = StandInHost.localServerPlayer();
        toLocalClientIf(local != null && local != excluded && local.level() == level && local.distanceToSqr(x, y, z) < radius * radius, payload, payloads);
    }

    public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        toLocalClientIf(StandInHost.localServerPlayer() != null, payload, payloads);
    }

    /** Every player in the entity's level counts as tracking it (no view distance), the entity itself excepted. */
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        ServerPlayer local = StandInHost.localServerPlayer();
        toLocalClientIf(local != null && local != entity && local.level() == entity.level(), payload, payloads);
    }

    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        ServerPlayer local = StandInHost.localServerPlayer();
        toLocalClientIf(local != null && local.level() == entity.level(), payload, payloads);
    }

    private static void toLocalClientIf(boolean localIsRecipient, CustomPacketPayload payload, CustomPacketPayload[] payloads) {
        if (!localIsRecipient) return;
        NetworkRegistry.deliver(payload, PacketFlow.CLIENTBOUND, Minecraft.getInstance().player);
        for (CustomPacketPayload p : payloads) NetworkRegistry.deliver(p, PacketFlow.CLIENTBOUND, Minecraft.getInstance().player);
    }
}
