/*
 * A killer attacks a victim player, a number of ticks pass, and then 100 magic damage from the
 * killer finishes the victim. The was_assassinated flag in the victim's persistent data shows
 * whether the kill came soon enough after the sneak attack. A two-tick gap sets the flag and a
 * three-tick gap does not, and respawning clears both keys.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInHost;

import org.junit.jupiter.api.Test;

class AssassinationFlagTest extends StandInTest {
    /**
     * The melee hit records last_sneak_attack_time, and the later magic kill is what gets judged
     * against that timestamp.
     */
    private static boolean killedAfter(ServerPlayer killer, ServerPlayer victim, int ticks) {
        killer.attack(victim);
        StandInHost.tick(ticks);
        victim.hurt(victim.level().damageSources().source(DamageTypes.MAGIC, killer), 100);
        assertTrue(victim.isDeadOrDying());
        return victim.getPersistentData().getBoolean("was_assassinated");
    }

    @Test
    void killSoonAfterSneakAttackIsFlaggedAndRespawnClears() {
        ServerPlayer killer = StandInHost.addPlayer("T1Killer", 0, 0, -2);
        ServerPlayer victim = StandInHost.addPlayer("T1Victim", 0, 0, 0);
        killer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));

        assertTrue(killedAfter(killer, victim, 2));
        CompoundTag data = victim.getPersistentData();
        assertEquals(0L, data.getLong("last_sneak_attack_time"));
        // The data is read again after the respawn, and both stored keys must be gone.
        StandInHost.server().getPlayerList().respawn(victim, false, Entity.RemovalReason.KILLED);
        data = victim.getPersistentData();
        assertFalse(data.contains("last_sneak_attack_time") || data.contains("was_assassinated"));

        // Three ticks between hit and kill is too long for the flag, even though the hit still
        // records a new sneak-attack time.
        assertFalse(killedAfter(killer, victim, 3));
        assertTrue(data.contains("last_sneak_attack_time"));
    }
}
