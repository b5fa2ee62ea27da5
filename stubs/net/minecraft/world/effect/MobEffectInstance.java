// Stand-in for the game's MobEffectInstance: effect holder, duration and amplifier; W1's entity ticks it down.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    public static final int INFINITE_DURATION = -1;
    private final Holder<MobEffect> effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;
    private int infiniteTicks;

    public MobEffectInstance(Holder<MobEffect> effect) {
        this(effect, 0, 0);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean isAmbient() {
        return ambient;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean showIcon() {
        return showIcon;
    }

    public boolean isInfiniteDuration() {
        return duration == INFINITE_DURATION;
    }

    public boolean endsWithin(int ticks) {
        return !isInfiniteDuration() && duration <= ticks;
    }

    public boolean is(Holder<MobEffect> other) {
        return effect.equals(other) || other.equals(effect) || effect.value() == other.value();
    }

    /** Takes over a stronger or longer instance of the same effect; true when something changed. */
    public boolean update(MobEffectInstance other) {
        boolean changed = false;
        if (other.amplifier > amplifier || (other.amplifier == amplifier && isShorterDurationThan(other))) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        }
        if (other.ambient != ambient || other.visible != visible || other.showIcon != showIcon) {
            ambient = other.ambient;
            visible = other.visible;
            showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    private boolean isShorterDurationThan(MobEffectInstance other) {
        return !isInfiniteDuration() && (duration < other.duration || other.isInfiniteDuration());
    }

    public boolean hasRemainingDuration() {
        return isInfiniteDuration() || duration > 0;
    }

    /** Stand-in (private in the game): one tick less; infinite stays infinite. */
    public void tickDownDuration() {
        if (isInfiniteDuration()) infiniteTicks++;
        else if (duration > 0) duration--;
    }

    /** Applies the effect's tick when due, counts down; false once it has run out (the entity then removes it). */
    public boolean tick(LivingEntity entity, Runnable onExpirationUpdate) {
        if (!hasRemainingDuration()) return false;
        int d = isInfiniteDuration() ? infiniteTicks : duration;
        if (effect.value().shouldApplyEffectTickThisTick(d, amplifier) && !effect.value().applyEffectTick(entity, amplifier)) {
            duration = 0;
            return false;
        }
        tickDownDuration();
        return hasRemainingDuration();
    }

    public void onEffectStarted(LivingEntity entity) {
        effect.value().onEffectStarted(entity, amplifier);
    }

    public String getDescriptionId() {
        return effect.value().getDescriptionId();
    }

    @Override
    public int compareTo(MobEffectInstance other) {
        return Integer.compare(other.amplifier, amplifier);
    }

    @Override
    public String toString() {
        return getDescriptionId() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + (isInfiniteDuration() ? "infinite" : duration);
    }
}
