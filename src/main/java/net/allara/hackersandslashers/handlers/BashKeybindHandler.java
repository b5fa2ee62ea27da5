/*
 * On the client, this counts a bash cooldown up once per tick. When the attack key is pressed,
 * bashing is allowed and enabled in the server config, and the cooldown is full, it resets the
 * counter, plays the bash animation, triggers bashing locally and sends
 * C2S_PacketServerBashExecute to the server. getCurrentBashCooldownPercent reads the same counter
 * as a percentage of the player's cooldown.
 */
package net.allara.hackersandslashers.handlers;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.common.network.packets.C2S_PacketServerBashExecute;
import net.allara.hackersandslashers.impl.combat.mechanics.bash.BashManager;
import net.allara.hackersandslashers.utils.helper.AnimationHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "hackersandslashers", value = Dist.CLIENT)
public class BashKeybindHandler {

    /**
     * Ticks since the last bash, stopping at BashManager.getCooldown; the tick handler and the
     * percent getter share it, and as a static it is one counter per client.
     */
    private static int currentBashCooldown = 0;

    @SubscribeEvent
    public static void onEntityBash(ClientTickEvent.Pre event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        // cooldown is tracked client side
        if (currentBashCooldown < BashManager.getCooldown(player)) {
            currentBashCooldown++;
        }

        // Returning before consumeClick leaves attack clicks unconsumed while bashing is not
        // allowed.
        if (!BashManager.canBash(player)) return; // no anim or anything if cannot bash

        if (Minecraft.getInstance().options.keyAttack.consumeClick()) {
            // config and cooldown checks
            if (HackersAndSlashers.serverConfig.enable_bash_system && BashManager.canBash(player)) {
                if (currentBashCooldown >= BashManager.getCooldown(player)) {
                    currentBashCooldown = 0;
                    // play anim
                    AnimationHelper.playBashAnimation(player);
                    // trigger bashing
                    BashManager.triggerBashing(5, player);
                    // notify the server
                    PacketDistributor.sendToServer(new C2S_PacketServerBashExecute());
                }
            }
        }
    }

    public static double getCurrentBashCooldownPercent() {
        if (Minecraft.getInstance().player == null) return 0;
        int maxCooldown = BashManager.getCooldown(Minecraft.getInstance().player);
        if (maxCooldown == 0) return 0;
        // Example: a cooldown of 20 ticks with 10 counted gives 50.0; a cooldown of zero returns 0
        // instead of dividing by zero.
        return ((double) currentBashCooldown / maxCooldown) * 100;
    }
}
