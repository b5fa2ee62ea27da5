/*
 * Before each player tick, the event is handed to BalancementManager.armorReduceMovespeed, and any
 * exception it throws is logged through FancyLogger instead of escaping the event bus.
 */
package net.allara.hackersandslashers.handlers;

import net.allara.hackersandslashers.impl.combat.mechanics.balancement.BalancementManager;
import net.allara.hackersandslashers.utils.FancyLogger;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "hackersandslashers")
public class BalancementHandler {
	
	@SubscribeEvent
	public static void handleArmorReduceMovespeed(PlayerTickEvent.Pre event) {
		try {
			BalancementManager.armorReduceMovespeed(event);
		} catch (Exception e) {
			FancyLogger.log(e);
		}
	}

}
