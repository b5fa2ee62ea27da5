/*
 * Checks the spyglass zoom handler. While the client player uses a spyglass in first person, mouse
 * scrolling is cancelled and moves a shared zoom factor between limits. Each change plays a sound,
 * and with the factor changed the blur post effect is loaded and the computed field of view is
 * scaled. Third-person view or releasing the spyglass resets the factor to 1. The camera goes back
 * to first person after each test because options outlive the fresh world.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.allara.hackersandslashers.common.setup.ModSounds;
import net.allara.hackersandslashers.handlers.stealth.SpyglassZoomHandler;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SpyglassZoomTest extends StandInTest {
    private static final Minecraft MC = Minecraft.getInstance();

    @AfterEach
    void firstPerson() {
        MC.options.setCameraType(CameraType.FIRST_PERSON);
    }

    /**
     * One tick in third person resets the factor to 1; the camera then returns to first person and
     * the player starts using the spyglass.
     */
    private static LocalPlayer scopingPlayer() {
        ServerPlayer player = StandInHost.addPlayer("T3Scout", 0, 0, 0);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.SPYGLASS));
        MC.options.setCameraType(CameraType.THIRD_PERSON_BACK);
        StandInHost.tick(1); // start from the default zoom
        MC.options.setCameraType(CameraType.FIRST_PERSON);
        MC.player.startUsingItem(InteractionHand.MAIN_HAND);
        return MC.player;
    }

    /**
     * Returns true when the handler cancelled the scroll event.
     */
    private static boolean scroll(double delta) {
        return NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(0, delta, false, false, false, 0, 0)).isCanceled();
    }

    @Test
    void scrollingWhileScopingZoomsWithinBoundsWithFovSoundAndBlur() {
        scopingPlayer();
        // One notch down takes the factor from 1 to 1.5.
        assertTrue(scroll(-1));
        assertEquals(1.5f, SpyglassZoomHandler.getCurrentZoomFactor());
        assertTrue(MC.level.playedSounds.stream().anyMatch(s -> s.sound() == ModSounds.SPYGLASS_ZOOM.get()));
        MC.gameRenderer.loadedEffects.clear();
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, new PoseStack()));
        assertEquals(ResourceLocation.withDefaultNamespace("shaders/post/blur.json"), MC.gameRenderer.loadedEffects.get(0));
        ViewportEvent.ComputeFov fov = new ViewportEvent.ComputeFov(MC.gameRenderer, MC.gameRenderer.getMainCamera(), 1, 10, true);
        // With factor 1.5, an input FOV of 10 comes back as 10 × 1.5 = 15.
        assertEquals(15, NeoForge.EVENT_BUS.post(fov).getFOV(), 1e-6);
        // A large scroll clamps at the upper limit of 4; one more notch then changes nothing and
        // plays no sound.
        scroll(-10);
        assertEquals(4f, SpyglassZoomHandler.getCurrentZoomFactor());
        int sounds = MC.level.playedSounds.size();
        scroll(-1);
        assertEquals(sounds, MC.level.playedSounds.size(), "no sound at the limit");
        // Scrolling the other way clamps at the lower limit of 0.5.
        scroll(10);
        assertEquals(0.5f, SpyglassZoomHandler.getCurrentZoomFactor());
    }

    @Test
    void thirdPersonOrPuttingTheSpyglassAwayResetsZoom() {
        LocalPlayer player = scopingPlayer();
        scroll(-1);
        MC.options.setCameraType(CameraType.THIRD_PERSON_BACK);
        // In third person the scroll is not cancelled, and the next tick resets the factor to 1.
        assertFalse(scroll(-1));
        StandInHost.tick(1);
        assertEquals(1f, SpyglassZoomHandler.getCurrentZoomFactor());
        MC.options.setCameraType(CameraType.FIRST_PERSON);
        scroll(-1);
        // Releasing the spyglass resets the factor at once, with no tick needed.
        player.releaseUsingItem();
        assertEquals(1f, SpyglassZoomHandler.getCurrentZoomFactor());
        assertFalse(scroll(-1), "not scoping");
        assertEquals(1f, SpyglassZoomHandler.getCurrentZoomFactor());
    }
}
