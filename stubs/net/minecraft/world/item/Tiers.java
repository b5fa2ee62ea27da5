// Stand-in for the game's Tiers: the tool materials the stand-in items use, with the game's damage bonus.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    STONE,
    IRON;

    public float getAttackDamageBonus() {
        return ordinal() + 1;
    }
}
