// Stand-in for the game's BlockHitResult: a block hit or a miss (no face or block position).
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    private final boolean miss;

    // stand-in constructor
    public BlockHitResult(Vec3 location, boolean miss) {
        super(location);
        this.miss = miss;
    }

    public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
