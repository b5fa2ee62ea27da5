/*
 * Contract for one critical-hit kind. DamageManager asks canBeApplied, plays a sound if isActive,
 * adds getAdditionalModifiers to the weapon multiplier, and calls applyOnHitFunction only if the
 * posted event was not canceled.
 */
package net.allara.hackersandslashers.api.interfaces;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public interface ICriticalLogic {
    boolean canBeApplied(Entity sourceEntity, LivingEntity entity);
    float getAdditionalModifiers(LivingIncomingDamageEvent event);
    void applyOnHitFunction(LivingIncomingDamageEvent event);
    boolean isActive();
}
