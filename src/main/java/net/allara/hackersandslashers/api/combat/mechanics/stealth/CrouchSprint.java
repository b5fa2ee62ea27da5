/*
 * On each client tick, holding both the sprint and sneak keys scales the local player's horizontal
 * velocity by 1.1 and forces sprinting. Releasing the sprint key clears sprinting. Holding sprint
 * without sneak leaves the sprint state unchanged.
 */
package net.allara.hackersandslashers.api.combat.mechanics.stealth;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "hackersandslashers", value = Dist.CLIENT)
public class CrouchSprint
{
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Pre event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;

        // There is no local player until a world is joined, so the handler does nothing before
        // then.
        if (player == null) return;

        boolean isSprinting = mc.options.keySprint.isDown();
        boolean isCrouching = mc.options.keyShift.isDown();

        if (isSprinting && isCrouching)
        {
            // The multiplier is applied on every tick the keys are held, so a horizontal speed of
            // 0.2 becomes 0.22 in that tick.
            double sprintWhileCrouchingSpeed = 1.1;
            player.setDeltaMovement(
                    player.getDeltaMovement().x * sprintWhileCrouchingSpeed,
                    player.getDeltaMovement().y,
                    player.getDeltaMovement().z * sprintWhileCrouchingSpeed);

            player.setSprinting(true);
        }

        else if (!isSprinting)
        {
            // The flag is cleared whether or not sneak is held, so letting go of sprint always
            // ends sprinting.
            player.setSprinting(false);
        }
    }
}
