// Stand-in for the game's Warden: a brain-driven monster (keeps ATTACK_TARGET and LOOK_TARGET memories; no behaviours).
package net.minecraft.world.entity.monster.warden;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Warden extends Monster {
    public Warden(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected Brain<?> makeBrain() {
        return new Brain<Warden>(List.of(MemoryModuleType.ATTACK_TARGET, MemoryModuleType.LOOK_TARGET));
    }
}
