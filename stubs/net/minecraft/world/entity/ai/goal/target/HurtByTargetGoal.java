// Stand-in for the game's HurtByTargetGoal: the mob targets whoever last hurt it.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;
    private int timestamp = -1;
    public HurtByTargetGoal(PathfinderMob mob) { this.mob = mob; }

    @Override
    public boolean canUse() {
        return mob.getLastHurtByMob() != null && mob.getLastHurtByMob().isAlive() && mob.getLastHurtByMobTimestamp() != timestamp;
    }

    /**
     * Stops at once yet keeps the target, which the game clears on stopping.
     */
    @Override
    public boolean canContinueToUse() { return false; }

    @Override
    public void start() {
        timestamp = mob.getLastHurtByMobTimestamp();
        mob.setTarget(mob.getLastHurtByMob());
    }
}
