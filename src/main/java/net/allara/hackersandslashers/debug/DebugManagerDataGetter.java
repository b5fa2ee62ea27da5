/*
 * Server-side feed for the debug overlay. Every 10 server ticks, each online player is sent one
 * packet per mob within 64 blocks of that player. Each packet carries the mob's id and the entity
 * ids of its current targets, read from TargetSelectorHelper. A mob near several players is sent
 * to each of them, and a mob with no targets still produces a packet, with an empty list.
 */
package net.allara.hackersandslashers.debug;

import java.util.List;

import net.allara.hackersandslashers.common.network.packets.S2C_PacketUpdateClientTargetData;
import net.allara.hackersandslashers.utils.helper.TargetSelectorHelper;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "hackersandslashers")

public class DebugManagerDataGetter {

    @SubscribeEvent
    public static void sendDebugDataPeriodically(final ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        // Runs on ticks divisible by 10, which at 20 ticks per second is twice a second.
        if (server.getTickCount() % 10 != 0) {
            return;
        }
        for (ServerPlayer serverPlayer : server.getPlayerList().getPlayers()) {
            for (Mob mob : serverPlayer.level().getEntitiesOfClass(Mob.class,
                    serverPlayer.getBoundingBox().inflate(64.0))) {
                // Only the keys of the target map are used; they are converted to entity ids so
                // the packet carries plain integers.
                List<Integer> targetIds = TargetSelectorHelper.getTargets(mob).keySet().stream()
                        .map(Entity::getId)
                        .toList();
                final S2C_PacketUpdateClientTargetData packet = new S2C_PacketUpdateClientTargetData(
                        mob.getId(),
                        targetIds);
                PacketDistributor.sendToPlayer(serverPlayer, packet);
            }
        }
    }
}
