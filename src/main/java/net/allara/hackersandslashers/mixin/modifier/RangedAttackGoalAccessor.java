/*
 * Mixin accessor that reads a RangedAttackGoal's attackRadiusSqr, the squared distance within
 * which it attacks.
 */
package net.allara.hackersandslashers.mixin.modifier;

import net.minecraft.world.entity.ai.goal.RangedAttackGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RangedAttackGoal.class)
public interface RangedAttackGoalAccessor {
    @Accessor("attackRadiusSqr")
    float getOriginalAttackRadiusSqr();
}
