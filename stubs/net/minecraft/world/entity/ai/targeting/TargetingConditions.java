// Stand-in for the game's TargetingConditions: range, line-of-sight and alliance checks for choosing a target.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0;
    private boolean checkLineOfSight = true;
    @Nullable
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions forCombat() {
        return new TargetingConditions(true);
    }

    public static TargetingConditions forNonCombat() {
        return new TargetingConditions(false);
    }

    public TargetingConditions copy() {
        TargetingConditions copy = new TargetingConditions(isCombat);
        copy.range = range;
        copy.checkLineOfSight = checkLineOfSight;
        copy.selector = selector;
        return copy;
    }

    public TargetingConditions range(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions ignoreLineOfSight() {
        this.checkLineOfSight = false;
        return this;
    }

    public TargetingConditions ignoreInvisibilityTesting() {
        return this;
    }

    public TargetingConditions selector(@Nullable Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    public boolean test(@Nullable LivingEntity attacker, LivingEntity target) {
        if (attacker == target || target.isSpectator() || !target.isAlive()) return false;
        if (selector != null && !selector.test(target)) return false;
        if (isCombat && target instanceof Player player && player.isCreative()) return false;
        if (attacker != null) {
            if (isCombat && attacker.isAlliedTo(target)) return false;
            if (range > 0.0) {
                double max = Math.max(range, 2.0);
                if (attacker.distanceToSqr(target.getX(), target.getY(), target.getZ()) > max * max) return false;
            }
            if (checkLineOfSight && !attacker.hasLineOfSight(target)) return false;
        }
        return true;
    }
}
