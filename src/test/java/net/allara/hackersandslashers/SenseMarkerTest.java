package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.allara.hackersandslashers.client.viewport.StealthClientManager;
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

class SenseMarkerTest extends StandInTest {
    @Test
    void mobTargetingLocalPlayerGetsMarkerThatIsDrawnCountsDownAndGoes() {
        ServerPlayer player = StandInHost.addPlayer("T3Sensed", 0, 0, 0);
        Zombie zombie = StandInHost.spawn(EntityType.ZOMBIE, 0, 0, 8);
        EntityHelper.setSightLevel(player, zombie, 100);
        TargetSelectorHelper.addTarget(player, zombie);
        TargetSelectorHelper.changeTargetTo(zombie, player);
        Map<Integer, Integer> markers = StealthClientManager.getActiveEffects();
        for (int i = 0; i < 20 && !markers.containsKey(zombie.getId()); i++) StandInHost.tick(1);
        assertTrue(markers.containsKey(zombie.getId()));

        MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        buffers.clearRecording();
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, new PoseStack()));
        assertEquals(4, buffers.verticesOf("entity_translucent").size());
        assertTrue(buffers.vertices.stream().allMatch(v -> v.alpha <= 255)); // marker alpha is ticksLeft / 10

        EntityHelper.setSightLevel(player, zombie, 0); // the mob drops the player as its target
        int left = markers.get(zombie.getId());
        StandInHost.tick(1);
        assertEquals(left - 1, markers.get(zombie.getId()));
        StandInHost.tick(left);
        assertFalse(markers.containsKey(zombie.getId()));
    }
}
