/*
 * Checks that holding sprint and sneak together on the client player scales its horizontal motion
 * and keeps it sprinting, and that releasing sprint alone ends sprinting and leaves motion
 * unchanged. The key mappings live on client options shared by every test, so both keys are
 * released after each test.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CrouchSprintTest extends StandInTest {
    private static final Options KEYS = Minecraft.getInstance().options;

    /**
     * Key state outlives the fresh world each test gets, so a key left down would carry into the
     * next test.
     */
    @AfterEach
    void releaseKeys() {
        KEYS.keySprint.setDown(false);
        KEYS.keyShift.setDown(false);
    }

    @Test
    void sprintAndSneakHeldSpeedUpAndKeepSprintingUntilSprintReleased() {
        StandInHost.addPlayer("T3Sneaker", 0, 0, 0);
        LocalPlayer player = Minecraft.getInstance().player;
        player.setDeltaMovement(0.2, 0.05, -0.1);
        KEYS.keySprint.setDown(true);
        KEYS.keyShift.setDown(true);
        StandInHost.tick(2);
        Vec3 motion = player.getDeltaMovement();
        // After two ticks x must be 0.2 × 1.21 = 0.242 and z −0.1 × 1.21 = −0.121, while y stays
        // 0.05, so only horizontal motion is scaled.
        assertEquals(0.2 * 1.21, motion.x, 1e-9);
        assertEquals(0.05, motion.y, 1e-9);
        assertEquals(-0.1 * 1.21, motion.z, 1e-9);
        assertTrue(player.isSprinting());

        KEYS.keySprint.setDown(false);
        StandInHost.tick(1);
        assertFalse(player.isSprinting());
        // Motion equals the value read before the release, so this tick neither scales nor damps
        // it.
        assertEquals(motion, player.getDeltaMovement());
    }
}
