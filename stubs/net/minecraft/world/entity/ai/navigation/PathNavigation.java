// Stand-in for the game's PathNavigation: no path finding; walks straight to the point, done within 1 block.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    protected double speedModifier;
    @Nullable
    private Vec3 targetPos;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.targetPos = new Vec3(x, y, z);
        this.speedModifier = speed;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
    }

    public void setSpeedModifier(double speed) {
        this.speedModifier = speed;
    }

    public boolean isDone() {
        return targetPos == null;
    }

    public boolean isInProgress() {
        return !isDone();
    }

    public void stop() {
        targetPos = null;
    }

    @Nullable
    public BlockPos getTargetPos() {
        return targetPos == null ? null : BlockPos.containing(targetPos.x, targetPos.y, targetPos.z);
    }

    /** Moves speedModifier * MOVEMENT_SPEED blocks toward the point, facing the way it walks; stops within 1 block. */
    public void tick() {
        if (targetPos == null) return;
        Vec3 toTarget = targetPos.subtract(mob.position());
        double distance = toTarget.length();
        if (distance < 1.0) {
            stop();
            return;
        }
        double step = Math.min(distance, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        Vec3 move = toTarget.scale(step / distance);
        mob.setPos(mob.position().add(move));
        if (move.horizontalDistanceSqr() > 1.0E-7) {
            float yaw = (float) (Mth.atan2(move.z, move.x) * Mth.RAD_TO_DEG) - 90.0F;
            mob.setYRot(yaw);
            mob.yBodyRot = yaw;
        }
        if (mob.position().distanceTo(targetPos) < 1.0) stop();
    }
}
