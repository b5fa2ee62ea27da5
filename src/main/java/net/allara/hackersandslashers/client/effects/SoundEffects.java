/*
 * Two hit sounds, a pitched critical chime and a faint metallic clink, played at the hit entity's
 * position in the PLAYERS category.
 */
package net.allara.hackersandslashers.client.effects;

import net.allara.hackersandslashers.api.interfaces.ICriticalLogic;
import net.allara.hackersandslashers.impl.combat.critical.logic.HeadshotLogic;
import net.allara.hackersandslashers.impl.combat.critical.logic.SneakAttackLogic;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Played on the server at the hit entity, so every nearby player hears them.
 */
public class SoundEffects {

    public static void playCriticalSound(LivingEntity entity, ICriticalLogic criticalLogic) {
        // One crit sound, told apart by pitch.
        float pitch = 1.0F;
        if (criticalLogic instanceof HeadshotLogic) {
            pitch = 1.3F;
        } else if (criticalLogic instanceof SneakAttackLogic) {
            pitch = 0.7F;
        }
        // Passing null as the player excludes no one from hearing the sound.
        entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(),
                SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 1.0F, pitch);
    }

    public static void playArmorImpactSound(LivingEntity entity) {
        // An anvil landing at quarter volume and pitch 1.8 gives a short clink.
        entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(),
                SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 0.25F, 1.8F);
    }
}
