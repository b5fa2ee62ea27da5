// Stand-in for the game's ProjectileWeaponItem: which ammo it takes and its range; no shooting.
package net.minecraft.world.item;

import java.util.function.Predicate;
import net.minecraft.tags.ItemTags;

public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> ARROW_ONLY = stack -> stack.is(ItemTags.ARROWS);

    public ProjectileWeaponItem(Properties properties) {
        super(properties);
    }

    public Predicate<ItemStack> getSupportedHeldProjectiles() {
        return getAllSupportedProjectiles();
    }

    public abstract Predicate<ItemStack> getAllSupportedProjectiles();

    public abstract int getDefaultProjectileRange();

    @Override
    public int getEnchantmentValue() {
        return 1;
    }
}
