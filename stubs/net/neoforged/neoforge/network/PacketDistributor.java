// Stand-in for NeoForge's PacketDistributor: payloads go in memory to the other side; only the local player has a client.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        NetworkRegistry.deliver(payload, false, StandInHost.localServerPlayer());
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // Any other player is silently skipped; NeoForge sends to that player's connection.
        if (player != null && player == StandInHost.localServerPlayer()) NetworkRegistry.deliver(payload, true, Minecraft.getInstance().player);
    }

    public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload) {
        ServerPlayer local = StandInHost.localServerPlayer();
        sendToPlayer(local != null && local.level() == level ? local : null, payload);
    }

    /** Every player in the entity's level but the entity itself tracks it (no view distance). */
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload) {
        ServerPlayer local = StandInHost.localServerPlayer();
        sendToPlayer(local != entity && local != null && local.level() == entity.level() ? local : null, payload);
    }
}
