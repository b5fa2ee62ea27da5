// Stand-in for the game's SoundType: a block's sound family, with its volume and step sound.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType STONE = new SoundType(1.0F, SoundEvents.STONE_STEP), WOOL = new SoundType(1.0F, SoundEvents.WOOL_STEP);
    private final float volume;
    private final SoundEvent stepSound;

    /**
     * Private here, unlike the game's public constructor.
     */
    private SoundType(float volume, SoundEvent stepSound) {
        this.volume = volume;
        this.stepSound = stepSound;
    }

    public float getVolume() { return volume; }
    public SoundEvent getStepSound() { return stepSound; }
}
