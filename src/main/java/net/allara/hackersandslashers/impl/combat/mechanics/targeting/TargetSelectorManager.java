package net.allara.hackersandslashers.impl.combat.mechanics.targeting;

import java.util.Comparator;
import java.util.Map;
import java.util.Optional;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.api.events.PlayerBashEvent;
import net.allara.hackersandslashers.compat.events.HealingDoneEvent;
import net.allara.hackersandslashers.utils.helper.DatapackHelper;
import net.allara.hackersandslashers.utils.helper.EntityHelper;
import net.allara.hackersandslashers.utils.helper.TargetSelectorHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Server-side threat-based target switching for mobs, driven by tick and combat events.
 */
public class TargetSelectorManager {

    public static void targetSelectorBehavior(EntityTickEvent.Post event) {
        // Aggro data is only kept on the server; client ticks do nothing.
        if (event.getEntity().level().isClientSide()) return;

        if (event.getEntity() instanceof Mob mob && TargetSelectorHelper.hasTargets(mob)) {

            if (mob.getTarget() instanceof Player player) {
                double alertLevel = EntityHelper.getSightLevel(player, mob);
                // A player whose sight level to the mob is under 90 is dropped as a target.
                if (alertLevel < 90) {
                    TargetSelectorHelper.stopTargeting(mob, player);
                }
            }

            // Check if mob's target can be changed by datapack settings
            if (mob.isAggressive() && DatapackHelper.canChangeTarget(mob)) {
                // Get the most prioritized target from the target map
                Optional<LivingEntity> target = getPrioritizedTarget(mob);

                LivingEntity currentTarget = mob.getTarget();

                if (target.isPresent()) {
                    LivingEntity newTarget = target.get();
                    CombatStats newTargetStats = TargetSelectorHelper.getTarget(newTarget, mob);
                    CombatStats currentTargetStats = currentTarget != null ? TargetSelectorHelper.getTarget(currentTarget, mob) : null;

                    // Compare stats to decide if we should switch to the new target
                    boolean shouldSwitch = false;

                    if (currentTarget == null || currentTargetStats == null) {
                        // If there's no current target, switch to the new one
                        shouldSwitch = true;
                    } else {
                        if (newTargetStats != null) {
                            // Compare new target's stats with current target
                            shouldSwitch = newTargetStats.getThreatLevel() > currentTargetStats.getThreatLevel();
                        }
                    }

                    // Ensure we only switch if needed and friendly targets are excluded
                    if (shouldSwitch && newTarget != currentTarget && !TargetSelectorHelper.isFriendly(mob, newTarget)) {
                        TargetSelectorHelper.changeTargetTo(mob, newTarget);
                    }
                }
            }

            TargetSelectorHelper.getTargets(mob).values().forEach(stats -> {
                stats.updateDPS();
                // Every target loses a fixed amount of threat each tick, down to the 0 floor.
                stats.decayThreat(HackersAndSlashers.serverConfig.default_per_tick_threat_decay);
            });


            TargetSelectorHelper.getTargets(mob).keySet().forEach(target -> {
                // When the dead target was the leader, leadership passes to the living target with
                // the most threat; if none is alive there is no leader.
                if (!target.isAlive() && TargetSelectorHelper.getTarget(target, mob).isAggroLeader()) {
                    TargetSelectorHelper.setAggroLeader(target, mob, false);

                    Optional<LivingEntity> newLeader = TargetSelectorHelper.getTargets(mob).entrySet().stream().filter(entry -> entry.getKey().isAlive())
                            .max(Comparator.comparingDouble(entry -> entry.getValue().getThreatLevel()))
                            .map(Map.Entry::getKey);

                    newLeader.ifPresent(newAggroLeader -> TargetSelectorHelper.setAggroLeader(newAggroLeader, mob, true));
                }
            });

            if (TargetSelectorHelper.hasAggroLeader(mob)) {
                TargetSelectorHelper.getTargets(mob).keySet().forEach(target -> {
                    // A leader whose threat has fully decayed loses the role, so the next
                    // qualifying action can set a fresh leader.
                    if (TargetSelectorHelper.isAggroLeader(target, mob) && TargetSelectorHelper.getTarget(target, mob).getThreatLevel() == 0) {
                        TargetSelectorHelper.setAggroLeader(target, mob, false);
                    }
                });
            }

            // Only when both the target field and the brain's attack memory are empty is the whole
            // target map discarded.
            if (mob.getTarget() == null && !mob.getBrain().hasMemoryValue(MemoryModuleType.ATTACK_TARGET)) {
                TargetSelectorHelper.clearTargets(mob);
            }
        }
    }

