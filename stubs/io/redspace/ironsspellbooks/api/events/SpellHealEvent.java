// Stand-in for Iron's Spellbooks' SpellHealEvent: a caster heals a target by an amount (no spell schools).
package io.redspace.ironsspellbooks.api.events;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public class SpellHealEvent extends LivingEvent {
    private final LivingEntity targetEntity;
    private final float healAmount;

    public SpellHealEvent(LivingEntity castingEntity, LivingEntity targetEntity, float healAmount) {
        super(castingEntity);
        this.targetEntity = targetEntity;
        this.healAmount = healAmount;
    }

    public LivingEntity getTargetEntity() {
        return targetEntity;
    }

    public float getHealAmount() {
        return healAmount;
    }
}
