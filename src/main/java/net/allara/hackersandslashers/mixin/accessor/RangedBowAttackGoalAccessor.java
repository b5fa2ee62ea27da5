/*
 * Mixin accessor that reads a RangedBowAttackGoal's attackRadiusSqr, the squared distance within
 * which the goal attacks.
 */
package net.allara.hackersandslashers.mixin.accessor;

import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RangedBowAttackGoal.class)
public interface RangedBowAttackGoalAccessor {
    @Accessor("attackRadiusSqr")
    float getOriginalAttackRadiusSqr();
}
