/*
 * Turns an instant-health effect applied by a player into a HealingDoneEvent and posts it on the
 * NeoForge bus. The event carries the healed amount, the player as healer and the affected entity,
 * and threat listeners such as TargetSelectorHandler.generateHealingThreat consume it.
 */
package net.allara.hackersandslashers.handlers;

import net.allara.hackersandslashers.compat.events.HealingDoneEvent;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

@EventBusSubscriber(modid = "hackersandslashers")
public class VanillaEventHandler {
    @SubscribeEvent
    public static void onHealing(MobEffectEvent.Added event) {
        // Effects whose source is not a player, including a null source, post nothing.
        if (event.getEffectSource() instanceof Player player) {
            if (event.getEffectInstance() != null && event.getEffectInstance().getEffect().equals(MobEffects.HEAL)) {
                // Instant health restores 4 << amplifier health, so an amplifier of 0 posts 4.0.
                HealingDoneEvent healingEvent = new HealingDoneEvent((float) (4 << event.getEffectInstance().getAmplifier()), player, event.getEntity());
                NeoForge.EVENT_BUS.post(healingEvent);
            }
        }
    }

}
