/*
 * Manages a mob's target list, a map from entity to CombatStats kept in the mob's MOB_DATA
 * attachment, and keeps its alert state in step. addTarget switches the mob to COMBAT, and
 * stopTargeting returns it to IDLING once the list empties. changeTargetTo separately rewrites the
 * vanilla target and brain memories, and isFriendly screens out owners and allies.
 */
package net.allara.hackersandslashers.utils.helper;

import java.util.HashMap;

import net.allara.hackersandslashers.common.setup.ModDataAttachments;
import net.allara.hackersandslashers.impl.combat.mechanics.ai.AlertState;
import net.allara.hackersandslashers.impl.combat.mechanics.targeting.CombatStats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;

public class TargetSelectorHelper {
    /**
     * Only a tamed mob's owner or an entity the vanilla alliance check accepts counts as friendly;
     * null on either side gives false.
     */
    public static boolean isFriendly(Mob mob, LivingEntity other) {
        if (mob == null || other == null) {
            return false;
        }

        if (mob instanceof TamableAnimal tamable && tamable.isOwnedBy(other)) {
            return true;
        }

        // Vanilla's alliance system
        if (mob.isAlliedTo(other)) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Removal must come first so the emptiness check sees the updated list; removeTarget alone
     * never changes the alert state.
     */
    public static void stopTargeting(Mob mob, Player player) {
        removeTarget(player, mob);

        if (getTargets(mob).isEmpty()) {
            EntityHelper.setAlertState(mob, AlertState.IDLING);
        }
    }

    /**
     * Erases the old attack, anger and look memories before writing the new ones, leaving no look
     * target set. newTarget must be non-null because its UUID is read.
     */
    public static void changeTargetTo(Mob mob, LivingEntity newTarget) {
        mob.getBrain().eraseMemory(MemoryModuleType.ATTACK_TARGET);
        mob.getBrain().eraseMemory(MemoryModuleType.ANGRY_AT);
        mob.getBrain().eraseMemory(MemoryModuleType.LOOK_TARGET);

        mob.setTarget(newTarget);
        mob.getBrain().setMemory(MemoryModuleType.ATTACK_TARGET, newTarget);
        mob.getBrain().setMemory(MemoryModuleType.ANGRY_AT, newTarget.getUUID());
    }

    public static void addTarget(LivingEntity entity, Mob mob) {
        mob.getData(ModDataAttachments.MOB_DATA).addTarget(entity);

        // The check runs after the add, so the new entry counts.
        if (!getTargets(mob).isEmpty()) {
            EntityHelper.setAlertState(mob, AlertState.COMBAT);
        }
    }

    public static void removeTarget(LivingEntity entity, Mob mob) {
        mob.getData(ModDataAttachments.MOB_DATA).removeTarget(entity);
    }

    /**
     * Returns null for an entity that is not a target.
     */
    public static CombatStats getTarget(LivingEntity entity, Mob mob) {
        return mob.getData(ModDataAttachments.MOB_DATA).queryTargets().get(entity);
    }

    public static boolean containsTarget(LivingEntity entity, Mob mob) {
        return mob.getData(ModDataAttachments.MOB_DATA).queryTargets().containsKey(entity);
    }

    public static void clearTargets(Mob mob) {
        mob.getData(ModDataAttachments.MOB_DATA).clearTargets();
    }

    public static HashMap<LivingEntity, CombatStats> getTargets(Mob mob) {
        return mob.getData(ModDataAttachments.MOB_DATA).queryTargets();
    }

    /**
     * True when any tracked target's stats carry the aggro leader flag.
     */
    public static boolean hasAggroLeader(Mob mob) {
        return mob.getData(ModDataAttachments.MOB_DATA).queryTargets().entrySet().stream()
                .anyMatch(entry -> entry.getValue().isAggroLeader());
    }

    /**
     * Assumes the entity is already a target; otherwise get returns null and the call throws.
     */
    public static void setAggroLeader(LivingEntity entity, Mob mob, boolean aggroLeader) {
        mob.getData(ModDataAttachments.MOB_DATA).queryTargets().get(entity).setAggroLeader(aggroLeader);
    }

    public static boolean isAggroLeader(LivingEntity entity, Mob mob) {
        // Like setAggroLeader, this throws for an entity that is not a target.
        return mob.getData(ModDataAttachments.MOB_DATA).queryTargets().get(entity).isAggroLeader();
    }

    public static boolean hasTargets(Mob mob) {
        return !mob.getData(ModDataAttachments.MOB_DATA).queryTargets().isEmpty();
    }
}
