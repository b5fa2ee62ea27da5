// Stand-in for the game's SoundEvent: only its identity matters here (played sounds are recorded, never heard).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        // The location is ignored here; the game's sound event keeps it.
        return new SoundEvent();
    }
}
