// Stand-in for the game's BlockState: the one state of a stand-in Block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;

import org.jetbrains.annotations.Nullable;

public class BlockState {
    private final Block block;
    private final boolean fullBlock;
    private final SoundType soundType;

    /** Stand-in constructor (Block makes its state). */
    public BlockState(Block block, boolean fullBlock, SoundType soundType) {
        this.block = block;
        this.fullBlock = fullBlock;
        this.soundType = soundType;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public boolean isSolid() {
        return fullBlock;
    }

    public boolean isCollisionShapeFullBlock(@Nullable BlockGetter level, @Nullable BlockPos pos) {
        return fullBlock;
    }

    public SoundType getSoundType(@Nullable LevelReader level, @Nullable BlockPos pos, @Nullable Entity entity) {
        return soundType;
    }
}
