package net.allara.hackersandslashers.impl.combat.mechanics.stealth;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.allara.hackersandslashers.client.effects.MarkedTargetsManager;
import net.allara.hackersandslashers.client.rendering.StealthModeBufferSource;
import net.allara.hackersandslashers.client.viewport.StealthClientManager;
import net.allara.hackersandslashers.utils.helper.StealthHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

@OnlyIn(Dist.CLIENT)
public class StealthPvp {

    // Observer UUID mapped to the UUIDs of players whose shadow form is on timeout for that observer
    private static HashMap<UUID, Set<UUID>> shadowFormTimeout = new HashMap<>();
    private static final float SHADOW_FORM_ALPHA = 0.05f;
    private static final float TRANSITION_SPEED = 0.3f;
    private static boolean isRenderingShadowForm = false;

    /**
     * Renders the shadow form for players in stealth mode.
     *
     * @param event The render player event.
     */
    public static void renderShadowForm(RenderPlayerEvent.Pre event) {
        // The re-render below fires this same event again, so the flag stops a second
        // cancel-and-render pass from recursing without end.
        if (isRenderingShadowForm) {
            return; // Avoid re-entering the render method while already rendering
        }

        Player player = event.getEntity();
        // Intensity doubles as alpha: 1.0 is fully visible, SHADOW_FORM_ALPHA is the faded floor
        // reached while stealthed.
        float currentAlpha = StealthClientManager.getShadowFormIntensity(player.getUUID());

        // Only render in shadow form if it is active
        if (currentAlpha < 1.0f) {
            // Cancelling the vanilla pass and drawing the model again through a faded buffer is
            // what makes the player see-through; full intensity (1.0) falls through to normal
            // rendering untouched.
            event.setCanceled(true);

            // Get necessary data for re-rendering
            PlayerRenderer renderer = event.getRenderer();
            PoseStack poseStack = event.getPoseStack();
            MultiBufferSource multiBufferSource = event.getMultiBufferSource();
            int packedLight = event.getPackedLight();
            float partialTick = event.getPartialTick();

            // Apply shadow form opacity
            MultiBufferSource shadowBuffer = new StealthModeBufferSource(multiBufferSource, currentAlpha);

            try {
                // Set inside try so the finally always clears it, even if rendering throws; a
                // stuck flag would skip every later shadow render.
                isRenderingShadowForm = true; // Set the flag before rendering
                // Re-render the player model with shadow form effect
                renderer.render((AbstractClientPlayer) player, player.getYRot(), partialTick, poseStack, shadowBuffer, packedLight);
            } finally {
                isRenderingShadowForm = false; // Reset the flag after rendering is complete
            }
        }
    }

    public static void updateShadowFormStatus(ClientTickEvent.Pre event) {

        LocalPlayer observerPlayer = Minecraft.getInstance().player;

        if (observerPlayer == null) return;

        // Iterate over each player state to update shadow form status
        for (Player player : observerPlayer.level().players()) {
            // The local player is never faded for themselves.
            if (player.getUUID().equals(observerPlayer.getUUID())) {
                continue;
            }

            boolean shouldBeInStealth = isPvpStealth(player, observerPlayer);
            float targetAlpha = shouldBeInStealth ? SHADOW_FORM_ALPHA : 1.0f;
            float currentAlpha = StealthClientManager.getShadowFormIntensity(player.getUUID());
            // Moves 30% of the remaining gap each tick, e.g. from 1.0 toward 0.05: 0.715, then
            // 0.5155, then 0.376, so the fade eases out instead of snapping.
            float newAlpha = Mth.lerp(TRANSITION_SPEED, currentAlpha, targetAlpha);

            // Without this snap the lerp only approaches the target and never equals it, so
            // intensity would stay just short of 1.0 and keep the shadow render path active.
            if (Mth.abs(targetAlpha - newAlpha) < 0.005f) {
                newAlpha = targetAlpha;
            }

            // While the observer is dead, intensities are frozen at their last values rather than
            // fading.
            if (observerPlayer.isAlive()) {
                StealthClientManager.updateShadowFormIntensity(player.getUUID(), newAlpha);
            }

            // Uses the value read before this tick's update, so an entry is cleared only when it
            // was exactly 0 on entry; the fade itself never goes below SHADOW_FORM_ALPHA.
            if (currentAlpha == 0.0f) {
                StealthClientManager.clearShadowFormIntensity(player.getUUID());
            }
        }
    }

