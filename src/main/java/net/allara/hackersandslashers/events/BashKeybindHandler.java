/*
 * Handles bash input on the client each tick. A shared tick counter climbs toward the player's
 * bash cooldown. When an attack click arrives while bashing is allowed and the counter has reached
 * that cooldown, the counter resets to zero. The bash animation and particles then play, the bash
 * is triggered locally, and the server is told with a packet. getCurrentBashCooldownPercent reads
 * the same counter to report progress.
 */
package net.allara.hackersandslashers.events;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.api.combat.mechanics.bash.Bash;
import net.allara.hackersandslashers.client.effects.VisualEffects;
import net.allara.hackersandslashers.common.network.packets.PacketServerBashExecute;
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
     * Ticks since the last bash. It starts at zero, so the first bash also waits out a full
     * cooldown.
     */
    private static int currentBashCooldown = 0;

    @SubscribeEvent
    public static void onEntityBash(ClientTickEvent.Pre event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null)
            return;

        // The counter only grows while below the maximum, so it stops at the cooldown value.
        if (currentBashCooldown < Bash.getCooldown(player))
            currentBashCooldown++;

        // Returning before consumeClick leaves attack clicks queued for normal attacks whenever a
        // bash is not possible.
        if (!Bash.canBash(player))
            return;

        // consumeClick runs first, so a click is used up even when the bash system is disabled in
        // the config.
        if(Minecraft.getInstance().options.keyAttack.consumeClick() && HackersAndSlashers.serverConfig.enable_bash_system) {
            if(Bash.canBash(player) && currentBashCooldown >= Bash.getCooldown(player)) {
                currentBashCooldown = 0;
                int InputTime = 5;
                AnimationHelper.playBashAnimation(player);
                VisualEffects.spawnBashParticles(player.level(), player.getX(), player.getY(), player.getZ());
                Bash.triggerBashing(InputTime, player);
                PacketDistributor.sendToServer(new PacketServerBashExecute());
            }
        }
    }

    /**
     * For example, a cooldown of 20 and a counter of 5 give 25.0. A zero cooldown returns 0.0
     * instead of dividing by zero.
     */
    public static double getCurrentBashCooldownPercent() {
        if(Minecraft.getInstance().player == null)
        return 0.0;

        int maxCooldown = Bash.getCooldown(Minecraft.getInstance().player);
        if (maxCooldown == 0)
            return 0.0;

        return (double) currentBashCooldown / maxCooldown * 100;
    }

}
