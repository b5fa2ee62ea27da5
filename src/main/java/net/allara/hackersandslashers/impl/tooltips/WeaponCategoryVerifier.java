/*
 * Sorts a held item into light, medium or heavy by the main-hand attack speed ItemHelper derives
 * from the stack.
 */
package net.allara.hackersandslashers.impl.tooltips;

import net.allara.hackersandslashers.utils.helper.ItemHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class WeaponCategoryVerifier {
    private static final float LIGHT_MIN_ATTACK_SPEED = 1.5F;
    private static final float HEAVY_MAX_ATTACK_SPEED = 1.0F;

    /**
     * Swords (1.6) are light and axes (0.8 to 1.0) heavy; anything between, such as a trident
     * (1.1), is medium.
     */
    public static WeaponWeight getHisWeaponWeight(Player player, ItemStack stack) {
        float attackSpeed = ItemHelper.getAttackSpeed(stack, player);
        if (attackSpeed >= LIGHT_MIN_ATTACK_SPEED) return WeaponWeight.LIGHT;
        // Bounds work out to: exactly 1.5 is light, exactly 1.0 is heavy, and only speeds strictly
        // between them are medium.
        if (attackSpeed > HEAVY_MAX_ATTACK_SPEED) return WeaponWeight.MEDIUM;
        return WeaponWeight.HEAVY;
    }
}
