// Stand-in for the game's EnderMan: only the type the mod checks.
package net.minecraft.world.entity.monster;

public class EnderMan extends Monster implements net.minecraft.world.entity.NeutralMob {
    private EnderMan() { super(null, null); }
}
