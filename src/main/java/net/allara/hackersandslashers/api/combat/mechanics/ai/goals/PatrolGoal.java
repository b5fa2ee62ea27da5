/*
 * Drives a mob toward its most recent memory once the server config allows patrolling and stealth
 * and the mob is not blacklisted. start reads the memory, marks the mob as patrolling and sends
 * navigation to a randomly offset point near the memory, or near the shooter when the memory is a
 * player's projectile and that player's visibility level is 10 or more. tick adjusts walking speed
 * by distance to the memory. stop forgets the memory and marks the mob as searching, which is the
 * state IdleLookAroundGoal waits for once navigation is done.
 */
package net.allara.hackersandslashers.api.combat.mechanics.ai.goals;

import java.util.EnumSet;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.common.setup.ModDataAttachments;
import net.allara.hackersandslashers.utils.helper.EntityHelper;
import net.allara.hackersandslashers.utils.helper.PlayerHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;

public class PatrolGoal extends Goal
{
    private final Mob mob;
    private Entity target;
    private BlockPos targetPos;

    public PatrolGoal(Mob mob)
    {
        this.mob = mob;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse()
    {
        return EntityHelper.hasMobMemories(mob) &&
                HackersAndSlashers.serverConfig.should_mobs_patrol &&
                !HackersAndSlashers.serverConfig.isPatrolBlacklisted(mob) &&
                HackersAndSlashers.serverConfig.enable_stealth_system;
    }

    @Override
    public boolean isInterruptable()
    {
        // Because the goal cannot be interrupted, higher-priority goals cannot replace it; it ends
        // only through canContinueToUse.
        return false;
    }

    @Override
    public void start()
    {
        // The memory may be null; in that case start only sets the patrolling state, and tick
        // returns at once.
        target = mob.getData(ModDataAttachments.MOB_DATA).getLastMemory();

        EntityHelper.setPatrolling(mob);
        if (target != null)
        {
            HackersAndSlashers.LOGGER.info("A mob started investigating for {}...", target.getName().getString());
            // This speed only applies to the first path step, because tick overrides the speed
            // modifier on every tick.
            double searchSpeed = 1.0D;

            if (target instanceof Projectile projectile && projectile.getOwner() instanceof Player player)
            {
                // A visibility level below 10 sends the mob close to the projectile; a higher
                // value sends it to a wide area around the shooter.
                if (PlayerHelper.getVisibilityLevel(player) < 10)
                {
                    targetPos = target.blockPosition();
                    // nextInt(-2, 2) excludes the upper bound, so offsets run from -2 to 1; with
                    // targetPos (10, 64, 10) and offsets -2 and 1, the mob walks to (8, 64, 11).
                    double offsetX = mob.getRandom().nextInt(-2, 2);
                    double offsetZ = mob.getRandom().nextInt(-2, 2);

                    mob.getNavigation().moveTo(targetPos.getX() +
                            offsetX, targetPos.getY(), targetPos.getZ() +
                            offsetZ, searchSpeed);
                }
                else
                {
                    targetPos = player.blockPosition();

                    // The offsets run from -10 to 9, so the mob searches a broad square around the
                    // player's block position.
                    double offsetX = mob.getRandom().nextInt(-10, 10);
                    double offsetZ = mob.getRandom().nextInt(-10, 10);

                    mob.getNavigation().moveTo(targetPos.getX() +
                            offsetX, targetPos.getY(), targetPos.getZ() +
                            offsetZ, searchSpeed);
                }
            }
            else
            {
                targetPos = target.blockPosition();
                double offsetX = mob.getRandom().nextInt(-2, 2);
                double offsetZ = mob.getRandom().nextInt(-2, 2);

                mob.getNavigation().moveTo(targetPos.getX() +
                        offsetX, targetPos.getY(), targetPos.getZ() +
                        offsetZ, searchSpeed);
            }
        }
    }

    @Override
    public void tick()
    {
        if (target == null)
        {
            return;
        }

        // The distance is measured to the remembered entity, which may have moved since start.
        double distance = EntityHelper.getDistanceBetweenEntities(target, mob);

        // The mob watches only projectile memories, and only while it has line of sight to them.
        if (target instanceof Projectile && mob.hasLineOfSight(target))
        {
            mob.getLookControl().setLookAt(target);
        }

        // For example, a distance of 10 falls in the middle band and gives a speed of 0.85; the
        // mob slows as it closes in.
        if (distance > 15.0D)
        {
            mob.getNavigation().setSpeedModifier(0.9D);
        }
        else if (distance > 5.0D)
        {
            mob.getNavigation().setSpeedModifier(0.85D);
        }
        else
        {
            mob.getNavigation().setSpeedModifier(0.8D);
        }
    }

    @Override
    public boolean canContinueToUse()
    {
        // The patrol ends when the path is finished or once the mob acquires a target.
        return !mob.getNavigation().isDone() && mob.getTarget() == null;
    }

    @Override
    public void stop()
    {
        targetPos = null;
        EntityHelper.makeMobForget(mob, target);
        // The searching state is what IdleLookAroundGoal.canUse checks, so that goal can take over
        // next.
        EntityHelper.setSearching(mob);
    }
}
