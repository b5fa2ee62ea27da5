// Stand-in for the game's SoundType: a block's sound family (no sounds attached).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType(), WOOL = new SoundType();
    private SoundType() {}
}
