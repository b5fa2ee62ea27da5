/*
 * Makes a searching mob with no memories stand still and sweep its head left and right for a
 * random time. Each tick the goal picks a yaw offset that flips sign every 20 ticks and casts a
 * 5-block ray at eye height in that direction. The head turns only when the ray hits no block.
 * When the goal ends, the mob is put into the idling state.
 */
package net.allara.hackersandslashers.api.combat.mechanics.ai.goals;

import java.util.EnumSet;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.utils.helper.EntityHelper;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class IdleLookAroundGoal extends Goal
{
    private final Mob mob;
    private int duration;
    private int ticksPassed;
    private int searchAngle;

    public IdleLookAroundGoal(Mob mob)
    {
        this.mob = mob;
        this.setFlags(EnumSet.of(Flag.LOOK, Flag.MOVE));
    }

    @Override
    public boolean canUse()
    {
        // The mob must also have finished any navigation, so the search begins only after a patrol
        // or other walk is done.
        return EntityHelper.getIsSearching(mob) && !EntityHelper.hasMobMemories(mob)
                && mob.getNavigation().isDone();
    }

    @Override
    public void start()
    {
        HackersAndSlashers.LOGGER.info("Started searching the target...");

        // nextInt(100) returns 0 to 99, so the search lasts 80 to 179 ticks.
        duration = 80 + mob.getRandom().nextInt(100);
        // nextInt(0, 180) returns 0 to 179, giving a sweep angle from 45 to 224 degrees.
        searchAngle = 45 + mob.getRandom().nextInt(0, 180);
        ticksPassed = 0;
    }

    @Override
    public boolean canContinueToUse()
    {
        // The search ends early if the mob gains a target or stops being in the searching state.
        return ticksPassed < duration && EntityHelper.getIsSearching(mob) && mob.getTarget() == null;
    }

    @Override
    public void tick()
    {
        ticksPassed++;

        // Integer division switches direction every 20 ticks: ticks 1 to 19 give phase 0, ticks 20
        // to 39 give phase 1, and ticks 40 to 59 give phase 0 again.
        int phase = (ticksPassed / 20) % 2;
        float lookOffset = phase == 0 ? searchAngle : -searchAngle;

        // The target is recomputed each tick from the mob's current yaw, so it moves whenever that
        // yaw changes.
        float targetYaw = mob.getYRot() + lookOffset;

        // Raycast to check line of sight
        double radius = 5.0;
        double radians = Math.toRadians(targetYaw);

        Vec3 start = mob.position().add(0, mob.getEyeHeight(), 0);
        // Probes 5 blocks out at eye height along the facing of that yaw, (-sin, cos); for example
        // yaw 90 with the mob at x 0 gives targetX -5 and targetZ 0.
        double targetX = start.x - radius * Math.sin(radians);
        double targetZ = start.z + radius * Math.cos(radians);
        Vec3 end = new Vec3(targetX, start.y, targetZ);

        ClipContext clipContext = new ClipContext(
                start, end,
                ClipContext.Block.VISUAL,
                ClipContext.Fluid.NONE,
                mob
        );

        BlockHitResult hitResult = mob.level().clip(clipContext);
        // A MISS means no block, judged by its visual shape, lies along the ray; fluids are
        // ignored, so water does not block the view.
        boolean canSee = hitResult.getType() == HitResult.Type.MISS;

        if (canSee)
        {
            // approachDegrees turns the head at most 10 degrees per tick toward the target yaw.
            mob.setYHeadRot(Mth.approachDegrees(mob.getYHeadRot(), targetYaw, 10f));
            // The body is snapped to the head so the turn reads as the whole mob facing that way.
            mob.yBodyRot = mob.getYHeadRot();
        }
    }

    @Override
    public void stop()
    {
        HackersAndSlashers.LOGGER.info("Mob don't found nothing.");
        EntityHelper.setIdling(mob);
    }

    @Override
    public boolean isInterruptable()
    {
        // A higher-priority goal may replace this search at any point.
        return true;
    }
}
