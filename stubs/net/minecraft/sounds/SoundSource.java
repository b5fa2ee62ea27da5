// Stand-in for the game's SoundSource: the category the mod and stand-in name.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL, PLAYERS
}
