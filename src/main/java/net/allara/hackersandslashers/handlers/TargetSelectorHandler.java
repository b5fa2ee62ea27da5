/*
 * Forwards game events to TargetSelectorManager, whose methods do the target selection and threat
 * bookkeeping, with one static listener per event type. The annotation registers the listeners on
 * the mod's event bus. Each listener wraps its single call in a try/catch that logs through
 * FancyLogger, so an exception in threat handling stops at the listener rather than reaching the
 * bus or the tick that posted the event. Healing threat is fed by the HealingDoneEvent that
 * VanillaEventHandler posts.
 */
package net.allara.hackersandslashers.handlers;

import net.allara.hackersandslashers.api.events.PlayerBashEvent;
import net.allara.hackersandslashers.compat.events.HealingDoneEvent;
import net.allara.hackersandslashers.impl.combat.mechanics.targeting.TargetSelectorManager;
import net.allara.hackersandslashers.utils.FancyLogger;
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
     * HIGHEST priority runs target selection before any lower-priority listeners of the same
     * post-tick event.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void handleTargetSelectorBehavior(EntityTickEvent.Post event) {
        try {
            TargetSelectorManager.targetSelectorBehavior(event);
        } catch (Exception e) {
            FancyLogger.log(e);
        }
    }

    @SubscribeEvent
    public static void generateHealingThreat(HealingDoneEvent event) {
        try {
            TargetSelectorManager.onHealingDoneAggroStats(event);
        } catch (Exception e) {
            FancyLogger.log(e);
        }
    }
    @SubscribeEvent
    public static void generateDamageThreat(LivingIncomingDamageEvent event) {
        try {
            TargetSelectorManager.updateDamageAggroStats(event);
        } catch (Exception e) {
            FancyLogger.log(e);
        }
    }

    /**
     * This same effect-added event also reaches VanillaEventHandler.onHealing, which is what posts
     * the HealingDoneEvent handled above.
     */
    @SubscribeEvent
    public static void generateDebuffThreat(MobEffectEvent.Added event) {
        try {
            TargetSelectorManager.effectAppliedAggroStats(event);
        } catch (Exception e) {
            FancyLogger.log(e);
        }
    }
    /**
     * Both this listener and generateDamageThreat subscribe to LivingIncomingDamageEvent at
     * default priority, so nothing here fixes which of the two runs first.
     */
    @SubscribeEvent
    public static void generateArmorMitigationThreat(LivingIncomingDamageEvent event) {
        try {
            TargetSelectorManager.updateAbsorbedDamageAggroStats(event);
        } catch (Exception e) {
            FancyLogger.log(e);
        }
    }
    @SubscribeEvent
    public static void generateBlockingThreat(LivingShieldBlockEvent event) {
        try {
            TargetSelectorManager.updateBlockAggroStats(event);
        } catch (Exception e) {
            FancyLogger.log(e);
        }
    }
    @SubscribeEvent
    public static void generateBashThreat(PlayerBashEvent event) {
        try {
            TargetSelectorManager.updateBashAggroStats(event);
        } catch (Exception e) {
            FancyLogger.log(e);
        }
    }
}
