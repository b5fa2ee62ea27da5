// Stand-in for the game's ArrowItem: ammunition only (arrows are spawned by W1's entities, not by this item).
package net.minecraft.world.item;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) {
        super(properties);
    }
}
