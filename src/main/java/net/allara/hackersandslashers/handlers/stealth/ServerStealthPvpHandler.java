/*
 * On the logical server, each player-on-player attack sends the victim a packet naming both victim
 * and attacker. The client stores the pair as a shadow-form timeout, and ClientStealthHandler
 * removes it once the attacker leaves that client's line of sight.
 */
package net.allara.hackersandslashers.handlers.stealth;

import net.allara.hackersandslashers.common.network.packets.S2C_PacketPutShadowFormTimeout;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "hackersandslashers")
public class ServerStealthPvpHandler {
    @SubscribeEvent
    public static void onEntityAttacked(AttackEntityEvent event) {
        // The attack event can also fire client-side, where no packet is sent.
        if (event.getEntity().level().isClientSide()) return;

        if (event.getTarget() instanceof Player observer && event.getEntity() instanceof Player attacker) {
            PacketDistributor.sendToPlayer((ServerPlayer) observer, new S2C_PacketPutShadowFormTimeout(observer.getUUID(), attacker.getUUID()));
        }
    }

}
