/*
 * Every stealth value lives in one data attachment per mob, fetched through getMobData. Sight
 * levels are kept per watched entity, keyed by that entity's UUID, so a mob holds a separate level
 * for each player or creature it has seen. The alert-state setters and checks all read and write
 * the same attachment, and the memory methods add, remove or clear remembered entities there. The
 * remaining methods wrap plain vanilla entity queries.
 */
package net.allara.hackersandslashers.utils.helper;

import net.allara.hackersandslashers.common.data.MobData;
import net.allara.hackersandslashers.common.setup.ModDataAttachments;
import net.allara.hackersandslashers.impl.combat.mechanics.ai.AlertState;
import net.allara.hackersandslashers.impl.combat.mechanics.ai.CauseType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ambient.Bat;

/**
 * Reads and writes a mob's stealth state (MobData) and answers plain questions about entities.
 */
public class EntityHelper {
    /**
     * On a NeoForge attachment, getData supplies the default value when the mob has none yet, so
     * callers always get a MobData to work with.
     */
    private static MobData getMobData(Mob mob) {
        return mob.getData(ModDataAttachments.MOB_DATA);
    }

    /**
     * The key is the watched entity's UUID, not the mob's, so the same mob can report different
     * levels for different entities.
     */
    public static double getSightLevel(LivingEntity entity, Mob mob) {
        return getMobData(mob).getSightLevel(entity.getUUID());
    }

    public static void setSightLevel(LivingEntity entity, Mob mob, double sightLevel) {
        getMobData(mob).setSightLevel(entity.getUUID(), sightLevel);
    }

    public static void setAlertState(Mob mob, AlertState alertState) {
        getMobData(mob).setAlertState(alertState);
    }

    public static void setIdling(Mob mob) {
        setAlertState(mob, AlertState.IDLING);
    }

    public static void setPatrolling(Mob mob) {
        setAlertState(mob, AlertState.PATROLLING);
    }

    public static void setSearching(Mob mob) {
        setAlertState(mob, AlertState.SEARCHING);
    }

    /**
     * Only the SEARCHING state answers true; IDLING and PATROLLING both give false.
     */
    public static boolean getIsSearching(Mob mob) {
        return getMobData(mob).getAlertState() == AlertState.SEARCHING;
    }

    // A patrolling mob is walking to a memory, which is what investigating means here.
    public static boolean getIsInvestigating(Mob mob) {
        return getMobData(mob).getAlertState() == AlertState.PATROLLING;
    }

    /**
     * A PanicGoal that is merely registered does not count; it must be running at the moment of
     * the call.
     */
    public static boolean getIsPanicking(Mob mob) {
        return mob.goalSelector.getAvailableGoals().stream()
                .anyMatch(goal -> goal.isRunning() && goal.getGoal() instanceof PanicGoal);
    }

    public static double getPatience(Mob mob) {
        return getMobData(mob).getPatience();
    }

    /**
     * Only the entity is stored as a memory in the mob's data.
     */
    public static void addSuspicionEntry(Mob mob, Entity entity, CauseType.Sound cause) {
        getMobData(mob).addMemory(entity);
    }

    public static boolean hasMobMemories(Mob mob) {
        return getMobData(mob).hasMemories();
    }

    public static void clearMobMemories(Mob mob) {
        getMobData(mob).clearMemories();
    }

    /**
     * Removes just this entity's memory; other memories stay, unlike clearMobMemories.
     */
    public static void makeMobForget(Mob mob, Entity entity) {
        getMobData(mob).removeMemory(entity);
    }

    public static double getDistanceBetweenEntities(Entity first, Entity second) {
        return first.distanceTo(second);
    }

    /**
     * The argument order is seen first, viewer second; the question is whether the viewer can see
     * the other entity.
     */
    public static boolean hasLoS(LivingEntity seen, LivingEntity viewer) {
        return viewer.hasLineOfSight(seen);
    }

    /**
     * Bats are the only mobs treated as nocturnal.
     */
    public static boolean isNocturnalMob(Mob mob) {
        return mob instanceof Bat;
    }
}
