// Stand-in for the game's Bat: only the type the mod checks.
package net.minecraft.world.entity.ambient;

import net.minecraft.world.entity.Mob;

public class Bat extends Mob {
    private Bat() { super(null, null); }
}
