// Stand-in for the game's DefaultRandomPos: a random spot on the mob's level within the horizontal range.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    public static Vec3 getPos(PathfinderMob mob, int radius, int verticalDistance) {
        // Height stays the mob's own and verticalDistance is ignored; never null, unlike the
        // game's getPos.
        return Vec3.atBottomCenterOf(mob.blockPosition().offset(mob.getRandom().nextInt(2 * radius + 1) - radius, 0, mob.getRandom().nextInt(2 * radius + 1) - radius));
    }
}
