// Stand-in for the game's Arrow (no potion contents).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Both item stacks are passed up and ignored; the game's arrow keeps them for pickup and weapon
 * effects.
 */
public class Arrow extends AbstractArrow {
    public Arrow(Level level, LivingEntity owner, ItemStack pickupItemStack, ItemStack firedFromWeapon) { super(EntityType.ARROW, owner, level, pickupItemStack, firedFromWeapon); }
}
