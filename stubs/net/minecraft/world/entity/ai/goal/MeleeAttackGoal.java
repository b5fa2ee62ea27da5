// Stand-in for the game's MeleeAttackGoal: walks to the target and hits it once a second in reach.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() { return mob.getTarget() != null && mob.getTarget().isAlive(); }

    @Override
    public void start() {
        mob.setAggressive(true);
        ticksUntilNextAttack = 0;
    }

    @Override
    public void stop() {
        mob.setAggressive(false);
        mob.getNavigation().stop();
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null) return;
        mob.getLookControl().setLookAt(target, 30, 30);
        mob.getNavigation().moveTo(target, speedModifier);
        if (ticksUntilNextAttack > 0) ticksUntilNextAttack--;
        // Reach here is a fixed 2 blocks with no swing, unlike the game, which measures reach by
        // hit boxes and swings the hand.
        if (ticksUntilNextAttack == 0 && mob.distanceToSqr(target) <= 4) {
            ticksUntilNextAttack = 20;
            mob.doHurtTarget(target);
        }
    }
}