    /**
     * All conditions must hold: crouching, and either behind the observer's 180-degree view or in
     * a bush, not timed out for this observer, not glowing or marked, and in a mode where stealth
     * is allowed.
     */
    private static boolean isPvpStealth(Player player, LocalPlayer observerPlayer) {
        return player.isCrouching() &&
                (!StealthHelper.isOnFov(observerPlayer, player, 180) || StealthHelper.isOnBush(player)) &&
                !isOnShadowFormTimeoutForObserver(observerPlayer, player) &&
                !player.isCurrentlyGlowing() && !MarkedTargetsManager.isMarked(player) &&
                canUsePvpStealth(observerPlayer, player);
    }

    /**
     * Determines if a player can use PvP stealth to remain hidden from another player.
     *
     * @param localPlayer  The local client player (observer).
     * @param targetPlayer The target player to check.
     * @return True if the target player can use PvP stealth against the observer, false otherwise.
     */

    private static boolean canUsePvpStealth(LocalPlayer localPlayer, Player targetPlayer) {
        // Spectators, creative players and allies on either side never hide from each other.
        if (targetPlayer.isSpectator() || localPlayer.isSpectator()) {
            return false;
        } else if (targetPlayer.isCreative() || localPlayer.isCreative()) {
            return false;
        } else if (targetPlayer.isAlliedTo(localPlayer)) {
            return false;
        }

        return true;
    }


    /**
     * Reports how visible the local player is to the first other player who faces them with
     * stealth allowed; the break keeps that player's level so later players cannot reset it to 0.
     */
    public static void updatePvpAlertLevel() {

        LocalPlayer observerPlayer = Minecraft.getInstance().player;

        if (observerPlayer == null) return;

        // The level stays 0 unless the loop below finds a player who can see the observer.
        StealthClientManager.setTargetPvpVisibility(0);

        // Iterate over each player to update detection status
        for (Player hidingPlayer : observerPlayer.level().players()) {
            // Reference comparison is enough here because the local player is the same object
            // inside the client level's player list.
            if (hidingPlayer == observerPlayer) continue; // Skip the observer player

            // Check if the observer is on the hiding player's FOV and if pvp stealth can be used
            if (StealthHelper.isOnFov(hidingPlayer, observerPlayer, 180) && canUsePvpStealth(observerPlayer, hidingPlayer)) {
                // Calculate the alert level based on visibility conditions
                int alertLevel = calculatePvpAlertLevel(hidingPlayer);
                StealthClientManager.setTargetPvpVisibility(alertLevel);
                break;
            }
        }
    }

    private static int calculatePvpAlertLevel(Player player) {
        int alertLevel = 0;

        // 50 when invisible, otherwise 90; never 0 once a watcher is found.
        if (player.isInvisible()) {
            alertLevel = 50;
        } else {
            alertLevel += 90;
        }

        return alertLevel;
    }

    public static Set<UUID> getTimeoutsForObserver(Player observer) {
        // Returns null, not an empty set, for an observer with no timeouts.
        return shadowFormTimeout.get(observer.getUUID());
    }

    // Add a target to the set of shadow form targets for a specific observer
    public static void putOnShadowFormTimeoutForObserver(Player observer, Player player) {
        // The set is created on first use; adding the same player twice has no effect.
        Set<UUID> timeoutsForObserver = shadowFormTimeout.computeIfAbsent(observer.getUUID(), k -> new HashSet<>());
        timeoutsForObserver.add(player.getUUID());
    }

    // Remove a target from the set of shadow form targets for a specific observer
    public static void removeShadowFormTimeout(Player observer, UUID playerId) {
        Set<UUID> timeoutsForObserver = shadowFormTimeout.get(observer.getUUID());
        if (timeoutsForObserver != null) {
            timeoutsForObserver.remove(playerId);
            // Empty sets are dropped so the map only holds observers with active timeouts.
            if (timeoutsForObserver.isEmpty()) {
                shadowFormTimeout.remove(observer.getUUID());
            }
        }
    }

    // Check if a player is on the shadow form targets of a specific observer
    public static boolean isOnShadowFormTimeoutForObserver(Player observer, Player player) {
        Set<UUID> timeoutsForObserver = shadowFormTimeout.get(observer.getUUID());
        if (timeoutsForObserver == null) {
            return false;
        }
        return timeoutsForObserver.contains(player.getUUID());
    }
}