    // Helper method to extract the most prioritized target from the target map
    public static Optional<LivingEntity> getPrioritizedTarget(Mob mob) {
        // Ties resolve to whichever equal entry the stream finds last; dead targets are skipped.
        return TargetSelectorHelper.getTargets(mob).entrySet()
                .stream()
                .filter(entry -> entry.getKey().isAlive())
                .max(Comparator.comparingDouble(entry -> entry.getValue().getThreatLevel()))  // Find the one with the highest threat level
                .map(Map.Entry::getKey); // Return the most "threatening" target
    }

    public static void onHealingDoneAggroStats(HealingDoneEvent event) {
        if (event.getTargetEntity() instanceof LivingEntity target) {


            // Check all mobs in the area with the target
            target.level().getEntitiesOfClass(Mob.class, event.getEntity().getBoundingBox().inflate(32))
                    .stream()
                    .filter(mob -> TargetSelectorHelper.containsTarget(target, mob))
                    .forEach(mob -> {
                        TargetSelectorHelper.addTarget(event.getEntity(), mob);
                        updateStats(AggroParameter.HEALING_DONE, event.getHealingAmount().floatValue(), mob, event.getEntity());
                    });
        }
    }

    public static void effectAppliedAggroStats(MobEffectEvent.Added event) {
        if (event.getEffectSource() instanceof LivingEntity effectApplier && event.getEntity() instanceof Mob mob) {
            // Add the applier as a target for the mob

            TargetSelectorHelper.addTarget(effectApplier, mob);

            // The first one to affect a mob with no leader becomes the leader.
            if (!TargetSelectorHelper.hasAggroLeader(mob)) {
                TargetSelectorHelper.setAggroLeader(effectApplier, mob, true);
            }

            // Record the harmful effect applied
            if (event.getEffectInstance() != null && !event.getEffectInstance().getEffect().value().isBeneficial()) {

                TargetSelectorHelper.addTarget(effectApplier, mob);

                // Reapplying a lasting effect the mob already has adds no threat, so refreshing
                // cannot be farmed.
                if (mob.hasEffect(event.getEffectInstance().getEffect()) && !event.getEffectInstance().getEffect().value().isInstantenous()) {
                    return;
                }

                updateStats(AggroParameter.EFFECT_APPLIED, event.getEffectInstance().getDuration(), mob, effectApplier);
            }

        } else if (event.getEffectSource() instanceof LivingEntity effectApplier && event.getEntity() instanceof Player targetPlayer) {

            // Buffing a player draws threat from mobs near that player that already track the
            // player, credited to the buffer, who becomes their target.
            if (event.getEffectInstance() != null && event.getEffectInstance().getEffect().value().isBeneficial()) {

                if (targetPlayer.hasEffect(event.getEffectInstance().getEffect()) && !event.getEffectInstance().getEffect().value().isInstantenous()) {
                    return; // Exit if the effect is already applied and it's not instantaneous
                }

                // Check all mobs in the area with the target
                effectApplier.level().getEntitiesOfClass(Mob.class, targetPlayer.getBoundingBox().inflate(32))
                        .stream()
                        .filter(mob -> TargetSelectorHelper.containsTarget(targetPlayer, mob))
                        .forEach(mob -> {
                            TargetSelectorHelper.addTarget(effectApplier, mob);
                            updateStats(AggroParameter.EFFECT_APPLIED, event.getEffectInstance().getDuration(), mob, effectApplier);
                        });
            }
        }
    }


