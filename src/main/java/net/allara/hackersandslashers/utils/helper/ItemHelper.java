/*
 * Classifies stacks as melee or ranged weapons, letting a datapack stat override's weaponCategory
 * decide before the item's class is checked. It also derives a weapon's attack speed and damage by
 * adding the stack's flat main-hand modifiers to the player's base attribute value, leaving out
 * whatever modifiers the player currently carries. Enchantments are looked up by bare name in the
 * game's own namespace.
 */
package net.allara.hackersandslashers.utils.helper;

import net.allara.hackersandslashers.datapacks.WeaponCategory;
import net.allara.hackersandslashers.datapacks.WeaponStatOverride;
import net.allara.hackersandslashers.datapacks.WeaponStatOverrideLoader;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public class ItemHelper {

    /**
     * A stat_override file's weaponCategory decides first, so a datapack can turn any item into a
     * weapon or take a sword out.
     */
    public static boolean isMeleeWeapon(ItemStack stack) {
        WeaponCategory category = getOverriddenCategory(stack);
        // Any override with a category settles the answer: MELEE gives true, and any other
        // category gives false, even for a sword. Only a missing override or a null category falls
        // through to the class check.
        if (category != null) return category == WeaponCategory.MELEE;
        Item item = stack.getItem();
        // Without an override, bows and crossbows are not melee weapons here.
        return item instanceof SwordItem || item instanceof AxeItem || item instanceof TridentItem;
    }

    public static boolean isRangedWeapon(ItemStack stack) {
        WeaponCategory category = getOverriddenCategory(stack);
        if (category != null) return category == WeaponCategory.RANGED;
        // ProjectileWeaponItem covers bows and crossbows.
        return stack.getItem() instanceof ProjectileWeaponItem;
    }

    private static WeaponCategory getOverriddenCategory(ItemStack stack) {
        // The override is keyed by the item's registry id, so every stack of the same item shares
        // it, whatever components the stack carries.
        WeaponStatOverride override = WeaponStatOverrideLoader.INSTANCE.getOverride(BuiltInRegistries.ITEM.getKey(stack.getItem()));
        return override != null ? override.weaponCategory : null;
    }

    /**
     * The attack speed the stack gives in the main hand, e.g. 4 - 2.4 = 1.6 for a sword.
     */
    public static float getAttackSpeed(ItemStack stack, Player player) {
        return getMainHandValue(stack, player, Attributes.ATTACK_SPEED);
    }

    public static float getBaseAttack(ItemStack stack, Player player) {
        return getMainHandValue(stack, player, Attributes.ATTACK_DAMAGE);
    }

    // Only flat modifiers count; the player's own modifiers (held item, effects) are left out.
    private static float getMainHandValue(ItemStack stack, Player player, Holder<Attribute> attribute) {
        // A one-element array lets the lambda below add to the total, since captured locals must
        // be effectively final.
        double[] value = { player.getAttributeBaseValue(attribute) };
        stack.getAttributeModifiers().forEach(EquipmentSlot.MAINHAND, (modifierAttribute, modifier) -> {
            // Attributes are matched by their value, and multiplier modifiers are skipped. For
            // example, a player base damage of 1 plus an iron sword's +5 gives 6.
            if (modifierAttribute.value() == attribute.value() && modifier.operation() == AttributeModifier.Operation.ADD_VALUE) {
                value[0] += modifier.amount();
            }
        });
        // Narrowed to float only at the end, so the sum is built up in double.
        return (float) value[0];
    }

    public static Holder<Enchantment> getEnchantmentHolder(Level level, String name) {
        // The name is used as a path under the minecraft namespace, so it must not carry its own
        // namespace. An unknown name throws rather than returning null.
        return level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name)));
    }
}
