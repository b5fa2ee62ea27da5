// Stand-in for the game's AbstractIllager: only the type the mod checks.
package net.minecraft.world.entity.monster;

public abstract class AbstractIllager extends Monster {
    private AbstractIllager() { super(null, null); }
}
