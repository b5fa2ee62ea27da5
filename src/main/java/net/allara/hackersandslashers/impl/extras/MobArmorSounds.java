/*
 * Declares a static handler for positioned level sound events, next to a private static boolean
 * flag that starts false.
 */
package net.allara.hackersandslashers.impl.extras;

import net.neoforged.neoforge.event.PlayLevelSoundEvent;

public class MobArmorSounds {
	private static boolean isPlayingArmorSound = false;
	
    public static void playArmorSounds(PlayLevelSoundEvent.AtPosition event) {
    }
}
