// Stand-in for the game's GoalSelector: runs the goals by priority and control flags, like the game (every tick here).
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    public void removeGoal(Goal goal) {
        availableGoals.removeIf(w -> {
            if (w.getGoal() == goal) w.stop();
            return w.getGoal() == goal;
        });
    }

    public void tick() {
        for (WrappedGoal w : availableGoals) if (w.isRunning() && !w.canContinueToUse()) w.stop();
        lockedFlags.values().removeIf(w -> !w.isRunning());
        for (WrappedGoal w : availableGoals) {
            // No disabled control flags are checked, unlike the game, where turning off a flag
            // stops and blocks every goal needing it.
            if (!w.isRunning() && w.getFlags().stream().allMatch(f -> !lockedFlags.containsKey(f) || lockedFlags.get(f).canBeReplacedBy(w)) && w.canUse()) {
                for (Goal.Flag f : w.getFlags()) {
                    WrappedGoal old = lockedFlags.put(f, w);
                    if (old != null) old.stop();
                }
                w.start();
            }
        }
        for (WrappedGoal w : availableGoals) if (w.isRunning()) w.tick();
    }

    public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }
}
