// Stand-in for the game's DefaultRandomPos: a random spot on the mob's level within the horizontal range.
package net.minecraft.world.entity.ai.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class DefaultRandomPos {
    @Nullable
    public static Vec3 getPos(PathfinderMob mob, int radius, int verticalDistance) {
        RandomSource random = mob.getRandom();
        int dx = random.nextInt(2 * radius + 1) - radius;
        int dz = random.nextInt(2 * radius + 1) - radius;
        return Vec3.atBottomCenterOf(mob.blockPosition().offset(dx, 0, dz));
    }
}
