// Stand-in for the game's LevelReader: blocks, light and sky access of a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    int getBrightness(LightLayer layer, BlockPos pos);

    boolean canSeeSky(BlockPos pos);

    boolean isClientSide();
}
