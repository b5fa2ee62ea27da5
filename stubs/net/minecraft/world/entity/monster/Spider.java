// Stand-in for the game's Spider: only the type the mod checks.
package net.minecraft.world.entity.monster;

public class Spider extends Monster {
    private Spider() { super(null, null); }
}
