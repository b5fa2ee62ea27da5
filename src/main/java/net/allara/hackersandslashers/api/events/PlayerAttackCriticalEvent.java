package net.allara.hackersandslashers.api.events;

import javax.annotation.Nullable;

import net.allara.hackersandslashers.api.interfaces.ICriticalLogic;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * PlayerAttackCriticalEvent is fired when a player lands a critical hit on a living entity.<br>
 * <br>
 * {@link #getAmount()} can be set through {@link #setAmount(float)}.<br>
 * <br>
 * This event can be cancelled.
 */
public class PlayerAttackCriticalEvent extends PlayerEvent implements ICancellableEvent {
    private float amount;
    /**
     * Fixed at construction; unlike amount it has no setter.
     */
    private final float multiplier;
    private final float originalAmount;
    private final LivingEntity target;
    @Nullable private final Entity directEntity;
    private final ICriticalLogic criticalLogic;

    /**
     * A non-null directEntity marks the hit as ranged.
     */
    public PlayerAttackCriticalEvent(Player source, LivingEntity target, float amount,
                                    float multiplier, float originalAmount, @Nullable Entity directEntity, ICriticalLogic criticalLogic) {
        super(source);
        this.amount = amount;
        this.multiplier = multiplier;
        this.target = target;
        this.originalAmount = originalAmount;
        this.directEntity = directEntity;
        this.criticalLogic = criticalLogic;
    }

    /**
     * Melee form: directEntity is null, so isRanged returns false.
     */
    public PlayerAttackCriticalEvent(Player source, LivingEntity target, float amount,
                                     float multiplier, float originalAmount, ICriticalLogic criticalLogic) {
        super(source);
        this.amount = amount;
        this.multiplier = multiplier;
        this.target = target;
        this.originalAmount = originalAmount;
        this.directEntity = null;
        this.criticalLogic = criticalLogic;
    }

    public LivingEntity getTarget() {
        return target;
    }

    /**
     * @return True if the damage that led to this event was dealt by a ranged attack.
     */
    public boolean isRanged()
    {
        return directEntity != null;
    }

    /**
     * Gets the entity that directly caused this attack, i.e. the projectile.
     * If this attack was not ranged, will return null.
     */
    @Nullable
    public Entity getDirectEntity()
    {
        return directEntity;
    }

    public ICriticalLogic getCriticalLogic() {
        return this.criticalLogic;
    }

    /**
     * Returns the original amount given when the event was created.
     *
     * @return original damage amount
     */
    public float getOriginalAmount() {
        return originalAmount;
    }

    /**
     * Set the damage amount that will be used for damage calculations.
     *
     * @param amount the new damage amount to use
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getMultiplier() {
        return multiplier;
    }

    /**
     * The current amount for this hit, reflecting changes made through {@link #setAmount(float)}.
     *
     * @return the damage amount to be used for calculations
     */
    public float getAmount() {
        return amount;
    }
}
