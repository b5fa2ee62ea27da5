package net.allara.hackersandslashers.client.viewport;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.allara.hackersandslashers.debug.DebugManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Mob;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Client-side stealth state: each player's shadow-form intensity, the PvP visibility of the local
 * player, and the sense markers over mobs that target the local player.
 */
@OnlyIn(Dist.CLIENT)
public class StealthClientManager {
    /**
     * A marker lasts 10 ticks: it is set to 10 and decremented the same tick, so it shows 9 down
     * to 1 and is removed at 0.
     */
    private static final int SENSE_MARKER_TICKS = 10; // the marker alpha is ticksLeft / 10 (ClientStealthHandler)
    private static final double SENSE_RANGE = 32.0;

    /**
     * A player with no entry reads as 1.0, so clearing an entry returns the player to full
     * intensity, not to 0.
     */
    private static final Map<UUID, Float> shadowFormIntensity = new HashMap<>();
    // Mob entity id -> ticks left on its sense marker.
    private static final Map<Integer, Integer> activeEffects = new HashMap<>();
    private static int targetPvpVisibility = 0;

    public static float getShadowFormIntensity(UUID playerId) {
        return shadowFormIntensity.getOrDefault(playerId, 1.0F);
    }

    public static void updateShadowFormIntensity(UUID playerId, float intensity) {
        shadowFormIntensity.put(playerId, intensity);
    }

    public static void clearShadowFormIntensity(UUID playerId) {
        shadowFormIntensity.remove(playerId);
    }

    public static void setTargetPvpVisibility(int visibility) {
        targetPvpVisibility = visibility;
    }

    public static int getTargetPvpVisibility() {
        return targetPvpVisibility;
    }

    public static Map<Integer, Integer> getActiveEffects() {
        return activeEffects;
    }

    /**
     * Runs once per client tick. A mob that still targets the player after its marker ran out
     * gets a fresh one on the next tick, so the marker pulses while the threat lasts.
     */
    public static void updateActiveSense() {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        ClientLevel level = minecraft.level;

        if (player != null && level != null) {
            for (Mob mob : level.getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(SENSE_RANGE))) {
                if (mob.isAlive() && DebugManager.getTargetsForMob(mob.getId()).contains(player.getId())) {
                    // putIfAbsent leaves a running countdown alone; resetting it every tick would
                    // hold the marker at full alpha and stop the pulse.
                    activeEffects.putIfAbsent(mob.getId(), SENSE_MARKER_TICKS);
                }
            }
        }

        // This countdown runs even with no player or level, so markers still expire after leaving
        // a world.
        activeEffects.replaceAll((mobId, ticksLeft) -> ticksLeft - 1);
        activeEffects.values().removeIf(ticksLeft -> ticksLeft <= 0);
    }
}
