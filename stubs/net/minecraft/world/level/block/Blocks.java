// Stand-in for the game's Blocks: the few blocks the stand-in uses (not registered).
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(false, SoundType.STONE), STONE = new Block(true, SoundType.STONE);
}
