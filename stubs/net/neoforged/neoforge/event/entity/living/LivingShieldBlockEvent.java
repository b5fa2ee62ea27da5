// Stand-in for NeoForge's LivingShieldBlockEvent: posted in LivingEntity.hurt when a shield blocks all of an attack from in front.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.damagesource.DamageContainer;

public class LivingShieldBlockEvent extends LivingEvent {
    private final DamageContainer container;
    /**
     * The blocked state is dropped; NeoForge exposes setBlocked.
     */
    public LivingShieldBlockEvent(LivingEntity blocker, DamageContainer container, boolean originalBlockedState) { super(blocker); this.container = container; }
    public DamageSource getDamageSource() { return container.getSource(); }
    public float getBlockedDamage() { return container.getNewDamage(); }
}
