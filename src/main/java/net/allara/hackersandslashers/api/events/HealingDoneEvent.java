package net.allara.hackersandslashers.api.events;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * HealingDoneEvent is an event posted when a player heals a target entity
 */
public class HealingDoneEvent extends PlayerEvent {
    /**
     * Boxed Float so listeners can replace the value; a null amount would fail when unboxed by
     * callers such as TargetSelector.
     */
    private Float healingAmount;
    private final LivingEntity targetEntity; // The entity receiving the healing


    /**
     * The healer becomes the event's player, so getEntity returns the healer.
     */
    public HealingDoneEvent(Float healingAmount, Player healer, LivingEntity targetEntity) {
        super(healer);

        this.healingAmount = healingAmount;
        this.targetEntity = targetEntity;
    }

    public Float getHealingAmount() {
        return healingAmount;
    }

    public void setHealingAmount(Float healingAmount) {
        this.healingAmount = healingAmount;
    }

    public LivingEntity getTargetEntity() {
        return this.targetEntity;
    }
}
