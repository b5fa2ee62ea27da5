// Stand-in for the game's AgeableMob (no ageing).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(EntityType<?> type, Level level) { super(type, level); }
}
