// Stand-in for the game's BlockGetter: block lookup plus the ray clip through the blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Steps through the ray cell by cell; only full collision blocks stop it, whereas the game tests
 * each block's real shape.
 */
public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);

    default BlockHitResult clip(ClipContext c) {
        Vec3 d = c.to.subtract(c.from);
        double[] o = {c.from.x, c.from.y, c.from.z}, v = {d.x, d.y, d.z};
        int[] p = {Mth.floor(o[0]), Mth.floor(o[1]), Mth.floor(o[2])};
        for (double t = 0; t <= 1; ) {
            if (getBlockState(new BlockPos(p[0], p[1], p[2])).isCollisionShapeFullBlock(this, null)) return new BlockHitResult(c.from.add(d.scale(t)), false);
            int axis = 0;
            t = Double.MAX_VALUE;
            for (int i = 0; i < 3; i++) {
                double next = v[i] == 0 ? Double.MAX_VALUE : ((v[i] > 0 ? p[i] + 1 : p[i]) - o[i]) / v[i];
                if (next < t) {
                    t = next;
                    axis = i;
                }
            }
            p[axis] += v[axis] > 0 ? 1 : -1;
        }
        return new BlockHitResult(c.to, true);
    }
}
