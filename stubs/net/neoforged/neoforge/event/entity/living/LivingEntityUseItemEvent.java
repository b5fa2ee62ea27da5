// Stand-in for NeoForge's LivingEntityUseItemEvent (only Stop, posted by LivingEntity.releaseUsingItem).
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class LivingEntityUseItemEvent extends LivingEvent {
    LivingEntityUseItemEvent(LivingEntity entity) { super(entity); }
    public static class Stop extends LivingEntityUseItemEvent {
        /**
         * Item and duration are dropped; NeoForge exposes both.
         */
        public Stop(LivingEntity entity, ItemStack item, int duration) { super(entity); }
    }
}
