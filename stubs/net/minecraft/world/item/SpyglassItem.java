// Stand-in for the game's SpyglassItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

/**
 * Has the game's 1200-tick use time but no use action or sound.
 */
public class SpyglassItem extends Item {
    public SpyglassItem(Properties properties) {
        super(properties);
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 1200;
    }
}
