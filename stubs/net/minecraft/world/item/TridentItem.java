// Stand-in for the game's TridentItem: melee modifiers only; no throwing.
package net.minecraft.world.item;

public class TridentItem extends Item {
    public TridentItem(Properties properties) {
        super(properties);
    }
}
