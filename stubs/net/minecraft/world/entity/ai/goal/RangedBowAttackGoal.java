// Stand-in for the game's RangedBowAttackGoal: only the type and the field the mod's mixin accessor names (no ranged combat).
package net.minecraft.world.entity.ai.goal;

public abstract class RangedBowAttackGoal extends Goal {
    private float attackRadiusSqr;
}
