// Stand-in for NeoForge's ItemTooltipEvent: the mod listens for it; nothing here builds text tooltips, so it is never posted.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class ItemTooltipEvent extends PlayerEvent {
    public ItemTooltipEvent(Player player) {
        super(player);
    }
}
