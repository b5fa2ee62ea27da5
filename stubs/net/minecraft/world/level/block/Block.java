// Stand-in for the game's Block: a kind of block with one state (full collision box or not, sound type).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState;
    // stand-in constructor
    public Block(boolean fullBlock, SoundType soundType) { defaultState = new BlockState(this, fullBlock, soundType); }
    public final BlockState defaultBlockState() { return defaultState; }
}
