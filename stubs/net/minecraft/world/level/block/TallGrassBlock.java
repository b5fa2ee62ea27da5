// Stand-in for the game's TallGrassBlock (short grass, fern).
package net.minecraft.world.level.block;

public class TallGrassBlock extends BushBlock {
    public TallGrassBlock() {
        super(SoundType.GRASS);
    }
}
