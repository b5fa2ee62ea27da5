package net.allara.hackersandslashers.api.combat.mechanics.targeting;

import java.util.Comparator;
import java.util.Map;
import java.util.Optional;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.api.events.HealingDoneEvent;
import net.allara.hackersandslashers.api.events.PlayerBashEvent;
import net.allara.hackersandslashers.api.manager.stats.rewards.RewardOrbEntity;
import net.allara.hackersandslashers.utils.helper.EntityHelper;
import net.allara.hackersandslashers.utils.helper.TargetSelectorHelper;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class TargetSelector {

    // Evaluated every tick for mobs that have tracked targets
    public static void targetSelectorBehavior(EntityTickEvent.Post event) {
        if (event.getEntity() instanceof Mob mob && TargetSelectorHelper.hasTargets(mob)) {

            // Evaluate the prioritized target based on threat
            if (mob.isAggressive()) {
                Optional<Player> target = getPrioritizedTarget(mob);

                if (target.isPresent()) {
                    Player newTarget = target.get();
                    // A non-player target counts as none, so the mob turns to the player.
                    Player currentTarget = mob.getTarget() instanceof Player player ? player : null;

                    // Update the mob's target if it's new or has higher threat
                    boolean shouldSwitch = (currentTarget == null) || TargetSelectorHelper.getTarget(currentTarget, mob) == null || TargetSelectorHelper.getTarget(newTarget, mob).getThreatLevel() > TargetSelectorHelper.getTarget(currentTarget, mob).getThreatLevel();
                    if (shouldSwitch && newTarget != currentTarget) {
                        // Both brain memories are erased before the new target is set so no stale
                        // attack or anger entry survives the switch.
                        mob.getBrain().eraseMemory(MemoryModuleType.ATTACK_TARGET);
                        mob.getBrain().eraseMemory(MemoryModuleType.ANGRY_AT);

                        mob.setTarget(newTarget);
                        // The stored target id is kept in step with setTarget so other code
                        // reading it sees the same player.
                        EntityHelper.setCurrentTargetId(mob, newTarget);
                        mob.getBrain().setMemory(MemoryModuleType.ATTACK_TARGET, newTarget);
                        mob.getBrain().setMemory(MemoryModuleType.ANGRY_AT, newTarget.getUUID());

                        HackersAndSlashers.LOGGER.info("Mob {} changed its target to {} due to threat value.", mob.getName().getString(), newTarget.getName().getString());
                    }
                }
            }

            // Reduce threat levels over time for all players that have targeted the mob
            TargetSelectorHelper.getTargets(mob).values().forEach(stats -> {
                // DPS is refreshed before decay so the multiplier in updateStats reads a current
                // value on the next action.
                stats.updateDPS(); // Ensure DPS is updated
                stats.decayThreat(HackersAndSlashers.serverConfig.default_per_tick_threat_decay); // Decay threat by the configured per-tick amount
            });

            // If a dead player is still the aggro leader, find another player with the highest threat value to set as the aggro leader
            TargetSelectorHelper.getTargets(mob).keySet().forEach(player -> {
                // Only a dead player who still holds leadership triggers a handover; dead
                // non-leaders stay tracked.
                if (!player.isAlive() && TargetSelectorHelper.getTarget(player, mob).isAggroLeader()) {
                    TargetSelectorHelper.setAggroLeader(player, mob, false);

                    // If no tracked player is alive, no new leader is set and the mob stays
                    // without one.
                    Optional<Player> newLeader = TargetSelectorHelper.getTargets(mob).entrySet().stream()
                            .filter(entry ->entry.getKey().isAlive()) // Filter only alive players
                            .max(Comparator.comparingDouble(entry -> entry.getValue().getThreatLevel())) // Find the player with the highest threat
                            .map(Map.Entry::getKey);

                    newLeader.ifPresent(newAggroLeader -> TargetSelectorHelper.setAggroLeader(newAggroLeader, mob, true));
                }
            });

            // If the aggro leader has a threat level of 0, remove their aggro leader status
            if (TargetSelectorHelper.hasAggroLeader(mob)) {
                TargetSelectorHelper.getTargets(mob).keySet().forEach(player -> {
                    // The exact comparison with 0 means leadership is dropped only once decay
                    // brings threat to exactly zero.
                    if (TargetSelectorHelper.isAggroLeader(player, mob) && TargetSelectorHelper.getTarget(player, mob).getThreatLevel() == 0) {
                        TargetSelectorHelper.setAggroLeader(player, mob, false);
                    }
                });
            }

            // If the mob has no target, clear all tracked targets for the mob
            if (mob.getTarget() == null) {
                // Clearing runs last, after decay and leader updates, so a mob that lost its
                // target starts fresh next tick.
                TargetSelectorHelper.clearTargets(mob);
            }
        }
    }

    public static void distributeRewardsOnMobDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Mob mob && HackersAndSlashers.serverConfig.enable_reward_orb) {
            // Drop reward orbs for every tracked player when more than one player took part
            if (TargetSelectorHelper.hasTargets(mob) && TargetSelectorHelper.getTargets(mob).size() > 1) {
                TargetSelectorHelper.getTargets(mob).forEach((player, combatStats) -> {
                    RewardOrbEntity.dropCombatReward(mob.level(), mob.position(), player, combatStats);
                });
            }
            // Targets are cleared on every mob death while orbs are enabled, whether or not orbs
            // dropped.
            TargetSelectorHelper.clearTargets(mob);
        }
    }

    // Priority selection based on threat value
    public static Optional<Player> getPrioritizedTarget(Mob mob) {
        // An empty map gives an empty Optional; equal threats leave the pick to stream order;
        // dead players are skipped.
        return TargetSelectorHelper.getTargets(mob).entrySet().stream()
                .filter(entry -> entry.getKey().isAlive())
                .max(Comparator.comparingDouble(entry -> entry.getValue().getThreatLevel()))
                .map(Map.Entry::getKey);
    }

    public static void onHealingDoneAggroStats(HealingDoneEvent event) {
        if (event.getTargetEntity() instanceof LivingEntity target) {
            // The 32-block search box is centred on the healer, not on the healed entity.
            target.level().getEntitiesOfClass(Mob.class, event.getEntity().getBoundingBox().inflate(32.0))
                    .stream()
                    .filter(mob -> TargetSelectorHelper.containsTarget(target, mob))
                    .forEach(mob -> {
                        TargetSelectorHelper.addTarget(event.getEntity(), mob);
                        updateStats(AggroParameter.HEALING_DONE, event.getHealingAmount().floatValue(), mob, event.getEntity());
                    });
        }
    }

    public static void effectAppliedAggroStats(MobEffectEvent.Added event) {
        // The first player to apply any effect, helpful or harmful, becomes leader if the mob has
        // none.
        if (event.getEffectSource() instanceof Player player && event.getEntity() instanceof Mob mob) {
            TargetSelectorHelper.addTarget(player, mob);

            if (!TargetSelectorHelper.hasAggroLeader(mob)) {
                TargetSelectorHelper.setAggroLeader(player, mob, true);
            }

            if (event.getEffectInstance() != null
                    && !event.getEffectInstance().getEffect().value().isBeneficial()) {
                TargetSelectorHelper.addTarget(player, mob);
                // Reapplying an effect the mob already has adds no threat unless the effect is
                // instantaneous, so refreshing a debuff cannot stack threat.
                if (!mob.hasEffect(event.getEffectInstance().getEffect()) || event.getEffectInstance().getEffect().value().isInstantenous()) {
                    updateStats(AggroParameter.EFFECT_APPLIED, event.getEffectInstance().getDuration(), mob, player);
                }
            }
        } else if (event.getEffectSource() instanceof Player player && event.getEntity() instanceof Player targetPlayer
                && (event.getEffectInstance() != null
                && event.getEffectInstance().getEffect().value().isBeneficial())) {
            // Whenever a player applies a positive effect on another player, it increases their threat levels on mobs nearby
            if (!targetPlayer.hasEffect(event.getEffectInstance().getEffect()) || event.getEffectInstance().getEffect().value().isInstantenous()) {
                // Mobs are picked when they track the buffed player, yet threat goes to the player
                // who applied the buff, who becomes their target.
                player.level()
                        .getEntitiesOfClass(Mob.class, targetPlayer.getBoundingBox().inflate(32.0))
                        .stream()
                        .filter(mob -> TargetSelectorHelper.containsTarget(targetPlayer, mob))
                        .forEach(mob -> {
                            TargetSelectorHelper.addTarget(player, mob);
                            updateStats(AggroParameter.EFFECT_APPLIED, event.getEffectInstance().getDuration(), mob, player);
                        });
            }
        }
    }

    public static void updateDamageAggroStats(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof Mob mob && event.getSource().getEntity() instanceof Player player) {
            TargetSelectorHelper.addTarget(player, mob);

            if (!TargetSelectorHelper.hasAggroLeader(mob)) {
                TargetSelectorHelper.setAggroLeader(player, mob, true);
            }

            // Hits of 1 damage or less still register the player and leadership but add no threat.
            if (event.getAmount() > 1) {
                updateStats(AggroParameter.DAMAGE_DEALT, event.getAmount(), mob, player);
            }
        }
    }

    public static void updateAbsorbedDamageAggroStats(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof Player player && event.getSource().getEntity() instanceof Mob mob) {
            TargetSelectorHelper.addTarget(player, mob);
            float rawDamage = event.getOriginalAmount();
            float finalDamage = event.getAmount();
            // blockedDamage is the reduction between the original and final amount of this event.
            float blockedDamage = rawDamage - finalDamage;

            // Threat is added only when this event shows no reduction; then the armor loss is
            // estimated instead.
            if (blockedDamage <= 0) {
                // Estimate the armor reduction from the player's armor attributes
                float armor = (float) player.getAttributeValue(Attributes.ARMOR);
                float armorToughness = (float) player.getAttributeValue(Attributes.ARMOR_TOUGHNESS);

                // Calculate the equivalent damage BEFORE armor reduction
                rawDamage = finalDamage / (1.0f - (armor * 0.04f) / (1.0f + 0.2f * armorToughness));
                blockedDamage = rawDamage - finalDamage;

                updateStats(AggroParameter.DAMAGE_ABSORBED, blockedDamage, mob, player);
            }
        }
    }

    // Updated when LivingShieldBlockEvent is fired
    public static void updateBlockAggroStats(LivingShieldBlockEvent event) {
        if (event.getEntity() instanceof Player player && event.getDamageSource().getEntity() instanceof Mob mob) {
            TargetSelectorHelper.addTarget(player, mob);
            // The player must still be blocking when the event fires for the blocked amount to
            // count.
            if (player.isBlocking()) {
                updateStats(AggroParameter.DAMAGE_ABSORBED, event.getBlockedDamage(), mob, player);
            }
        }
    }

    public static void updateBashAggroStats(PlayerBashEvent event) {
        if (event.getTarget() instanceof Mob mob) {
            TargetSelectorHelper.addTarget(event.getEntity(), mob);
            // Taunt strength is max health plus armor, for example 20 + 10 = 30 ticks recorded.
            updateStats(AggroParameter.TAUNT_APPLIED, event.getEntity().getMaxHealth() + event.getEntity().getArmorValue(), mob, event.getEntity());
        }
    }

    // Updates aggro stats based on combat actions
    private static void updateStats(AggroParameter parameter, double amount, Mob mob, Player player) {
        CombatStats stats = TargetSelectorHelper.getTarget(player, mob);

        if (stats != null) {
            // DPS Multiplier
            double dpsMultiplier = 1.0 + (stats.getDPS() / 10.0);

            // Proximity Buff
            double distance = EntityHelper.getDistanceBetweenEntities(player, mob);
            double maxDistance = 16.0;  // Distance at which the proximity bonus reaches its minimum
            double clampedDistance = Math.min(distance, maxDistance);
            // Ranges from 2.0 at distance 0 to 1.0 at 16 blocks or more, for example 8 blocks
            // gives 1.5.
            double proximityBonus = 2.0 - (clampedDistance / maxDistance);  // Closer = up to 2x bonus

            // Aggro Leader Multiplier
            double aggroLeaderMultiplier = TargetSelectorHelper.isAggroLeader(player, mob) ? HackersAndSlashers.serverConfig.aggro_leader_multiplier : 1.0;

            // Final combined multiplier
            double threatBonusMultiplier = dpsMultiplier + proximityBonus + aggroLeaderMultiplier;

            switch (parameter) {
                case DAMAGE_DEALT:
                    // Store the amount of damage they done on the mob
                    stats.recordDamage(amount);

                    // Generate threat based on the configured generation rate
                    stats.generateThreat((float) (1 * HackersAndSlashers.serverConfig.damage_dealt_weight * threatBonusMultiplier));
                    break;

                case TAUNT_APPLIED:
                    // Store the amount of taunt a player has on the mob
                    stats.recordEffectTicksApplied((int)amount);

                    // Generate threat based on the configured generation rate
                    stats.generateThreat((float) (1 * HackersAndSlashers.serverConfig.taunt_applied_weight * threatBonusMultiplier));
                    break;

                case HEALING_DONE:
                    // Store the amount of healing they put into their party
                    stats.recordHealingDone(amount);

                    // Generate threat based on the configured generation rate
                    stats.generateThreat((float) (amount * HackersAndSlashers.serverConfig.healing_done_weight * threatBonusMultiplier));
                    break;
                case DAMAGE_ABSORBED:
                    // Store the amount of damage they absorbed from the mob
                    stats.recordDamageAbsorbed(amount);

                    // Generate threat based on the configured generation rate
                    stats.generateThreat((float) (1 * HackersAndSlashers.serverConfig.damage_absorbed_weight * threatBonusMultiplier));
                    break;
                case EFFECT_APPLIED:
                    // Store the effect ticks the player has applied
                    stats.recordEffectTicksApplied((int)amount);

                    // Generate threat based on the configured generation rate
                    stats.generateThreat((float) (1 * HackersAndSlashers.serverConfig.effect_applied_weight * threatBonusMultiplier));
                    break;
            }
        }
    }
}
