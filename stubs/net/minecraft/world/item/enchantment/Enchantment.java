// Stand-in for the game's Enchantment (a data-driven record there): only its registry entry matters here.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
