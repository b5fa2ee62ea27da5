// Stand-in for the game's MobEffectInstance: effect holder, duration and amplifier; W1's entity ticks it down.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier);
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

    public boolean update(MobEffectInstance other) {
        if (other.amplifier < amplifier || other.amplifier == amplifier && (duration < 0 || other.duration >= 0 && other.duration <= duration)) return false;
        amplifier = other.amplifier;
        duration = other.duration;
        return true;
    }

    /** Counts down; false once it has run out (-1 is infinite). */
    public boolean tick(LivingEntity entity, Runnable onExpirationUpdate) {
        // Only counts down, and the entity and callback go unused, while the game's instance also
        // applies the effect's per-tick action here.
        if (duration > 0) duration--;
        return duration != 0;
    }
}
