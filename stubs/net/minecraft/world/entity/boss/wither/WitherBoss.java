// Stand-in for the game's WitherBoss: only the type the mod checks.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.monster.Monster;

public class WitherBoss extends Monster {
    private WitherBoss() { super(null, null); }
}
