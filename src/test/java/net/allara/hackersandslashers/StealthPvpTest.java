/*
 * Checks shadow form stealth between players through the client's StealthClientManager and the
 * entity render output. One test covers fading behind an observer, the timeout an attack starts
 * and its end once a block cuts the line of sight; the other covers players who must not fade.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.allara.hackersandslashers.client.effects.MarkedTargetsManager;
import net.allara.hackersandslashers.client.viewport.StealthClientManager;
import net.allara.hackersandslashers.impl.combat.mechanics.stealth.StealthPvp;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInHost;

import org.junit.jupiter.api.Test;

class StealthPvpTest extends StandInTest {
    /**
     * At the default yaw of 0 a player faces +z, so z -2.5 puts this crouched player three blocks
     * behind an observer at z 0.5.
     */
    private static ServerPlayer crouchingBehind(String name, double x) {
        ServerPlayer player = StandInHost.addPlayer(name, x, 0, -2.5);
        player.setShiftKeyDown(true);
        return player;
    }

    private static float intensity(ServerPlayer player) {
        return StealthClientManager.getShadowFormIntensity(player.getUUID());
    }

    @Test
    void crouchingPlayerBehindFadesUntilItAttacksAndTimeoutEndsOutOfSight() {
        ServerPlayer observer = StandInHost.addPlayer("T3Observer", 0.5, 0, 0.5);
        ServerPlayer hider = crouchingBehind("T3Hider", 0.5);
        StandInHost.tick(20);
        assertEquals(0.05f, intensity(hider));
        assertEquals(90, StealthClientManager.getTargetPvpVisibility());

        Minecraft mc = Minecraft.getInstance();
        MultiBufferSource.BufferSource buffers = mc.renderBuffers().bufferSource();
        // Earlier draws are cleared so only the hider's vertices are checked.
        buffers.clearRecording();
        mc.getEntityRenderDispatcher().render(StandInHost.client(hider), new PoseStack(), buffers);
        assertFalse(buffers.vertices.isEmpty());
        // 255 * 0.05f is 12.75, which the cast truncates, so every vertex alpha must be 12.
        assertTrue(buffers.vertices.stream().allMatch(v -> v.alpha == (int) (255 * 0.05f)));

        Player clientObserver = mc.player, clientHider = (Player) StandInHost.client(hider);
        // The attack starts the timeout for this observer at once, before any tick; one tick later
        // it still holds and the hider's intensity has climbed above 0.3.
        hider.attack(observer);
        assertTrue(StealthPvp.isOnShadowFormTimeoutForObserver(clientObserver, clientHider));
        StandInHost.tick(1);
        assertTrue(StealthPvp.isOnShadowFormTimeoutForObserver(clientObserver, clientHider));
        assertTrue(intensity(hider) > 0.3f, "fades back in while on timeout");

        // The stone sits at eye height between observer (z 0.5) and hider (z -2.5); flag 3 is
        // Minecraft's neighbour update plus send to clients, and the block is set on both levels.
        BlockPos wall = new BlockPos(0, 1, -1);
        observer.level().setBlock(wall, Blocks.STONE.defaultBlockState(), 3);
        mc.level.setBlock(wall, Blocks.STONE.defaultBlockState(), 3);
        StandInHost.tick(1);
        assertFalse(StealthPvp.isOnShadowFormTimeoutForObserver(clientObserver, clientHider));
    }

    @Test
    void allyCreativeSpectatorGlowingOrMarkedPlayersNeverFadeUntilTheMarkRunsOut() {
        ServerPlayer watcher = StandInHost.addPlayer("T3Watcher", 0.5, 0, 0.5);
        ServerPlayer plain = crouchingBehind("T3Plain", -3.5);
        ServerPlayer creative = crouchingBehind("T3Creative", -1.5);
        ServerPlayer spectator = crouchingBehind("T3Spectator", 0.5);
        ServerPlayer glowing = crouchingBehind("T3Glowing", 2.5);
        ServerPlayer marked = crouchingBehind("T3Marked", 4.5);
        ServerPlayer ally = crouchingBehind("T3Ally", 6.5);
        // watcher and ally share team blue; the plain player is the control that must still fade
        // to 0.05.
        watcher.setTeam("blue");
        ally.setTeam("blue");
        creative.setGameMode(GameType.CREATIVE);
        spectator.setGameMode(GameType.SPECTATOR);
        glowing.setGlowingTag(true);
        StandInHost.tick(1);
        // The mark lasts 30 ticks: the next 20 stay inside it, but 20 + 40 = 60 runs past it, so
        // the marked player then fades like the plain one.
        MarkedTargetsManager.addMarkedTarget((LivingEntity) StandInHost.client(marked), 30);
        StandInHost.tick(20);
        assertEquals(0.05f, intensity(plain));
        for (ServerPlayer p : List.of(creative, spectator, glowing, marked, ally)) assertEquals(1.0f, intensity(p), p.getScoreboardName());
        StandInHost.tick(40); // the mark has run out
        assertEquals(0.05f, intensity(marked));
    }
}
