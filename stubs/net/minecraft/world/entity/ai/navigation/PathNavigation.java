// Stand-in for the game's PathNavigation: no path finding; walks straight to the point, done within 1 block.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private double speedModifier;
    private Vec3 targetPos;
    // stand-in constructor
    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * Always returns true and keeps only the point, unlike the game, which returns false when no
     * path can be made.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        targetPos = new Vec3(x, y, z);
        speedModifier = speed;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }
    public void setSpeedModifier(double speed) { speedModifier = speed; }
    public boolean isDone() { return targetPos == null; }
    public void stop() { targetPos = null; }

    public void tick() {
        if (targetPos == null) return;
        Vec3 to = targetPos.subtract(mob.position());
        double d = to.length();
        if (d >= 1) {
            Vec3 move = to.scale(Math.min(d, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)) / d);
            mob.setPos(mob.position().add(move));
            if (move.horizontalDistanceSqr() > 1.0E-7) mob.setYRot(mob.yBodyRot = (float) (Mth.atan2(move.z, move.x) * Mth.RAD_TO_DEG) - 90);
        }
        if (mob.position().distanceTo(targetPos) < 1) stop();
    }
}
