// Stand-in for NeoForge's PlayLevelSoundEvent: posted by Level.playSound; cancel silences the sound (no sound data carried).
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayLevelSoundEvent extends Event implements ICancellableEvent {
    public static class AtPosition extends PlayLevelSoundEvent {}
}
