// Stand-in for the game's Tier: durability, speed, damage bonus and enchantability of a tool material.
package net.minecraft.world.item;

public interface Tier {
    int getUses();

    float getSpeed();

    float getAttackDamageBonus();

    int getEnchantmentValue();
}
