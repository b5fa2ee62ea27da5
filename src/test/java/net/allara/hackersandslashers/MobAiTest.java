/*
 * Drives the mod's stealth AI on a zombie through its states. The first test paces a player behind
 * the zombie until it stores a memory, then follows it from investigating to searching and back to
 * idling. The second checks that a searching head sweep holds when stone fills the direction it
 * would turn to next. The third checks that each of three config gates leaves a suspicious zombie
 * in place. Loops poll each state up to a tick bound rather than waiting a fixed time.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Consumer;

import net.allara.hackersandslashers.api.combat.mechanics.ai.goals.IdleLookAroundGoal;
import net.allara.hackersandslashers.api.combat.mechanics.ai.goals.LookAtVisiblePlayerGoal;
import net.allara.hackersandslashers.api.combat.mechanics.ai.goals.PatrolGoal;
import net.allara.hackersandslashers.common.setup.ModDataAttachments;
import net.allara.hackersandslashers.config.ServerConfig;
import net.allara.hackersandslashers.impl.combat.mechanics.ai.AlertState;
import net.allara.hackersandslashers.impl.combat.mechanics.ai.CauseType;
import net.allara.hackersandslashers.utils.helper.EntityHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInHost;

import org.junit.jupiter.api.Test;

class MobAiTest extends StandInTest {
    @Test
    void zombieThatHearsStepsPatrolsToThemThenSearchesThenIdles() {
        // Stone at y −1 from x −1 to 11 and z −2 to 1, enough for the walk out to x 10.
        floor(-1, -2, 11, 1, 0);
        ServerPlayer noise = StandInHost.addPlayer("T3Noise", 0.6, 0, -1.2); // behind the zombie, out of its sight
        Zombie zombie = StandInHost.spawn(EntityType.ZOMBIE, 0, 0, 0);
        List<Goal> goals = zombie.goalSelector.getAvailableGoals().stream().map(g -> g.getGoal()).toList();
        // The exact class is compared, so a subclass such as the mod's visible-player goal does
        // not count as the vanilla look-at-player goal.
        assertTrue(goals.stream().noneMatch(g -> g.getClass() == LookAtPlayerGoal.class));
        assertTrue(goals.stream().anyMatch(g -> g instanceof LookAtVisiblePlayerGoal));
        assertTrue(goals.stream().anyMatch(g -> g instanceof PatrolGoal));
        assertTrue(goals.stream().anyMatch(g -> g instanceof IdleLookAroundGoal));

        // Up to 12 strides, alternating between x −0.6 and 0.6 at z −1.2, stopping as soon as the
        // zombie holds a memory.
        for (int i = 0; i < 12 && !EntityHelper.hasMobMemories(zombie); i++) walkTo(noise, i % 2 == 0 ? -0.6 : 0.6, -1.2);
        assertTrue(EntityHelper.hasMobMemories(zombie), "heard the steps");
        // The zombie later has to end within 4 blocks of this spot, about 10 blocks from where it
        // stands.
        walkTo(noise, 10, 0);
        for (int i = 0; i < 200 && !EntityHelper.getIsInvestigating(zombie); i++) StandInHost.tick(1); // it looks around first
        assertTrue(EntityHelper.getIsInvestigating(zombie));
        // Up to 100 ticks for the investigation to end; when it does, the zombie must be searching
        // with its memories cleared.
        for (int i = 0; i < 100 && EntityHelper.getIsInvestigating(zombie); i++) StandInHost.tick(1);
        assertTrue(zombie.distanceTo(noise) < 4, "walked to the memory");
        assertTrue(EntityHelper.getIsSearching(zombie));
        assertFalse(EntityHelper.hasMobMemories(zombie));
        for (int i = 0; i < 400 && EntityHelper.getIsSearching(zombie); i++) StandInHost.tick(1); // looking at the player may delay the search
        // The alert state is read from the mob data attachment; idling is the state expected once
        // the search is over.
        assertEquals(AlertState.IDLING, zombie.getData(ModDataAttachments.MOB_DATA).getAlertState());
    }

    @Test
    void searchingMobKeepsItsHeadStillWhenAWallStandsWhereItTurns() {
        Zombie zombie = StandInHost.spawn(EntityType.ZOMBIE, 0.5, 0, 0.5);
        EntityHelper.setSearching(zombie);
        StandInHost.tick(19); // in the open the head reaches one side of its sweep
        float side = zombie.getYHeadRot();
        double next = Math.toRadians(-side); // the other side, where it turns next
        // Stone goes 2, 3 and 4 blocks out along (−sin, cos) of yaw −side, the facing Minecraft
        // uses for a yaw, at head height 1.74.
        for (int d = 2; d <= 4; d++) zombie.level().setBlock(BlockPos.containing(0.5 - d * Math.sin(next), 1.74, 0.5 + d * Math.cos(next)), Blocks.STONE.defaultBlockState(), 3);
        StandInHost.tick(10);
        // Exact float equality: the head must not move at all in these ten ticks.
        assertEquals(side, zombie.getYHeadRot());
    }

    @Test
    void configGatesAndBlacklistKeepMobStill() {
        ServerPlayer noise = StandInHost.addPlayer("T3Noise", 10, 0, 0);
        List<Consumer<ServerConfig>> gates = List.of(c -> c.patrol_blacklist.add("minecraft:zombie"),
                c -> c.should_mobs_patrol = false, c -> c.enable_stealth_system = false);
        // Each round starts from a fresh config so only one setting differs, gives the zombie a
        // footstep suspicion of a player 10 blocks away, and requires it to stay at the origin
        // without investigating. The zombie is discarded so the next round's zombie is the only
        // one present.
        for (Consumer<ServerConfig> gate : gates) {
            HackersAndSlashers.serverConfig = new ServerConfig();
            gate.accept(HackersAndSlashers.serverConfig);
            Zombie zombie = StandInHost.spawn(EntityType.ZOMBIE, 0, 0, 0);
            EntityHelper.addSuspicionEntry(zombie, noise, CauseType.Sound.SOUND_FOOTSTEP);
            StandInHost.tick(20);
            assertEquals(Vec3.ZERO, zombie.position());
            assertFalse(EntityHelper.getIsInvestigating(zombie));
            zombie.discard();
        }
    }
}
