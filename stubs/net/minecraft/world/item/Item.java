// Stand-in for the game's Item: its default attribute modifiers (from Properties) and use duration.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.ItemAttributeModifiers;

/**
 * Keeps only the attribute modifiers from its properties, which are empty unless set; the game's
 * Item carries many more properties.
 */
public class Item {
    public static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
    public static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");
    final ItemAttributeModifiers attributeModifiers;

    public Item(Properties properties) {
        attributeModifiers = properties.attributeModifiers;
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 0;
    }

    public static class Properties {
        ItemAttributeModifiers attributeModifiers = ItemAttributeModifiers.EMPTY;

        public Properties attributes(ItemAttributeModifiers attributes) {
            attributeModifiers = attributes;
            return this;
        }
    }
}
