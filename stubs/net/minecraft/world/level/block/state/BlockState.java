// Stand-in for the game's BlockState: the one state of a stand-in Block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;

public record BlockState(Block getBlock, boolean full, SoundType sound) {
    public boolean isAir() { return getBlock == Blocks.AIR; }
    /**
     * A fixed flag; the game tests the collision shape at pos.
     */
    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) { return full; }
    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) { return sound; }
}
