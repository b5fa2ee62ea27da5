// Stand-in for the game's Warden: only the type the mod checks.
package net.minecraft.world.entity.monster.warden;

import net.minecraft.world.entity.monster.Monster;

public class Warden extends Monster {
    private Warden() { super(null, null); }
}
