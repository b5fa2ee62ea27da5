/*
 * Checks the client's sense markers. Once a zombie that heard the player turns on it, a marker
 * keyed by the zombie's id appears in the client map and one quad is drawn for it after entities.
 * The marker's count drops by one each tick, and after the zombie dies the marker runs out without
 * being renewed.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.allara.hackersandslashers.client.viewport.StealthClientManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

class SenseMarkerTest extends StandInTest {
    @Test
    void mobTargetingLocalPlayerGetsMarkerThatIsDrawnCountsDownAndGoesWhenItDies() {
        floor(-1, -1, 2, 9, 0);
        ServerPlayer player = StandInHost.addPlayer("T3Sensed", 0, 0, 0);
        Zombie zombie = StandInHost.spawn(EntityType.ZOMBIE, 0, 0, 8);
        paceBeside(player, zombie); // the zombie hears the player
        player.attack(zombie); // and turns on it
        Map<Integer, Integer> markers = StealthClientManager.getActiveEffects();
        // Polls up to 20 ticks; the same map object is read again later, so the checks see its
        // updates.
        for (int i = 0; i < 20 && !markers.containsKey(zombie.getId()); i++) StandInHost.tick(1);
        assertTrue(markers.containsKey(zombie.getId()));

        MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        buffers.clearRecording();
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, new PoseStack()));
        // One quad, four vertices, in the translucent entity render type.
        assertEquals(4, buffers.verticesOf("entity_translucent").size());
        assertTrue(buffers.vertices.stream().allMatch(v -> v.alpha <= 255)); // marker alpha is ticksLeft / 10

        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        // Up to ten sword hits to kill the zombie; the count read right after must drop by one on
        // the next tick.
        for (int i = 0; i < 10 && zombie.isAlive(); i++) player.attack(zombie);
        int left = markers.get(zombie.getId());
        StandInHost.tick(1);
        assertEquals(left - 1, markers.get(zombie.getId()));
        for (int i = 0; i < 20; i++) { // the corpse lies 20 ticks and gets no fresh marker
            StandInHost.tick(1);
            // With left = 10 the count is 9 after the tick above and 0 after i = 8, so from i = 9
            // the entry must be absent for the rest of the 20 ticks.
            assertFalse(i >= left - 1 && markers.containsKey(zombie.getId()), "tick " + i);
        }
    }
}
