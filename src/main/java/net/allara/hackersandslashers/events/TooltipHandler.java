/*
 * Hooks a static handler into item tooltip events on the client, receiving each tooltip as it is
 * built.
 */
package net.allara.hackersandslashers.events;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * The handler is registered only on the client distribution, for this mod id.
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "hackersandslashers")
public class TooltipHandler {
	
	/**
	 * Class-level subscription requires this handler to be static.
	 */
	@SubscribeEvent
	public static void renderWeaponClass(ItemTooltipEvent event) {
	}
}
