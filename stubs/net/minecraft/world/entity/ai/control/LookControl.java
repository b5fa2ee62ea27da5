// Stand-in for the game's LookControl: turns the mob's head toward the wanted point while a goal keeps asking.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;
    private float yMaxRotSpeed, xMaxRotAngle;
    private int lookAtCooldown;
    private double wantedX, wantedY, wantedZ;
    public LookControl(Mob mob) { this.mob = mob; }
    public void setLookAt(Entity entity) { setLookAt(entity.getX(), entity.getEyeY(), entity.getZ()); }
    public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) { setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), deltaYaw, deltaPitch); }
    public void setLookAt(double x, double y, double z) { setLookAt(x, y, z, 10, 40); }

    public void setLookAt(double x, double y, double z, float deltaYaw, float deltaPitch) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        yMaxRotSpeed = deltaYaw;
        xMaxRotAngle = deltaPitch;
        lookAtCooldown = 2;
    }

    public void tick() {
        // Once the request lapses the head is left as is, unlike the game, which turns it back
        // toward the body and resets pitch.
        if (lookAtCooldown <= 0) return;
        lookAtCooldown--;
        double dx = wantedX - mob.getX(), dy = wantedY - mob.getEyeY(), dz = wantedZ - mob.getZ(), h = Math.sqrt(dx * dx + dz * dz);
        if (Math.abs(dx) > 1.0E-5F || Math.abs(dz) > 1.0E-5F) mob.yHeadRot = rotateTowards(mob.yHeadRot, (float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90, yMaxRotSpeed);
        if (Math.abs(dy) > 1.0E-5F || h > 1.0E-5F) mob.setXRot(rotateTowards(mob.getXRot(), (float) -(Mth.atan2(dy, h) * Mth.RAD_TO_DEG), xMaxRotAngle));
    }

    public boolean isLookingAtTarget() { return lookAtCooldown > 0; }
    private static float rotateTowards(float from, float to, float max) { return from + Mth.clamp(Mth.degreesDifference(from, to), -max, max); }
}
