/*
 * Sounds played at a position are handled here. Every such sound goes to MobArmorSounds. On the
 * server, a sound that is the step sound of the block under a player standing exactly at the
 * sound's position is reported to StealthHelper with its original volume.
 */
package net.allara.hackersandslashers.handlers;

import net.allara.hackersandslashers.impl.extras.MobArmorSounds;
import net.allara.hackersandslashers.utils.FancyLogger;
import net.allara.hackersandslashers.utils.helper.StealthHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.SoundType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;

@EventBusSubscriber(modid = "hackersandslashers")
public class ExtrasHandler {
	
	@SubscribeEvent
	public static void handleMobArmorSounds(PlayLevelSoundEvent.AtPosition event) {
		try {
			MobArmorSounds.playArmorSounds(event);
		} catch (Exception e) {
			FancyLogger.log(e);
		}
	}

	@SubscribeEvent
	public static void handlePlayerStepSound(PlayLevelSoundEvent.AtPosition event) {
		// Footsteps are heard on the server: a step sound of the block under a player, played
		// at that player's position.
		if (event.getLevel().isClientSide()) return;
		try {
			for (Player player : event.getLevel().players()) {
				// Exact position equality picks out the player who made the sound; a sound played
				// anywhere else matches no player.
				if (!player.position().equals(event.getPosition())) continue;
				BlockPos onPos = player.getOnPos();
				SoundType soundType = event.getLevel().getBlockState(onPos).getSoundType(event.getLevel(), onPos, player);
				// Sounds are compared by identity, so only the block's own step sound counts, not
				// other sounds at the player's position.
				if (event.getSound().value() == soundType.getStepSound()) {
					StealthHelper.processPlayerStepSound(event.getOriginalVolume(), player);
				}
			}
		} catch (Exception e) {
			FancyLogger.log(e);
		}
	}

}
