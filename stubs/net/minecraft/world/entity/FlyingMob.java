// Stand-in for the game's FlyingMob: only the type the mod checks.
package net.minecraft.world.entity;

public abstract class FlyingMob extends Mob {
    private FlyingMob() { super(null, null); }
}
