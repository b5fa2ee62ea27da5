/*
 * Checks the mod's threat table for mob targeting: per-player records from TargetSelectorHelper
 * hold threat, healing done, effect ticks applied and damage absorbed. Each test builds a fresh
 * scene, raises threat by hurting the mob, healing or applying effects, ticks the host and then
 * reads the aggro leader or the mob's target. Several tests turn the mob's AI off so the game's
 * own targeting goals cannot change the result.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import io.redspace.ironsspellbooks.api.events.SpellHealEvent;
import net.allara.hackersandslashers.utils.helper.EntityHelper;
import net.allara.hackersandslashers.utils.helper.TargetSelectorHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ThreatTargetingTest extends StandInTest {
    private ServerPlayer a, b, c;
    private Zombie zombie;

    /**
     * A stands 8 blocks from the zombie at z 8, B 1 block and C about 2.2 blocks (2 sideways, 1
     * back).
     */
    @BeforeEach
    void scene() {
        HackersAndSlashers.serverConfig.enable_sneak_attack = false; // no critical kills the mob
        a = StandInHost.addPlayer("A", 0, 64, 0);
        b = StandInHost.addPlayer("B", 0, 64, 7);
        c = StandInHost.addPlayer("C", 2, 64, 7);
        zombie = StandInHost.spawn(EntityType.ZOMBIE, 0, 64, 8);
    }

    private void seenByZombie() {
        // Sets the zombie's sight level of each player to 100 directly, instead of walking them
        // into view.
        for (ServerPlayer p : new ServerPlayer[]{a, b, c}) EntityHelper.setSightLevel(p, zombie, 100);
    }

    private static void hit(Mob mob, ServerPlayer p, int times) {
        // Each hit is a 1.5 player attack from p, so two hits make 3 damage and three make 4.5.
        for (int i = 0; i < times; i++) mob.hurt(mob.damageSources().playerAttack(p), 1.5F);
    }

    private double threat(ServerPlayer p) {
        return TargetSelectorHelper.getTarget(p, zombie).getThreatLevel();
    }

    @Test
    void mobSwitchesToPlayerWithMoreDamageThreat() {
        floor(-2, -1, 3, 10, 64);
        paceBeside(a, zombie); // the zombie hears A and B, so it keeps them as targets
        paceBeside(b, zombie);
        zombie.setTarget(a);
        StandInHost.tick(1);
        assertTrue(zombie.isAggressive());
        hit(zombie, b, 2);
        hit(zombie, a, 1); // A hurt it last, so the game's own goal keeps A
        StandInHost.tick(1);
        // B dealt 3 damage against A's 1.5, so the mod must override the game's goal and move the
        // target to B.
        assertTrue(threat(b) > threat(a));
        assertSame(b, zombie.getTarget());
    }

    @Test
    void threatDecaysToZeroAndLeaderWithNoThreatLosesLead() {
        HackersAndSlashers.serverConfig.default_per_tick_threat_decay = 1.0;
        seenByZombie();
        zombie.setNoAi(true);
        zombie.setTarget(a);
        hit(zombie, a, 1);
        double start = threat(a);
        assertTrue(TargetSelectorHelper.isAggroLeader(a, zombie));
        StandInHost.tick(1);
        // With decay at 1.0 per tick one tick removes exactly 1.0; ten more end at exactly 0, not
        // below, and a leader at zero threat loses the lead.
        assertEquals(start - 1.0, threat(a), 1e-4);
        StandInHost.tick(10);
        assertEquals(0.0, threat(a));
        assertFalse(TargetSelectorHelper.isAggroLeader(a, zombie));
    }

    @Test
    void deadLeaderHandsOverToLivingPlayerWithMostThreat() {
        seenByZombie();
        zombie.setNoAi(true);
        zombie.setTarget(b);
        hit(zombie, a, 1);
        hit(zombie, b, 2);
        hit(zombie, c, 1);
        // A dies; of the living, B's 3.0 beats C's 1.5, so the lead must pass to B.
        a.hurt(a.damageSources().generic(), 1000);
        StandInHost.tick(1);
        assertFalse(TargetSelectorHelper.isAggroLeader(a, zombie));
        assertTrue(TargetSelectorHelper.isAggroLeader(b, zombie));
        assertFalse(TargetSelectorHelper.isAggroLeader(c, zombie));
    }

    @Test
    void deadPlayerWithMostThreatIsNotChosen() {
        seenByZombie();
        zombie.setNoAi(true);
        zombie.setTarget(b);
        zombie.setAggressive(true);
        // A's 4.5 outweighs B's 1.5, yet A is dead, so the target must stay B.
        hit(zombie, a, 3);
        hit(zombie, b, 1);
        a.hurt(a.damageSources().generic(), 1000);
        StandInHost.tick(1);
        assertSame(b, zombie.getTarget());
    }

    @Test
    void healerAndBufferOfAnAllyBecomeTargetsWithThreat() {
        hit(zombie, a, 1); // the zombie tracks A alone
        // C heals A for 4 and B gives A 200 ticks of regeneration; neither touched the zombie, yet
        // both must gain threat for helping the player it tracks.
        NeoForge.EVENT_BUS.post(new SpellHealEvent(c, a, 4F));
        assertEquals(4.0, TargetSelectorHelper.getTarget(c, zombie).getHealingDone(), 1e-4);
        assertTrue(threat(c) > 0);
        a.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200), b);
        assertEquals(200, TargetSelectorHelper.getTarget(b, zombie).getEffectTicksApplied());
        assertTrue(threat(b) > 0);
    }

    @Test
    void ownerIsNeverChosenAsTarget() {
        Wolf wolf = StandInHost.spawn(EntityType.WOLF, 0, 64, 8);
        wolf.tame(a);
        EntityHelper.setSightLevel(b, wolf, 100);
        hit(wolf, b, 1);
        // The owner A out-hits B three to one and so leads on threat, but the wolf must keep B as
        // its target.
        hit(wolf, a, 3);
        wolf.setTarget(b);
        wolf.setAggressive(true);
        StandInHost.tick(1);
        assertTrue(TargetSelectorHelper.getTarget(a, wolf).getThreatLevel() > TargetSelectorHelper.getTarget(b, wolf).getThreatLevel());
        assertSame(b, wolf.getTarget());
    }

    @Test
    void repeatingLastingDebuffAddsNoThreat() {
        zombie.addEffect(new MobEffectInstance(MobEffects.POISON, 200), a);
        double first = threat(a);
        assertTrue(first > 0);
        // Reapplying the same 200-tick poison while the first still runs must leave the threat
        // exactly as it was.
        zombie.addEffect(new MobEffectInstance(MobEffects.POISON, 200), a);
        assertEquals(first, threat(a));
    }

    @Test
    void armorMitigationAndShieldBlocksCountAsAbsorbed() {
        a.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.DIAMOND_CHESTPLATE));
        b.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.SHIELD));
        b.setYRot(0);
        b.setYHeadRot(0); // facing the zombie at +z
        StandInHost.tick(1);
        b.startUsingItem(InteractionHand.OFF_HAND);
        // B's raised shield must absorb the whole 5 damage and A's diamond chestplate part of it;
        // both count as absorbed for the player hit.
        a.hurt(a.damageSources().mobAttack(zombie), 5);
        b.hurt(b.damageSources().mobAttack(zombie), 5);
        assertTrue(TargetSelectorHelper.getTarget(a, zombie).getDamageAbsorbed() > 0);
        assertEquals(5.0, TargetSelectorHelper.getTarget(b, zombie).getDamageAbsorbed(), 1e-4);
    }
}
