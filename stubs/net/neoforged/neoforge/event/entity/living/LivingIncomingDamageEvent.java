// Stand-in for NeoForge's LivingIncomingDamageEvent: posted first in LivingEntity.hurt; cancel means no damage.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.common.damagesource.IReductionFunction;

public class LivingIncomingDamageEvent extends LivingEvent implements ICancellableEvent {
    private final DamageContainer container;
    public LivingIncomingDamageEvent(LivingEntity entity, DamageContainer container) { super(entity); this.container = container; }
    public DamageSource getSource() { return container.getSource(); }
    public float getAmount() { return container.getNewDamage(); }
    public float getOriginalAmount() { return container.getOriginalDamage(); }
    public void setAmount(float newDamage) { container.setNewDamage(newDamage); }
    /**
     * The container ignores the type here; NeoForge keys modifiers by type.
     */
    public void addReductionModifier(DamageContainer.Reduction type, IReductionFunction f) { container.addModifier(type, f); }
}
