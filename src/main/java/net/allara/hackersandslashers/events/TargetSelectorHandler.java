/*
 * Routes entity ticks and several combat events into TargetSelector: one call after every entity
 * tick, and one per threat source for damage taken, damage reduced by armor, shield blocks,
 * bashes, added mob effects and healing. The healing source is the HealingDoneEvent that
 * VanillaEventHandler posts. Each listener wraps its single call in try/catch and logs only the
 * exception message, so a failure in one source never propagates out of the event or stops the
 * tick.
 */
package net.allara.hackersandslashers.events;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.api.combat.mechanics.targeting.TargetSelector;
import net.allara.hackersandslashers.api.events.HealingDoneEvent;
import net.allara.hackersandslashers.api.events.PlayerBashEvent;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "hackersandslashers")
public class TargetSelectorHandler {

    /**
     * This fires once per entity per tick, and HIGHEST priority runs it before other post-tick
     * listeners, so targetSelectorBehavior sits on a hot path.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void handleTargetSelectorBehavior(EntityTickEvent.Post event) {
        try {
            TargetSelector.targetSelectorBehavior(event);
        } catch (Exception e) {
            HackersAndSlashers.LOGGER.error("Error while trying to set target: {}", e.getMessage());
        }
    }

    @SubscribeEvent
    public static void generateHealingThreat(HealingDoneEvent event) {
        try {
            TargetSelector.onHealingDoneAggroStats(event);
        } catch (Exception e) {
            HackersAndSlashers.LOGGER.error("Error while trying to generate threat from healing done: {}", e.getMessage());
        }
    }

    /**
     * At default priority this runs after DamageHandler's HIGHEST-priority listener, so the amount
     * it reads already includes any critical modifiers.
     */
    @SubscribeEvent
    public static void generateDamageThreat(LivingIncomingDamageEvent event) {
        try {
            TargetSelector.updateDamageAggroStats(event);
        } catch (Exception e) {
            HackersAndSlashers.LOGGER.error("Error while trying to generate threat from damage: {}", e.getMessage());
        }
    }

    @SubscribeEvent
    public static void generateDebuffThreat(MobEffectEvent.Added event) {
        try {
            TargetSelector.effectAppliedAggroStats(event);
        } catch (Exception e) {
            HackersAndSlashers.LOGGER.error("Error while trying to generate threat from debuff: {}", e.getMessage());
        }
    }

    /**
     * A second default-priority listener on the same damage event; priority does not fix its order
     * relative to generateDamageThreat.
     */
    @SubscribeEvent
    public static void generateArmorMitigationThreat(LivingIncomingDamageEvent event) {
        try {
            TargetSelector.updateAbsorbedDamageAggroStats(event);
        } catch (Exception e) {
            HackersAndSlashers.LOGGER.error("Error while trying to generate threat from armor reduction: {}", e.getMessage());
        }
    }

    @SubscribeEvent
    public static void generateBlockingThreat(LivingShieldBlockEvent event) {
        try {
            TargetSelector.updateBlockAggroStats(event);
        } catch (Exception e) {
            HackersAndSlashers.LOGGER.error("Error while trying to generate threat from blocking: {}", e.getMessage());
        }
    }

    @SubscribeEvent
    public static void generateBashThreat(PlayerBashEvent event) {
        try {
            TargetSelector.updateBashAggroStats(event);
        } catch (Exception e) {
            HackersAndSlashers.LOGGER.error("Error while trying to generate threat from bash: {}", e.getMessage());
        }
    }

}
