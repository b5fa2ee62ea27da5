// Stand-in for the game's Brain: goal-based mobs register no memory types, so every memory is absent and writes are ignored.
package net.minecraft.world.entity.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E extends LivingEntity> {
    public boolean hasMemoryValue(MemoryModuleType<?> type) { return false; }
    public <U> void eraseMemory(MemoryModuleType<U> type) {}
    public <U> void setMemory(MemoryModuleType<U> type, U value) {}
}
