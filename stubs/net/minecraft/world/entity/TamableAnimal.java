// Stand-in for the game's TamableAnimal: an animal a player can own; allied with its owner.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private LivingEntity owner;
    protected TamableAnimal(EntityType<?> type, Level level) { super(type, level); }
    public void tame(Player player) { owner = player; }
    public boolean isOwnedBy(LivingEntity entity) { return entity == owner; }
    /**
     * The game also counts the owner's allies.
     */
    @Override
    public boolean isAlliedTo(Entity other) { return other != null && other == owner; }
}
