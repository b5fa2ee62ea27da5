/*
 * Whenever a mob that is also an Enemy joins a level, its look-at-player goals are removed and
 * three custom goals are added: a sight-checked look at nearby players, memory-driven patrolling
 * and an idle look-around search. All of these goals share the mob's goal selector, so they
 * compete with its existing goals through priorities and flags.
 */
package net.allara.hackersandslashers.api.combat.mechanics.ai;

import java.util.ArrayList;

import net.allara.hackersandslashers.api.combat.mechanics.ai.goals.IdleLookAroundGoal;
import net.allara.hackersandslashers.api.combat.mechanics.ai.goals.LookAtVisiblePlayerGoal;
import net.allara.hackersandslashers.api.combat.mechanics.ai.goals.PatrolGoal;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber(modid = "hackersandslashers")
public class MobAIInjector
{
    @SubscribeEvent
    public static void modifyMobAI(EntityJoinLevelEvent event)
    {
        if (event.getEntity() instanceof Mob mob && mob instanceof Enemy)
        {

            // Removes default look at player goals
            ArrayList<WrappedGoal> availableGoals = new ArrayList<>(mob.goalSelector.getAvailableGoals());
            // The loop runs over the copy made above, so removeGoal can change the selector's own
            // set without disturbing the iteration.
            for (WrappedGoal goal : availableGoals)
            {
                if (goal.getGoal() instanceof LookAtPlayerGoal)
                {
                    // Removal is by goal instance, so every LookAtPlayerGoal found in the copy is
                    // dropped, including subclasses.
                    mob.goalSelector.removeGoal(goal.getGoal());
                }
            }

            // Add custom goals
            mob.goalSelector.addGoal(100, new LookAtVisiblePlayerGoal(mob, Player.class, 20f));
            // All three goals share priority 100, a large number that the selector ranks below any
            // lower-numbered goal using the same flags.
            mob.goalSelector.addGoal(100, new PatrolGoal(mob));
            mob.goalSelector.addGoal(100, new IdleLookAroundGoal(mob));

        }
    }

}
