/*
 * Gates and applies the mod's critical hits on the server event bus. One listener cancels the
 * PlayerAttackCriticalEvent of each critical kind whose server config flag is off. The other, on
 * incoming damage, lets DamageManager apply modifiers when a player is the attacker; on a critical
 * it sends that player a camera shake and spawns a critical particle above the victim. Combat
 * particles then follow for any hit with a causing entity, critical or not.
 */
package net.allara.hackersandslashers.events;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.api.combat.critical.logic.HeadshotLogic;
import net.allara.hackersandslashers.api.combat.critical.logic.RiposteLogic;
import net.allara.hackersandslashers.api.combat.critical.logic.SneakyAttackLogic;
import net.allara.hackersandslashers.api.events.PlayerAttackCriticalEvent;
import net.allara.hackersandslashers.api.manager.DamageManager;
import net.allara.hackersandslashers.client.effects.VisualEffects;
import net.allara.hackersandslashers.common.network.packets.PacketPlayCameraShake;
import net.allara.hackersandslashers.utils.helper.CombatHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "hackersandslashers")
public class DamageHandler {

    @SubscribeEvent
    public static void disableCritical(PlayerAttackCriticalEvent event) {
        // The three checks are independent and read their config flag on every event, so a changed
        // flag applies from the next critical onward.
        if (event.getCriticalLogic() instanceof SneakyAttackLogic) {
            if (!HackersAndSlashers.serverConfig.enable_sneaky_attack) {
                event.setCanceled(true);
            }
        }
        if (event.getCriticalLogic() instanceof RiposteLogic) {
            if (!HackersAndSlashers.serverConfig.enable_riposte) {
                event.setCanceled(true);
            }
        }
        if (event.getCriticalLogic() instanceof HeadshotLogic)
            if (!HackersAndSlashers.serverConfig.enable_headshot) {
                event.setCanceled(true);
            }
    }

    /**
     * HIGHEST priority runs this before default-priority listeners on the same event, such as the
     * threat listeners in TargetSelectorHandler, so they read the amount after the modifiers.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void applyDamageModifiers(LivingIncomingDamageEvent event) {
        // Any exception is logged by message only and swallowed, so the damage event continues
        // with whatever amount was set before the failure.
        try {
            // Damage without a causing entity skips modifiers and particles entirely.
            if (event.getSource().getEntity() != null) {
                if (DamageManager.isAnyCriticalEnabled()) {
                    boolean isCritical = false;
                    if (event.getSource().getEntity() instanceof Player player) {
                        isCritical = DamageManager.applyDamageModifiers(event);
                        if (isCritical) {
                            // Shake strength grows with the damage after modifiers: 20 damage
                            // gives 1 + 20/100 = 1.2, and 150 gives 2.5; the 10 is passed
                            // unchanged on every critical.
                            PacketDistributor.sendToPlayer((ServerPlayer) player, new PacketPlayCameraShake(10, (1f + event.getAmount() / 100)));
                            // The particle is placed one block above the victim's eye height, at
                            // the victim's x and z.
                            VisualEffects.spawnCriticalParticle(event.getSource().getEntity().level(), event.getEntity().getX(), event.getEntity().getEyeY() + 1, event.getEntity().getZ(), event.getSource());
                        }
                    }
                    if (event.getSource().getEntity() != null) {
                        CombatHelper.spawnCombatParticles(event, isCritical);
                    }
                }
            }

        } catch (Exception e) {
            HackersAndSlashers.LOGGER.error("Error while trying to apply a critical hit: {}", e.getMessage());
        }
    }

}
