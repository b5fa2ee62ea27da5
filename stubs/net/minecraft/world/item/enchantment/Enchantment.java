// Stand-in for the game's Enchantment (a data-driven record there): description and maximum level only.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

public class Enchantment {
    private final Component description;
    private final int maxLevel;

    /** Stand-in constructor. */
    public Enchantment(Component description, int maxLevel) {
        this.description = description;
        this.maxLevel = maxLevel;
    }

    public Component description() {
        return description;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getMinLevel() {
        return 1;
    }

    @Override
    public String toString() {
        return "Enchantment " + description.getString();
    }
}
