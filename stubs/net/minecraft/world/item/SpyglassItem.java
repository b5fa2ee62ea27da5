// Stand-in for the game's SpyglassItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class SpyglassItem extends Item {
    public static final int USE_DURATION = 1200;

    public SpyglassItem(Properties properties) {
        super(properties);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return USE_DURATION;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.SPYGLASS;
    }
}
