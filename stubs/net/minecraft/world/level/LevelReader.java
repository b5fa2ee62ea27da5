// Stand-in for the game's LevelReader: the type the mod passes a Level as.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {}
