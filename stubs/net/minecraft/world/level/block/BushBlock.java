// Stand-in for the game's BushBlock: only the type the mod checks (no plant blocks are made).
package net.minecraft.world.level.block;

public abstract class BushBlock extends Block {
    private BushBlock() { super(false, null); }
}
