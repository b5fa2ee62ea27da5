/*
 * Turns an instant-health effect applied by a player into a HealingDoneEvent, so that healing
 * reaches the threat listeners.
 */
package net.allara.hackersandslashers.events;

import net.allara.hackersandslashers.api.events.HealingDoneEvent;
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
        // Effects with no source, or with a non-player source, post nothing.
        if (event.getEffectSource() instanceof Player player) {
            if (event.getEffectInstance() != null) {
                if (event.getEffectInstance().getEffect().equals(MobEffects.HEAL)) {
                    // The healed amount is 4 shifted left by the amplifier: level I (amplifier 0)
                    // gives 4, level II gives 8, level III gives 16.
                    HealingDoneEvent healingEvent =
                            new HealingDoneEvent((float) (4 << event.getEffectInstance().getAmplifier()), player, event.getEntity());

                    NeoForge.EVENT_BUS.post(healingEvent);
                }
            }

        }

    }


}
