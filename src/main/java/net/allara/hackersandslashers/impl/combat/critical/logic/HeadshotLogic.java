/*
 * Decides whether a hit counts as a headshot critical, and only while the enable_headshot server
 * setting is on. The class serves as its own logic, adds no damage modifier and does nothing on
 * hit.
 */
package net.allara.hackersandslashers.impl.combat.critical.logic;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.api.interfaces.ICritical;
import net.allara.hackersandslashers.api.interfaces.ICriticalLogic;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * A projectile that lands at or above the target's eyes.
 */
public class HeadshotLogic implements ICriticalLogic, ICritical {

    @Override
    public String getName() {
        return "headshot";
    }

    @Override
    public ICriticalLogic getLogic() {
        return this;
    }

    /**
     * Example: an arrow at y 65.7 hitting a mob whose eyes are at 65.6 qualifies, while the same
     * arrow at 65.5 does not.
     */
    @Override
    public boolean canBeApplied(Entity sourceEntity, LivingEntity entity) {
        // Only the direct entity can be a projectile; the attacking player never qualifies.
        return sourceEntity instanceof Projectile && sourceEntity.getY() >= entity.getEyeY();
    }

    /**
     * A return of zero means a headshot gets no extra modifier from this logic.
     */
    @Override
    public float getAdditionalModifiers(LivingIncomingDamageEvent event) {
        return 0;
    }

    @Override
    public void applyOnHitFunction(LivingIncomingDamageEvent event) {
    }

    @Override
    public boolean isActive() {
        return HackersAndSlashers.serverConfig.enable_headshot;
    }
}
