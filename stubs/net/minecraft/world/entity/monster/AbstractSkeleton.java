// Stand-in for the game's AbstractSkeleton (no bow combat).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractSkeleton extends Monster {
    protected AbstractSkeleton(EntityType<?> type, Level level) { super(type, level); }
}
