// Stand-in for the game's GameType (game mode).
package net.minecraft.world.level;

/**
 * No ADVENTURE mode here, unlike the game.
 */
public enum GameType { SURVIVAL, CREATIVE, SPECTATOR }
