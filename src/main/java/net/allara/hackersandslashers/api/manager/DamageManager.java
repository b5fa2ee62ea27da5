/*
 * Rescales damage from player attacks for critical hits and armor penetration, and computes the
 * per-weapon critical and piercing stats. applyDamageModifiers is the entry point. It drops damage
 * not credited to a player, magic, thrown and non-weapon hits, then sums the multipliers of every
 * registered critical whose logic applies. It multiplies the event amount by that sum and hooks an
 * armor-reduction modifier. Stats come from StatOverrideLoader's JSON overrides when present,
 * otherwise from config-gated formulas on attack speed, damage and weapon category. The critical
 * list is static and shared, so kinds must be registered before damage events arrive.
 */
package net.allara.hackersandslashers.api.manager;

import java.util.ArrayList;
import java.util.List;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.api.events.PlayerAttackCriticalEvent;
import net.allara.hackersandslashers.api.interfaces.ICritical;
import net.allara.hackersandslashers.api.interfaces.ICriticalLogic;
import net.allara.hackersandslashers.api.manager.stats.CriticalStats;
import net.allara.hackersandslashers.api.manager.stats.PiercingStats;
import net.allara.hackersandslashers.api.tooltips.WeaponCategory;
import net.allara.hackersandslashers.api.tooltips.WeaponCategoryVerifier;
import net.allara.hackersandslashers.client.effects.SoundEffects;
import net.allara.hackersandslashers.common.setup.ModMobEffects;
import net.allara.hackersandslashers.utils.helper.ItemHelper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class DamageManager {
    /**
     * Upper bound on the summed multiplier of all critical kinds on one hit.
     */
    private static final float CRITICAL_MULTIPLIER_CAP = 50.0f;
    /**
     * Registration order is iteration order in processCriticalHitMultiplier. Duplicates are not
     * rejected, so a critical registered twice adds its multiplier twice and runs its on-hit
     * function twice.
     */
    private static final List<ICritical> criticalTypes = new ArrayList<>();

    public static void registerCritical(ICritical critical) {
        criticalTypes.add(critical);
    }
    /**
     * Returns true only when a critical raised the damage above the base amount. Early exits and
     * caught exceptions (logged) return false.
     */
    public static boolean applyDamageModifiers(LivingIncomingDamageEvent event) {
        float totalDamageMultiplier;
        try {
            // Only damage credited to a player counts, and even then magic, indirect magic and
            // thrown damage are left alone.
            if (!(event.getSource().getEntity() instanceof Player player)
                    || (event.getSource().is(DamageTypes.MAGIC) ||
                    event.getSource().is(DamageTypes.THROWN) ||
                    event.getSource().is(DamageTypes.INDIRECT_MAGIC))) {
                return false;
            }

            boolean isRangedOrMeleeWeapon = ItemHelper.isMeleeWeapon(player.getWeaponItem()) ||
                    ItemHelper.isRangedWeapon(player.getWeaponItem());
            // A hit without a melee or ranged weapon clears any stagger effect on the target and
            // applies no multiplier.
            if (!isRangedOrMeleeWeapon) {
                if (event.getEntity().hasEffect(ModMobEffects.STAGGER)) {
                    event.getEntity().removeEffect(ModMobEffects.STAGGER);
                }
                return false;
            }

            // Base damage
            float baseDamage = event.getAmount();

            // Critical logic
            totalDamageMultiplier = Math.max(1f, processCriticalHitMultiplier(event, player));
            // Modify amount directly
            float desiredFinalDamage = baseDamage * totalDamageMultiplier;
            // The floor of 1 keeps damage unchanged when no critical applies (sum 0). A single
            // critical's multiplier replaces the base instead of stacking on 1. For example, base
            // 6 with a summed 2.5 becomes 15.
            event.setAmount(desiredFinalDamage);
            // Runs whether or not a critical applied; it changes the armor reduction step, not the
            // amount set above.
            injectArmorPenetrationModifier(event, player);

            if (totalDamageMultiplier > 1f) {
                HackersAndSlashers.LOGGER.info("[Damage] Base: {} | Critical x{} | PostCrit: {}", baseDamage, totalDamageMultiplier, desiredFinalDamage);
            }

        } catch (Exception e) {
            HackersAndSlashers.LOGGER.error("Error while trying to process critical: {}", e.getMessage());
            return false;
        }
        // Definitely assigned here because every path that skips the assignment has already
        // returned.
        return totalDamageMultiplier > 1f;
    }

    public static void injectArmorPenetrationModifier(LivingIncomingDamageEvent event, Player player) {
        try {
            ItemStack usedItem = player.getWeaponItem();
            if (usedItem.isEmpty()) return;

            ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(usedItem.getItem());
            if (!StatOverrideLoader.INSTANCE.hasOverride(itemId)) return;

            StatOverride override = StatOverrideLoader.INSTANCE.getOverride(itemId);
            // A map entry can hold null (a JSON null file), so hasOverride alone does not
            // guarantee an object.
            if (override == null) return;

            // A missing field means no effect: 0 lethality, 0% penetration.
            float armorPen = override.armorPenetration != null ? override.armorPenetration : 0f;
            float lethality = override.lethality != null ? override.lethality : 0f;

            event.addReductionModifier(DamageContainer.Reduction.ARMOR, (container, reductionAmount) -> {
                // Armor is read when the reduction runs, not when the hook is added.
                int baseArmor = event.getEntity().getArmorValue();
                // Lethality subtracts flat armor first (truncated to int, floored at 0), then
                // penetration removes a percentage of the rest. Armor 20, lethality 5, penetration
                // 25 gives 15 * 0.75 = 11.25.
                int reducedArmor = Math.max(0, baseArmor - (int) lethality);
                float finalArmor = reducedArmor * (1f - armorPen / 100f);

                // Convert to reduction formula scale
                float adjustedReduction = Math.min(finalArmor * 0.04f, 0.80f);
                // Both sides use 4% per armor point capped at 80%. In the example, 11.25 armor
                // gives 0.45 against 0.80, so 0.5625 of the original reduction remains.
                float vanillaReduction = Math.min(baseArmor * 0.04f, 0.80f);

                // Also guards the division below.
                if (vanillaReduction <= 0f) return 0f; // no reduction if original was zero

                // Scale reductionAmount proportionally
                float scaledReduction = reductionAmount * (adjustedReduction / vanillaReduction);

                HackersAndSlashers.LOGGER.info("[ArmorPen] Armor: {} -> {} | Pen: {}% | Lethality: {} | Adjusted: {} | OrigRed: {} | FinalRed: {}",
                        baseArmor, finalArmor, armorPen, lethality, adjustedReduction, reductionAmount, scaledReduction);
                return scaledReduction;
            });

        } catch (Exception e) {
            HackersAndSlashers.LOGGER.error("Error while injecting armor penetration modifier: ", e);
        }
    }

    public static float getLethalityValue(ItemStack itemStack, Player player) {
        return calculatePiercingStats(itemStack, player).getFinalLethalityRounded();
    }

    public static float getArmorPenetrationValue(ItemStack itemStack, Player player) {
        return calculatePiercingStats(itemStack, player).getFinalArmorPenetrationRounded();
    }

    /**
     * An override returns exactly its fields, leaving missing ones at PiercingStats' initial
     * values and skipping the exclusivity rule below. Without one, values are generated only if
     * the config enables it.
     */
    public static PiercingStats calculatePiercingStats(ItemStack itemStack, Player player) {
        PiercingStats stats = new PiercingStats();

        // Check for overrides first
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(itemStack.getItem());
        // Unlike injectArmorPenetrationModifier, a null entry here simply falls through to
        // generation.
        StatOverride override = StatOverrideLoader.INSTANCE.getOverride(itemId);

        if (override != null) {
            if (override.lethality != null) {
                stats.lethality = override.lethality;
            }
            if (override.armorPenetration != null) {
                stats.armorPenetration = override.armorPenetration;
            }
            return stats; // Early return if overrides exist
        }

        // If no overrides, calculate based on weapon category if autogenerated calc enabled
        if (HackersAndSlashers.serverConfig.enable_autogenerated_armor_pen_attributes) {
            float attackSpeed = ItemHelper.getAttackSpeed(itemStack, player);
            float attackDamage = ItemHelper.getAttackDamage(itemStack, player);

            WeaponCategory category = WeaponCategoryVerifier.getThisWeaponCategory(player, itemStack);

            switch (category) {
                case LIGHT:
                    // LIGHT weapons get lethality. For speed 1.6 and damage 4: ln 2.6 ≈ 0.956,
                    // plus 2 * 0.35 = 0.7, gives 1.656 * 2.75 ≈ 4.55, capped at 80.
                    float speedFactor = (float) Math.log(attackSpeed + 1.0);
                    float damageFactor = (float) Math.sqrt(attackDamage) * .35f;
                    stats.lethality = Math.min((speedFactor + damageFactor) * 2.75f, 80f);
                    break;
                case MEDIUM:
                    // MEDIUM weapons get penetration only above speed 1.7. For speed 2 and damage
                    // 4: ln 5 ≈ 1.609 + 2 = 3.609, times 2.75 ≈ 9.93.
                    if (attackSpeed > 1.7f) {
                        speedFactor = (float) Math.log(attackSpeed + 3.0);
                        damageFactor = (float) Math.sqrt(attackDamage) * 1f;
                        stats.armorPenetration = Math.min((speedFactor + damageFactor) * 2.75f, 80f);
                    }
                    break;
                // HEAVY and other categories generate neither stat.
                default:
                    break;
            }

            // Lethality and armor penetration should not get applied together
            if (stats.lethality >= stats.armorPenetration) {
                // Keeps the larger value; on a tie lethality wins and penetration is zeroed.
                stats.armorPenetration = 0.0f;
            } else {
                stats.lethality = 0.0f;
            }
        }
        return stats;
    }

    /**
     * finalMultiplier is the base times the enchantment bonus. An override's criticalMultiplier
     * wins even with autogeneration off. Items that are neither melee nor ranged keep
     * CriticalStats' initial base and bonus.
     */
    public static CriticalStats calculateCriticalStats(ItemStack itemStack, Player player) {
        CriticalStats stats = new CriticalStats();
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(itemStack.getItem());
        StatOverride override = StatOverrideLoader.INSTANCE.getOverride(itemId);
        boolean isMelee = ItemHelper.isMeleeWeapon(itemStack);
        boolean isRanged = ItemHelper.isRangedWeapon(itemStack);

        // Calculate base multiplier from the JSON override or the generated formula
        if (override != null && override.criticalMultiplier != null) {
            stats.baseMultiplier = override.criticalMultiplier;
        } else if (HackersAndSlashers.serverConfig.enable_autogenerated_critical_multiplier) {
            if (isMelee) {
                float attackSpeed = ItemHelper.getAttackSpeed(itemStack, player);
                float attackDamage = ItemHelper.getAttackDamage(itemStack, player);

                // Base critical multiplier calculation using logarithmic scaling
                float attackSpeedFactor = (float) (Math.pow(attackSpeed - 1.0f, 2) * 0.8f + Math.log(attackSpeed + 1.0f) * 0.2f);
                // The speed term is quadratic around speed 1 plus a small log. For speed 1.6 and
                // damage 4: 0.36 * 0.8 = 0.288, plus ln 2.6 * 0.2 ≈ 0.191, gives 0.479; the damage
                // term is 2 * 0.025 = 0.05.
                float damageFactor = (float) Math.sqrt(attackDamage) * 0.025f;

                // Adjust multiplier based on weapon category
                float categoryBonus = switch (WeaponCategoryVerifier.getThisWeaponCategory(player, itemStack)) {
                    case LIGHT -> 1.25f;
                    case MEDIUM -> .25f;
                    case HEAVY -> -.0f;
                    default -> 0f;
                };

                // The speed term is capped at 6. For a LIGHT weapon the example gives 1 + 0.479 +
                // 0.05 + 1.25 ≈ 2.78.
                stats.baseMultiplier = 1.0f + Math.min(attackSpeedFactor, 6.0f) + damageFactor + categoryBonus;
            } else if (isRanged) {
                stats.baseMultiplier = 1.5f; // Smaller base multiplier for ranged
            }
        }

        // Calculate enchantment bonus
        if (HackersAndSlashers.serverConfig.should_critical_scale_with_enchantments) {
            if (isMelee) {
                int sharpness = itemStack.getEnchantmentLevel(ItemHelper.getEnchantmentHolder(player.level(), "sharpness"));
                // Sharpness adds 5% per level, so Sharpness V gives 1.25.
                stats.enchantmentBonus = 1.0f + sharpness * 0.05f;
            } else if (isRanged) {
                int power = itemStack.getEnchantmentLevel(ItemHelper.getEnchantmentHolder(player.level(), "power"));
                // Power adds 7.5% per level, so Power V gives 1.375.
                stats.enchantmentBonus = 1.0f + power * 0.075f;
            }
        } else {
            stats.enchantmentBonus = 1.0f; // Enchantment scaling disabled
        }

        // Calculate final multiplier
        stats.finalMultiplier = stats.baseMultiplier * stats.enchantmentBonus;

        return stats;
    }

    public static float getTotalWeaponCriticalMultiplier(ItemStack itemStack, Player player) {
        return calculateCriticalStats(itemStack, player).getFinalRounded();
    }

    /**
     * True when at least one of headshot, riposte or sneaky attack is enabled in the server
     * config.
     */
    public static boolean isAnyCriticalEnabled() {
        return HackersAndSlashers.serverConfig.enable_headshot ||
                HackersAndSlashers.serverConfig.enable_riposte ||
                HackersAndSlashers.serverConfig.enable_sneaky_attack;
    }

    /**
     * Starts at 0 and sums each applying critical's posted multiplier, capped at 50; the caller
     * floors the result at 1.
     */
    private static float processCriticalHitMultiplier(LivingIncomingDamageEvent event, Player player) {
        float totalDamageMultiplier = 0f;
        for (ICritical critical : criticalTypes) {
            ICriticalLogic logic = critical.getLogic();

            Entity sourceEntity = event.getSource().getDirectEntity();
            // Each logic is tested against the direct entity (such as a projectile) and then the
            // player. A player match wins and becomes the event's direct source, so canBeApplied
            // may run twice per logic.
            boolean applied = sourceEntity != null && logic.canBeApplied(sourceEntity, event.getEntity());
            if (logic.canBeApplied(player, event.getEntity())) {
                applied = true;
                sourceEntity = player;
            }

            if (!applied) continue;

            if (logic.isActive()) {
                // The sound plays before the event is posted, so it still plays if a listener
                // cancels.
                SoundEffects.playCriticalSound(event.getEntity(), logic);
            }

            // Weapon multiplier plus the logic's bonus, e.g. 2.78 + 0.5 = 3.28. The value summed
            // is whatever the event reports after posting.
            float totalCriticalMultiplier = getTotalWeaponCriticalMultiplier(player.getWeaponItem(), player) + logic.getAdditionalModifiers(event);
            PlayerAttackCriticalEvent triggeredEvent = triggerCriticalEvent(player, event.getEntity(), event.getAmount(), totalCriticalMultiplier, event.getAmount(), logic, sourceEntity);

            // A canceled event adds no multiplier and skips the on-hit function.
            if (triggeredEvent.isCanceled()) continue;

            totalDamageMultiplier += triggeredEvent.getMultiplier();

            // Runs once per applying, uncanceled critical, after its multiplier is counted.
            logic.applyOnHitFunction(event);
        }
        // Cap the multiplier
        return Math.min(totalDamageMultiplier, CRITICAL_MULTIPLIER_CAP);
    }

    /**
     * The caller always passes a non-null direct source, either a checked direct entity or the
     * player, so the first constructor is the one used from here.
     */
    private static PlayerAttackCriticalEvent triggerCriticalEvent(Player sourceEntity, LivingEntity targetEntity, float amount, float multiplier, float originalAmount, ICriticalLogic condition, Entity directSourceEntity) {
        PlayerAttackCriticalEvent triggeredEvent = directSourceEntity != null ? new PlayerAttackCriticalEvent(sourceEntity, targetEntity, amount, multiplier, originalAmount, directSourceEntity, condition) : new PlayerAttackCriticalEvent(sourceEntity, targetEntity, amount, multiplier, originalAmount, condition);
        NeoForge.EVENT_BUS.post(triggeredEvent);
        return triggeredEvent;
    }
}
