package net.allara.hackersandslashers.api.combat.mechanics.ai.goals;

import net.allara.hackersandslashers.utils.helper.StealthHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;

/**
 * The game's look-at-player goal, limited to a player inside the mob's field of view and line of
 * sight, so a player sneaking behind a mob does not make it turn around.
 */
public class LookAtVisiblePlayerGoal extends LookAtPlayerGoal {

    public LookAtVisiblePlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        super(mob, lookAtType, lookDistance);
    }

    @Override
    public boolean canUse() {
        // super.canUse picks lookAt, so it must run before the sight check.
        return super.canUse() && canSee(this.lookAt);
    }

    @Override
    public boolean canContinueToUse() {
        return super.canContinueToUse() && canSee(this.lookAt);
    }

    private boolean canSee(Entity entity) {
        // A null lookAt fails the instanceof, so without a target there is no look.
        return entity instanceof LivingEntity living && StealthHelper.isOnFov(this.mob, living);
    }
}
