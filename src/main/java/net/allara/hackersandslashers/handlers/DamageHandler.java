/*
 * These are combat hooks. They cancel critical-hit events whose logic type is switched off in the
 * server config, and pass incoming damage first to DamageManager and then to Parry. They also
 * track assassinations in player persistent data: the time read from last_sneak_attack_time is
 * compared with the victim's game time at death to set was_assassinated, and both keys are removed
 * when the player respawns. Each handler logs exceptions through FancyLogger rather than letting
 * them propagate.
 */
package net.allara.hackersandslashers.handlers;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.api.combat.mechanics.parry.Parry;
import net.allara.hackersandslashers.api.events.PlayerAttackCriticalEvent;
import net.allara.hackersandslashers.impl.combat.critical.logic.HeadshotLogic;
import net.allara.hackersandslashers.impl.combat.critical.logic.RiposteLogic;
import net.allara.hackersandslashers.impl.combat.critical.logic.SneakAttackLogic;
import net.allara.hackersandslashers.impl.manager.DamageManager;
import net.allara.hackersandslashers.utils.FancyLogger;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "hackersandslashers")
public class DamageHandler {

    @SubscribeEvent
    public static void disableCritical(PlayerAttackCriticalEvent event) {
        if (event.getCriticalLogic() instanceof SneakAttackLogic) {
            if (!HackersAndSlashers.serverConfig.enable_sneak_attack) {
                event.setCanceled(true);
            }
        }

        if (event.getCriticalLogic() instanceof RiposteLogic) {
            if (!HackersAndSlashers.serverConfig.enable_riposte) {
                event.setCanceled(true);
            }
        }

        if (event.getCriticalLogic() instanceof HeadshotLogic) {
            if (!HackersAndSlashers.serverConfig.enable_headshot) {
                event.setCanceled(true);
            }
        }
    }

    // apply incoming damage modifiers
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void applyDamageModifiers(LivingIncomingDamageEvent event) {
        // With HIGHEST priority, DamageManager adjusts the event before normal-priority listeners
        // such as applyParry see it.
        try {
            DamageManager.modifyIncomingDamage(event);
        } catch (Exception e) {
            FancyLogger.log(e);
        }
    }

    // a parrying player hit from the front mitigates the hit and staggers the attacker
    @SubscribeEvent
    public static void applyParry(LivingIncomingDamageEvent event) {
        try {
            Parry.onParriedHit(event);
        } catch (Exception e) {
            FancyLogger.log(e);
        }
    }

    // flag a player killed by another player within 2 ticks of a sneak attack as assassinated
    @SubscribeEvent
    public static void setInstakillPvpFlag(LivingDeathEvent event) {
        try {
            // Only kills of a player by a player count; mob kills and deaths with no attacking
            // entity leave the flag unset.
            if (!(event.getEntity() instanceof Player victim)) return;
            if (!(event.getSource().getEntity() instanceof Player)) return;

            var data = victim.getPersistentData();
            // Victims with no recorded sneak attack are skipped.
            if (!data.contains("last_sneak_attack_time")) return;

            long hitTime = data.getLong("last_sneak_attack_time");
            long now = victim.level().getGameTime();

            // Example: a sneak attack stored at game time 1000 flags a death at 1002 but not one
            // at 1003.
            if (now - hitTime <= 2) {
                data.putBoolean("was_assassinated", true);
            }
        } catch (Exception e) {
            FancyLogger.log(e);
        }
    }

    // Not implemented
    @SubscribeEvent
    public static void setInstakillPveFlag(LivingIncomingDamageEvent event) {
    }

    // clear sneak attack flags on respawn
    @SubscribeEvent
    public static void removeSneakAttackFlag(PlayerEvent.PlayerRespawnEvent event) {
        try {
            // Removing both keys means a death after respawn is judged only by sneak attacks made
            // after it.
            if (!(event.getEntity() instanceof ServerPlayer player)) return;

            var data = player.getPersistentData();
            data.remove("last_sneak_attack_time");
            data.remove("was_assassinated");
        } catch (Exception e) {
            FancyLogger.log(e);
        }
    }
}
