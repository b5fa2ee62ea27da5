// Stand-in for the game's ItemCooldowns: cooldowns are not kept (nothing in the stand-in reads them).
package net.minecraft.world.item;

public class ItemCooldowns {
    public void addCooldown(Item item, int ticks) {}
}
