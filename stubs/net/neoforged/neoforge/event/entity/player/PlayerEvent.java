// Stand-in for NeoForge's PlayerEvent: the base of the events about a player (only PlayerRespawnEvent nested).
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public abstract class PlayerEvent extends LivingEvent {
    public PlayerEvent(Player player) { super(player); }
    @Override
    public Player getEntity() { return (Player) super.getEntity(); }

    public static class PlayerRespawnEvent extends PlayerEvent {
        /**
         * endConquered is dropped; NeoForge has isEndConquered.
         */
        public PlayerRespawnEvent(Player player, boolean endConquered) { super(player); }
    }
}
