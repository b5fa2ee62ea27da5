/*
 * Tracks which living entities are marked and until when, keyed by UUID in static concurrent maps.
 * addMarkedTarget stamps an expiry tick from the entity's level clock, and isMarked and
 * getRemainingAlpha tell a renderer whether to draw the mark and how strongly. Entries leave the
 * map only through cleanupExpiredTargets, which must be called regularly. A second map holds an
 * expanded flag per entity, which toggleState flips and which cleanup drops together with the
 * mark.
 */
package net.allara.hackersandslashers.client.effects;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class MarkedTargetsManager {

    private static final ConcurrentHashMap<UUID, MarkedTargetInfo> ACTIVE_MARKED_TARGETS = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<UUID, Boolean> EXPANDED_MODIFIERS = new ConcurrentHashMap<>();

    public static void toggleState(LivingEntity entity) {
        boolean currentState = isExpanded(entity);
        // An entity with no entry counts as not expanded, so its first toggle stores true.
        EXPANDED_MODIFIERS.put(entity.getUUID(), !currentState);
    }

    public static boolean isExpanded(LivingEntity entity) {
        return EXPANDED_MODIFIERS.getOrDefault(entity.getUUID(), false);
    }

    public static List<UUID> getActiveMarkedTargets() {
        // Returns an unmodifiable snapshot, so later marks or cleanups don't change a list already
        // handed out.
        return List.copyOf(ACTIVE_MARKED_TARGETS.keySet());
    }
    /**
     * Marca um alvo para ficar visível por um número de ticks.
     * @param entity A entidade a ser marcada.
     * @param durationTicks A duração em ticks para a marca ser visível.
     */
    public static void addMarkedTarget(LivingEntity entity, int durationTicks) {
        if (entity == null) {
            return;
        }
        Level level = entity.level();
        long expirationTick = level.getGameTime() + durationTicks;
        MarkedTargetInfo info = new MarkedTargetInfo(expirationTick, durationTicks);
        // Marking an entity again replaces its entry, which restarts the countdown with the new
        // duration.
        ACTIVE_MARKED_TARGETS.put(entity.getUUID(), info);
    }


    public static boolean isMarked(LivingEntity entity) {
        return ACTIVE_MARKED_TARGETS.containsKey(entity.getUUID());
    }

    public static float getRemainingAlpha(LivingEntity entity) {
        MarkedTargetInfo info = ACTIVE_MARKED_TARGETS.get(entity.getUUID());
        if (info == null) {
            return 0.0f;
        }

        long timeLeft = info.expirationTicks() - entity.level().getGameTime();

        // isMarked stays true after expiry until cleanup runs, and this check is what hides such a
        // stale mark in the meantime.
        if (timeLeft <= 0) {
            return 0.0f;
        }

        // A porcentagem restante (de 1.0 para 0.0)
        float alphaPercentage = (float) timeLeft / info.totalDurationTicks();

        // Aplicamos a curva escalonada para o desvanecimento mais dinâmico
        float easedPercentage = 1.0f - (1.0f - alphaPercentage) * (1.0f - alphaPercentage);

        // The linear fraction p is eased as 1 - (1 - p)^2. For a 100-tick mark with 50 ticks left,
        // p = 0.5 gives 0.75, so the mark stays bright early and fades fastest near expiry.
        return Mth.clamp(easedPercentage, 0.0f, 1.0f);
    }

    public static void cleanupExpiredTargets() {
        for (UUID targetUUID : new HashSet<>(ACTIVE_MARKED_TARGETS.keySet())) {
            MarkedTargetInfo info = ACTIVE_MARKED_TARGETS.get(targetUUID);

            // Compara o tempo atual do jogo com o tick de expiração
            if (Minecraft.getInstance().level != null && info != null && Minecraft.getInstance().level.getGameTime() >= info.expirationTicks()) {
                // Expiry is judged by the client's current level clock, not the entity's, and
                // nothing is removed while no level is loaded. Looping over a copied key set lets
                // entries be removed during the loop.
                ACTIVE_MARKED_TARGETS.remove(targetUUID);
                EXPANDED_MODIFIERS.remove(targetUUID);
            }
        }
    }
}
