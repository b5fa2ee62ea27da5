// Stand-in for the game's Wolf: a neutral tamable animal (no goals).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal implements NeutralMob {
    /**
     * No goals are registered here; the game's Wolf adds many movement and target goals.
     */
    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }
}
