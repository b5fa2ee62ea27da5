// Stand-in for the game's TooltipComponent: the data side of a custom tooltip element.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
