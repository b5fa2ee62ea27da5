/*
 * Checks that a zombie's sight level of a walking player rises from footsteps within hearing
 * range, and not from an attack sound the player plays.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import net.allara.hackersandslashers.utils.helper.EntityHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.fml.loading.StandInHost;

import org.junit.jupiter.api.Test;

class StepSoundTest extends StandInTest {
    @Test
    void onlyStepsWithinHearingRangeRaiseTheSightLevel() {
        floor(-1, -1, 20, 1, 0);
        ServerPlayer player = StandInHost.addPlayer("T3Walker", 20, 0, 0);
        Zombie zombie = StandInHost.spawn(EntityType.ZOMBIE, 0, 0, 0);
        // At x 3 the player is 3 blocks from the zombie at x 0, past the 2.4 step range, so the
        // level stays 0; at x 1 it is inside.
        walkTo(player, 3, 0); // a step carries 2.4 blocks on stone
        assertEquals(0.0, EntityHelper.getSightLevel(player, zombie));
        player.level().playSound(player, player.getX(), player.getY(), player.getZ(), SoundEvents.PLAYER_ATTACK_CRIT, player.getSoundSource(), 1.0F, 1.0F);
        assertEquals(0.0, EntityHelper.getSightLevel(player, zombie));
        walkTo(player, 1, 0);
        assertTrue(EntityHelper.getSightLevel(player, zombie) > 0);
    }
}
