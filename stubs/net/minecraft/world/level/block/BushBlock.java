// Stand-in for the game's BushBlock: plants without a collision box.
package net.minecraft.world.level.block;

public abstract class BushBlock extends Block {
    protected BushBlock(SoundType soundType) {
        super(false, soundType);
    }
}