    public static void updateDamageAggroStats(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof Mob mob && event.getSource().getEntity() instanceof LivingEntity attacker) {

            // Add the attacker as a target for the mob
            Entity directAttacker = event.getSource().getDirectEntity();

            if (directAttacker instanceof LivingEntity directEntity) {  // Melee attack
                {
                    TargetSelectorHelper.addTarget(directEntity, mob);

                    if (!TargetSelectorHelper.hasAggroLeader(mob)) {
                        TargetSelectorHelper.setAggroLeader(directEntity, mob,  true);
                    }

                    // Record the damage done
                    if (event.getAmount() > 1) {
                        updateStats(AggroParameter.DAMAGE_DEALT, event.getAmount(), mob, directEntity);
                    }
                }
            } else if (directAttacker == null) { // No direct entity, credit the causing entity

                TargetSelectorHelper.addTarget(attacker, mob);

                if (!TargetSelectorHelper.hasAggroLeader(mob)) {
                    TargetSelectorHelper.setAggroLeader(attacker, mob, true);
                }

                // Record the damage done
                if (event.getAmount() > 1) {
                    updateStats(AggroParameter.DAMAGE_DEALT, event.getAmount(), mob, attacker);
                }
            }
        }
    }

    public static void updateAbsorbedDamageAggroStats(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof LivingEntity absorber && event.getSource().getEntity() instanceof Mob mob) {

            // Add the absorber as a target for the mob
            TargetSelectorHelper.addTarget(absorber, mob);

            // Calculate the absorbed damage

            float rawDamage = event.getOriginalAmount();  // Initial damage dealt
            float finalDamage = event.getAmount(); // Damage after reductions

            float blockedDamage = rawDamage - finalDamage; // Damage absorbed

            // Threat is recorded only when the event shows no reduction; the armour formula then
            // estimates what was absorbed.
            if (blockedDamage <= 0) {

                float armor = (float) absorber.getAttributeValue(Attributes.ARMOR);
                float armorToughness = (float) absorber.getAttributeValue(Attributes.ARMOR_TOUGHNESS);

                // Approximate raw damage before armor reduction

                rawDamage = finalDamage / (1.0f - (armor * 0.04f) / (1.0f + 0.2f * armorToughness));

                blockedDamage = rawDamage - finalDamage;

                // Record the damage absorbed
                updateStats(AggroParameter.DAMAGE_ABSORBED,  blockedDamage, mob, absorber);
            }
        }
    }

    public static void updateBlockAggroStats(LivingShieldBlockEvent event) {
        if (event.getEntity() instanceof LivingEntity blocker && event.getDamageSource().getEntity() instanceof Mob mob) {

            // Add the blocker as a target for the mob
            TargetSelectorHelper.addTarget(blocker, mob);

            // Add threat to the blocker based on damage mitigated
            if (blocker.isBlocking()) {
                updateStats(AggroParameter.DAMAGE_ABSORBED, event.getBlockedDamage(), mob, blocker); // Generate threat based on blocked damage

            }
        }
    }

    public static void updateBashAggroStats(PlayerBashEvent event) {
        if (event.getTarget() instanceof Mob mob) {

            // Add the basher as a target for the mob
            TargetSelectorHelper.addTarget(event.getEntity(), mob);

            // Add taunt threat to the basher based on its max health and armor
            updateStats(AggroParameter.TAUNT_APPLIED, event.getEntity().getMaxHealth() + event.getEntity().getArmorValue(), mob, event.getEntity());
        }

    }

    private static void updateStats(AggroParameter parameter, double amount, Mob mob, LivingEntity toUpdateStats) {
        CombatStats stats = TargetSelectorHelper.getTarget(toUpdateStats, mob);
        if (stats != null) {

            // Calculate factors that boost threat generation
            double dpsMultiplier = 1 + (stats.getDPS() / 10); // Increase threat if player deals heavy damage quickly
            double distance = EntityHelper.getDistanceBetweenEntities(toUpdateStats, mob);
            double maxDistance = 16.0; // Adjust this as necessary for the max range you want to consider
            double clampedDistance = Math.min(distance, maxDistance); // Ensure distance doesn't exceed max
            // Ranges from 2 at distance 0 down to 1 at 16 blocks or more.
            double proximityBonus = (2 - (clampedDistance / maxDistance)); // Prioritize entities closer to the mob
            double aggroLeaderMultiplier = TargetSelectorHelper.isAggroLeader(toUpdateStats, mob) ? HackersAndSlashers.serverConfig.aggro_leader_multiplier : 1.0;

            // The three factors are added, not multiplied, e.g. 1.5 + 2 + 1 = 4.5 for a close
            // non-leader.
            double threatBonusMultiplier = dpsMultiplier + proximityBonus + aggroLeaderMultiplier;

            switch (parameter) {
                case DAMAGE_DEALT:
                    stats.recordDamage(amount);
                    // Threat uses the weight alone, not the damage amount; only healing below
                    // scales with the amount.
                    stats.generateThreat((float) ((1 * HackersAndSlashers.serverConfig.damage_dealt_weight) * threatBonusMultiplier));
                    break;
                case TAUNT_APPLIED:
                    stats.recordEffectTicksApplied((int) amount);
                    stats.generateThreat((float) ((1 * HackersAndSlashers.serverConfig.taunt_applied_weight) * threatBonusMultiplier));
                    break;
                case HEALING_DONE:
                    stats.recordHealingDone(amount);
                    // Healing is the one action whose threat grows with the amount.
                    stats.generateThreat((float) ((amount * HackersAndSlashers.serverConfig.healing_done_weight) * threatBonusMultiplier));
                    break;
                case DAMAGE_ABSORBED:
                    stats.recordDamageAbsorbed(amount);
                    stats.generateThreat((float) ((1 * HackersAndSlashers.serverConfig.damage_absorbed_weight) * threatBonusMultiplier));
                    break;
                case EFFECT_APPLIED:
                    stats.recordEffectTicksApplied((int) amount);
                    stats.generateThreat((float) ((1 * HackersAndSlashers.serverConfig.effect_applied_weight) * threatBonusMultiplier));
                    break;
            }
        }
    }
}
