// Stand-in for the game's EnderDragon: only the type the mod checks.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;

public class EnderDragon extends Mob implements Enemy {
    private EnderDragon() { super(null, null); }
}
