/*
 * Carries a player's bash on an entity and its knockback power. Handlers may cancel it or change
 * the power. TargetSelector adds taunt threat only when the target is a Mob.
 */
package net.allara.hackersandslashers.api.events;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerBashEvent extends PlayerEvent implements ICancellableEvent {
    private final Entity target;
    private double knockbackPower;

    public PlayerBashEvent(Player player, Entity target, double knockbackPower) {
        super(player);
        this.target = target;
        this.knockbackPower = knockbackPower;
    }

    public Entity getTarget() {
        return this.target;
    }

    public double getKnockbackPower() {
        return knockbackPower;
    }

    /**
     * Takes an int, so after construction only whole-number knockback can be set.
     */
    public void setKnockbackPower(int knockbackPower) {
        this.knockbackPower = knockbackPower;
    }
}
