/*
 * Exercises the mob-detection debug view. A mob's server-side targets must reach a client-side
 * cache keyed by mob id, a killed mob's entry must be dropped while other entries stay, and the
 * line overlay must be drawn only when the client option is on and only at the after-entities
 * render stage. The targeting helper sets up a zombie that holds the player both as a tracked
 * target of the mod and as its vanilla target.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.allara.hackersandslashers.client.HackersAndSlashersClient;
import net.allara.hackersandslashers.debug.DebugManager;
import net.allara.hackersandslashers.utils.helper.EntityHelper;
import net.allara.hackersandslashers.utils.helper.TargetSelectorHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

class DebugMobDetectionTest extends StandInTest {

    /**
     * Gives the mob sight level 100 on the player, adds the player to its tracked targets and sets
     * its vanilla target, then returns it so tests can look up its id.
     */
    private static Zombie targeting(ServerPlayer player, double x) {
        Zombie mob = StandInHost.spawn(EntityType.ZOMBIE, x, 0, 0);
        EntityHelper.setSightLevel(player, mob, 100);
        TargetSelectorHelper.addTarget(player, mob);
        mob.setTarget(player);
        return mob;
    }

    @Test
    void clientCacheFollowsServerTargetsAndDropsDeadMobs() {
        ServerPlayer player = StandInHost.addPlayer("p", 0, 0, 0);
        Zombie hunter = targeting(player, 5), victim = targeting(player, -5);
        Zombie idle = StandInHost.spawn(EntityType.ZOMBIE, 0, 0, 5);
        // Ten ticks let the targets reach the client cache; the idle zombie was given no target,
        // so its list must come back empty.
        StandInHost.tick(10);
        assertEquals(List.of(player.getId()), DebugManager.getTargetsForMob(hunter.getId()));
        assertEquals(List.of(player.getId()), DebugManager.getTargetsForMob(victim.getId()));
        assertTrue(DebugManager.getTargetsForMob(idle.getId()).isEmpty());

        victim.hurt(victim.damageSources().genericKill(), 1000);
        // The 45 ticks leave room for the death and the cache update; the victim's entry must be
        // gone while the hunter's is untouched.
        StandInHost.tick(45);
        assertTrue(DebugManager.getTargetsForMob(victim.getId()).isEmpty());
        assertEquals(List.of(player.getId()), DebugManager.getTargetsForMob(hunter.getId()));
    }

    @Test
    void overlayDrawsOnlyWhenOptionOnAndAfterEntities() {
        ServerPlayer player = StandInHost.addPlayer("p", 0, 0, 0);
        targeting(player, 5);
        StandInHost.tick(10);
        MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        // The recording keeps vertices across posts, so clearing it first means the checks see
        // only the draws from this test.
        buffers.clearRecording();
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, new PoseStack()));
        // The option is still at its default from the fresh config, so nothing is drawn even at
        // the right stage.
        assertTrue(buffers.verticesOf("lines").isEmpty());

        HackersAndSlashersClient.config.debug_mob_detection = true;
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, new PoseStack()));
        // With the option on, a different render stage still records no line vertices.
        assertTrue(buffers.verticesOf("lines").isEmpty());
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, new PoseStack()));
        // 360 circle segments + one threat line + the vision cone, each two vertices
        List<MultiBufferSource.BufferSource.Vertex> lines = buffers.verticesOf("lines");
        // More than 2 × 361 = 722 vertices means something beyond the circle and the threat line,
        // the vision cone, was recorded too.
        assertTrue(lines.size() > 2 * 361, "vertices " + lines.size());
        // Cyan, with red 0 and green and blue 255, picks out the threat line among the recorded
        // vertices.
        assertTrue(lines.stream().anyMatch(v -> v.red == 0 && v.green == 255 && v.blue == 255), "cyan threat line");
    }
}
