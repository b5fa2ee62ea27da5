/*
 * Bridges Iron's Spellbooks heals into this mod's HealingDoneEvent. register subscribes a new
 * instance to the NeoForge bus. Each SpellHealEvent whose entity is a player is then posted again
 * with the same amount and target.
 */
package net.allara.hackersandslashers.compat.irons;

import io.redspace.ironsspellbooks.api.events.SpellHealEvent;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.compat.events.HealingDoneEvent;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;

public class IronsCompatHandler {
    public static void register(){
        NeoForge.EVENT_BUS.register(new IronsCompatHandler());
        HackersAndSlashers.LOGGER.info("Loaded compatibility with Iron's Spellbooks");
    }

    @SubscribeEvent
    public void onHealing(SpellHealEvent event){
        // Heals whose entity is not a player produce no event.
        if(event.getEntity() instanceof Player player){
            HealingDoneEvent healingEvent = new HealingDoneEvent(event.getHealAmount(), player, event.getTargetEntity());
            NeoForge.EVENT_BUS.post(healingEvent);
        }
    }
}
