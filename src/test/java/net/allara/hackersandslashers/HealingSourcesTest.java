/*
 * Checks that an instant-health effect applied by one player to another and a spell-heal event
 * from the spellbook library each post the mod's healing event, under both its current and older
 * package. The healer's tracked healing and threat on a zombie must rise. The zombie is hit by
 * both players first so it holds combat stats for the healer, and each listener keeps only events
 * whose entity is the healer.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import io.redspace.ironsspellbooks.api.events.SpellHealEvent;
import net.allara.hackersandslashers.compat.events.HealingDoneEvent;
import net.allara.hackersandslashers.impl.combat.mechanics.targeting.CombatStats;
import net.allara.hackersandslashers.utils.helper.TargetSelectorHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;

class HealingSourcesTest extends StandInTest {

    @Test
    void healEffectAndSpellHealPostHealingEventsThatFeedThreat() {
        // Sneak attacks are off so the two opening hits are not treated as sneak attacks.
        HackersAndSlashers.serverConfig.enable_sneak_attack = false;
        ServerPlayer healer = StandInHost.addPlayer("Healer", 0, 64, 0);
        ServerPlayer tank = StandInHost.addPlayer("Tank", 0, 64, 2);
        Zombie zombie = StandInHost.spawn(EntityType.ZOMBIE, 0, 64, 4);
        zombie.hurt(zombie.damageSources().playerAttack(tank), 2);
        zombie.hurt(zombie.damageSources().playerAttack(healer), 2); // the mob tracks both
        List<HealingDoneEvent> heals = new ArrayList<>();
        List<net.allara.hackersandslashers.api.events.HealingDoneEvent> oldHeals = new ArrayList<>();
        NeoForge.EVENT_BUS.addListener(HealingDoneEvent.class, e -> { if (e.getEntity() == healer) heals.add(e); });
        NeoForge.EVENT_BUS.addListener(net.allara.hackersandslashers.api.events.HealingDoneEvent.class,
                e -> { if (e.getEntity() == healer) oldHeals.add(e); });
        // The later assertions read this same object, so healing and threat are expected to
        // accumulate on it in place.
        CombatStats stats = TargetSelectorHelper.getTarget(healer, zombie);
        double threat = stats.getThreatLevel();

        tank.addEffect(new MobEffectInstance(MobEffects.HEAL, 1, 1), healer);
        assertEquals(1, heals.size());
        assertSame(tank, heals.get(0).getTargetEntity());
        assertEquals(1, oldHeals.size());
        assertSame(tank, oldHeals.get(0).getTargetEntity());
        assertEquals(8.0, stats.getHealingDone(), 1e-4); // instant health II restores 4 << 1
        assertTrue(stats.getThreatLevel() > threat);

        // The 4-point spell heal adds to the 8 from the effect: 8 + 4 = 12. Only the
        // current-package list is checked for this event.
        NeoForge.EVENT_BUS.post(new SpellHealEvent(healer, tank, 4F));
        assertEquals(2, heals.size());
        assertEquals(4F, heals.get(1).getHealingAmount());
        assertEquals(12.0, stats.getHealingDone(), 1e-4);
    }
}
