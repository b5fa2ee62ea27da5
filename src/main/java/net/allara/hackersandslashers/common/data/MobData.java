/*
 * Holds one mob's perception and threat bookkeeping: a target map with CombatStats for each
 * target, an ordered list of remembered entities, sight levels per UUID, an alert state and a
 * patience value. The two range penalties are not stored; each call works them out afresh from the
 * mob through StealthHelper.
 */
package net.allara.hackersandslashers.common.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.allara.hackersandslashers.impl.combat.mechanics.ai.AlertState;
import net.allara.hackersandslashers.impl.combat.mechanics.targeting.CombatStats;
import net.allara.hackersandslashers.utils.helper.StealthHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.neoforged.neoforge.attachment.IAttachmentHolder;

/**
 * Per-mob stealth and threat state, attached to each mob through ModDataAttachments.MOB_DATA.
 */
public class MobData {
    private final Mob mob;
    /**
     * queryTargets returns this live map rather than a copy, so callers that edit it change the
     * mob's state directly; addTarget keeps the existing CombatStats when the entity is already a
     * key.
     */
    private final HashMap<LivingEntity, CombatStats> targets = new HashMap<>();
    // Entities the mob suspects, newest last.
    private final List<Entity> memories = new ArrayList<>();
    /**
     * An unknown UUID reads as 0; setSightLevel keeps every stored value within 0 to 100.
     */
    private final Map<UUID, Double> sightLevels = new HashMap<>();
    private AlertState alertState = AlertState.IDLING;
    /**
     * Starts at 100, and nothing in this class changes it.
     */
    private double patience = 100.0;

    public MobData(IAttachmentHolder holder) {
        // A holder that is not a Mob leaves mob null, and the penalty getters then pass that null
        // on to StealthHelper.
        this.mob = holder instanceof Mob holderMob ? holderMob : null;
    }

    public void addTarget(LivingEntity entity) {
        targets.putIfAbsent(entity, new CombatStats());
    }

    public void removeTarget(LivingEntity entity) {
        targets.remove(entity);
    }

    public HashMap<LivingEntity, CombatStats> queryTargets() {
        return targets;
    }

    public void clearTargets() {
        targets.clear();
    }

    public Entity getLastMemory() {
        return memories.isEmpty() ? null : memories.get(memories.size() - 1);
    }

    /**
     * An entity already remembered moves to the newest place instead of being listed twice.
     */
    public void addMemory(Entity entity) {
        // remove drops only the first equal entry, which is enough because this method never lets
        // a second copy in.
        memories.remove(entity);
        memories.add(entity);
    }

    public void removeMemory(Entity entity) {
        memories.remove(entity);
    }

    public void clearMemories() {
        memories.clear();
    }

    public boolean hasMemories() {
        return !memories.isEmpty();
    }

    public AlertState getAlertState() {
        return alertState;
    }

    public void setAlertState(AlertState alertState) {
        this.alertState = alertState;
    }

    public double getSightLevel(UUID entityId) {
        return sightLevels.getOrDefault(entityId, 0.0);
    }

    public void setSightLevel(UUID entityId, double sightLevel) {
        // Example: 130 is stored as 100 and -5 as 0.
        sightLevels.put(entityId, Math.clamp(sightLevel, 0.0, 100.0));
    }

    public double getPatience() {
        return patience;
    }

    public float getVisionRangePenalty() {
        return StealthHelper.calculateVisionRangePenalties(mob);
    }

    public float getListeningRangePenalty() {
        return StealthHelper.calculateListeningRangePenalties(mob);
    }
}
