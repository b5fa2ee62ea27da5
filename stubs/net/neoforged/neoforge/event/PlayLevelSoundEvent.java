// Stand-in for NeoForge's PlayLevelSoundEvent: posted by Level.playSound with the sound's level, position, sound, source and volume; cancel silences it.
package net.neoforged.neoforge.event;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayLevelSoundEvent extends Event implements ICancellableEvent {
    private final Level level;
    private final Holder<SoundEvent> sound;
    private final SoundSource source;
    private final float originalVolume;

    /**
     * There is no pitch, and nothing can set a new sound, source or volume here; NeoForge has
     * setters for these.
     */
    protected PlayLevelSoundEvent(Level level, Holder<SoundEvent> sound, SoundSource source, float volume) {
        this.level = level;
        this.sound = sound;
        this.source = source;
        this.originalVolume = volume;
    }

    public Level getLevel() { return level; }
    public Holder<SoundEvent> getSound() { return sound; }
    public SoundSource getSource() { return source; }
    public float getOriginalVolume() { return originalVolume; }

    public static class AtPosition extends PlayLevelSoundEvent {
        private final Vec3 position;

        public AtPosition(Level level, Vec3 position, Holder<SoundEvent> sound, SoundSource source, float volume) {
            super(level, sound, source, volume);
            this.position = position;
        }

        public Vec3 getPosition() { return position; }
    }
}
