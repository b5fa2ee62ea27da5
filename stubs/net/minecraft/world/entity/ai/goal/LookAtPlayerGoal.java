// Stand-in for the game's LookAtPlayerGoal: now and then looks at the nearest visible entity of a type within range.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    protected Entity lookAt;
    protected final float lookDistance;
    private int lookTime;
    protected final Class<? extends LivingEntity> lookAtType;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // Ignores the mob's current target, unlike the game, which looks at that target first when
        // one is set.
        if (mob.getRandom().nextFloat() >= 0.02F) return false;
        double r = Math.max(lookDistance, 2);
        lookAt = (lookAtType == Player.class ? mob.level().players() : mob.level().getEntitiesOfClass(lookAtType, mob.getBoundingBox().inflate(lookDistance, 3, lookDistance))).stream()
                .filter(e -> e != mob && e.isAlive() && !e.isSpectator() && mob.distanceToSqr(e) <= r * r && mob.hasLineOfSight(e))
                .min(Comparator.comparingDouble(e -> e.distanceToSqr(mob.getX(), mob.getEyeY(), mob.getZ()))).orElse(null);
        return lookAt != null;
    }

    @Override
    public boolean canContinueToUse() { return lookAt != null && lookAt.isAlive() && mob.distanceToSqr(lookAt) <= lookDistance * lookDistance && lookTime > 0; }
    @Override
    public void start() { lookTime = 40 + mob.getRandom().nextInt(40); }
    @Override
    public void stop() { lookAt = null; }

    @Override
    public void tick() {
        if (lookAt != null && lookAt.isAlive()) {
            mob.getLookControl().setLookAt(lookAt.getX(), lookAt.getEyeY(), lookAt.getZ());
            lookTime--;
        }
    }
}
