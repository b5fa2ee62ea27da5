// Stand-in for the game's LookAtPlayerGoal: now and then looks at the nearest entity of a type within range.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class LookAtPlayerGoal extends Goal {
    public static final float DEFAULT_PROBABILITY = 0.02F;
    protected final Mob mob;
    @Nullable
    protected Entity lookAt;
    protected final float lookDistance;
    private int lookTime;
    protected final float probability;
    private final boolean onlyHorizontal;
    protected final Class<? extends LivingEntity> lookAtType;
    protected final TargetingConditions lookAtContext;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, DEFAULT_PROBABILITY);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this(mob, lookAtType, lookDistance, probability, false);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability, boolean onlyHorizontal) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.probability = probability;
        this.onlyHorizontal = onlyHorizontal;
        this.setFlags(EnumSet.of(Goal.Flag.LOOK));
        this.lookAtContext = TargetingConditions.forNonCombat().range(lookDistance);
    }

    @Override
    public boolean canUse() {
        if (mob.getRandom().nextFloat() >= probability) return false;
        if (mob.getTarget() != null) lookAt = mob.getTarget();
        if (lookAtType == Player.class) {
            lookAt = mob.level().getNearestPlayer(lookAtContext, mob, mob.getX(), mob.getEyeY(), mob.getZ());
        } else {
            lookAt = mob.level().getNearestEntity(lookAtType, lookAtContext, mob, mob.getX(), mob.getEyeY(), mob.getZ(),
                    mob.getBoundingBox().inflate(lookDistance, 3.0, lookDistance));
        }
        return lookAt != null;
    }

    @Override
    public boolean canContinueToUse() {
        if (lookAt == null || !lookAt.isAlive()) return false;
        if (mob.distanceToSqr(lookAt) > (double) (lookDistance * lookDistance)) return false;
        return lookTime > 0;
    }

    @Override
    public void start() {
        lookTime = adjustedTickDelay(40 + mob.getRandom().nextInt(40));
    }

    @Override
    public void stop() {
        lookAt = null;
    }

    @Override
    public void tick() {
        if (lookAt != null && lookAt.isAlive()) {
            double y = onlyHorizontal ? mob.getEyeY() : lookAt.getEyeY();
            mob.getLookControl().setLookAt(lookAt.getX(), y, lookAt.getZ());
            lookTime--;
        }
    }
}
