/*
 * Sends a mob that has memories to a random nearby position and clears those memories when it
 * stops moving. canUse both checks for memories and picks the destination, storing its coordinates
 * in the fields that start then hands to navigation. The MOVE flag keeps it from running alongside
 * other goals that also move the mob.
 */
package net.allara.hackersandslashers.api.combat.mechanics.ai.goals;

import java.util.EnumSet;

import net.allara.hackersandslashers.utils.helper.EntityHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class AvoidCombatGoal extends Goal
{

    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected double posX, posY, posZ;
    protected boolean isRunning;
    protected LivingEntity target;

    public AvoidCombatGoal(PathfinderMob pMob, double speedModifier)
    {
        this.mob = pMob;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }


    @Override
    public boolean canUse()
    {
        if (!shouldAvoidCombat())
        {
            return false;
        }

        // This call has a side effect: it fills posX, posY and posZ, which start reads afterwards.
        return findRandomPosition();
    }

    protected boolean shouldAvoidCombat()
    {
       return EntityHelper.hasMobMemories(this.mob);

    }

    protected boolean findRandomPosition()
    {
        // The search spans up to 20 blocks horizontally and 4 vertically; a null result means no
        // spot was found, so canUse fails and the goal does not start.
        Vec3 vec3 = DefaultRandomPos.getPos(this.mob, 20, 4);
        if (vec3 == null)
        {
            return false;
        }
        else
        {
            this.posX = vec3.x;
            this.posY = vec3.y;
            this.posZ = vec3.z;
            return true;
        }
    }

    @Override
    public void start()
    {
        this.mob.getNavigation().moveTo(this.posX, this.posY, this.posZ, this.speedModifier);
        this.isRunning = true;

    }

    @Override
    public void stop()
    {
        this.isRunning = false;
        // Clearing memories here makes shouldAvoidCombat false, so the goal cannot restart until
        // the mob gains a new memory.
        EntityHelper.clearMobMemories(this.mob);
    }


    @Override
    public boolean canContinueToUse()
    {
        // The goal ends once the path is finished or navigation gives up.
        return !this.mob.getNavigation().isDone();
    }
}
