/*
 * Handles parry input on the client each tick with a tick counter that works like a cooldown. The
 * counter climbs toward a cooldown that depends on the held weapon, and it pauses while the player
 * has the stagger effect. A parry key click starts the parry only when parrying is allowed, the
 * attack key is not held and the counter is full. A second handler on the same tick event ends an
 * active parry when the attack key is used.
 */
package net.allara.hackersandslashers.events;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.api.combat.mechanics.parry.Parry;
import net.allara.hackersandslashers.common.setup.ModKeybinds;
import net.allara.hackersandslashers.common.setup.ModMobEffects;
import net.allara.hackersandslashers.utils.helper.AnimationHelper;
import net.allara.hackersandslashers.utils.helper.PlayerHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "hackersandslashers", value = Dist.CLIENT)
public class ParryKeybindHandler {

    /**
     * Ticks of parry recovery. It is shared by the input handler and the percentage getter.
     */
    private static int currentParryCooldown = 0;

    @SubscribeEvent
    public static void onEntityParry(ClientTickEvent.Pre event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null)
            return;

        // Because of the stagger check, being staggered freezes parry recovery instead of letting
        // it continue.
        if (currentParryCooldown < Parry.getCooldown(player, player.getWeaponItem()) && !player.hasEffect(ModMobEffects.STAGGER))
            currentParryCooldown++;

        if (ModKeybinds.PARRY.consumeClick() && HackersAndSlashers.serverConfig.enable_parry_system) {
            // If this check fails, the click has already been consumed. A parry pressed while
            // attacking or on cooldown is dropped, not kept for later.
            if(Parry.canParry(player) && !Minecraft.getInstance().options.keyAttack.isDown() && currentParryCooldown >= Parry.getCooldown(player, player.getWeaponItem())) {
                currentParryCooldown = 0;
                int InputTime = 7;
                AnimationHelper.playParryAnimation(player);
                Parry.triggerDefensive(InputTime, player);
            }
        }
    }

    public static double getCurrentParryCooldownPercent() {
        if(Minecraft.getInstance().player == null)
            return 0.0;

        // The maximum is read from the currently held weapon, so switching items changes the
        // percentage even when the counter stays the same.
        int maxCooldown = Parry.getCooldown(Minecraft.getInstance().player, Minecraft.getInstance().player.getWeaponItem());
        if (maxCooldown == 0)
            return 0.0;

        return (double) currentParryCooldown / maxCooldown * 100;
    }

    /**
     * While a parry is active, a queued attack click or a held attack key cancels both the
     * animation and the parry. consumeClick goes first, so a queued click is used up here.
     */
    @SubscribeEvent
    public static void cancelParryOnAttack(ClientTickEvent.Pre event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null)
            return;

        if (PlayerHelper.isParrying(player)) {
            if (Minecraft.getInstance().options.keyAttack.consumeClick() || Minecraft.getInstance().options.keyAttack.isDown()) {
                AnimationHelper.cancelAnimation(player);
                Parry.cancel(player);
            }
        }
    }


}
