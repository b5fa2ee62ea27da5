package net.allara.hackersandslashers.handlers;

import net.allara.hackersandslashers.impl.extras.MobArmorSounds;
import net.allara.hackersandslashers.utils.FancyLogger;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;

@EventBusSubscriber(modid = "hackersandslashers")
public class ExtrasHandler {
	
	@SubscribeEvent
	public static void handleMobArmorSounds(PlayLevelSoundEvent.AtPosition event) {
		// Exceptions are logged, keeping a failed armor sound from breaking the sound event for
		// other listeners.
		try {
			MobArmorSounds.playArmorSounds(event);
		} catch (Exception e) {
			FancyLogger.log(e);
		}
	}

}
