/*
 * Adjusts incoming damage on the server when a player is the attacker, and sends the matching
 * visual feedback to clients. modifyIncomingDamage is the entry point: it calls
 * applyDamageModifiers, which scales the damage by the summed critical multipliers from the
 * registered critical types and attaches an armor penetration callback. After that it sends shake,
 * particle and damage flash packets. The static criticalTypes list is shared state and is filled
 * through registerCritical. Weapon stats come from per-item datapack overrides first, then from
 * config-gated formulas based on attack speed, damage and weight category.
 */
package net.allara.hackersandslashers.impl.manager;

import java.util.ArrayList;
import java.util.List;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.api.events.PlayerAttackCriticalEvent;
import net.allara.hackersandslashers.api.interfaces.ICritical;
import net.allara.hackersandslashers.api.interfaces.ICriticalLogic;
import net.allara.hackersandslashers.client.effects.SoundEffects;
import net.allara.hackersandslashers.common.network.packets.S2C_PacketDamageFlashEffect;
import net.allara.hackersandslashers.common.network.packets.S2C_PacketPlayCameraShake;
import net.allara.hackersandslashers.common.network.packets.S2C_PacketSpawnAttackParticle;
import net.allara.hackersandslashers.common.network.packets.S2C_PacketSpawnCritParticle;
import net.allara.hackersandslashers.common.setup.ModMobEffects;
import net.allara.hackersandslashers.datapacks.WeaponStatOverride;
import net.allara.hackersandslashers.datapacks.WeaponStatOverrideLoader;
import net.allara.hackersandslashers.impl.manager.stats.CriticalStats;
import net.allara.hackersandslashers.impl.manager.stats.PiercingStats;
import net.allara.hackersandslashers.impl.tooltips.WeaponCategoryVerifier;
import net.allara.hackersandslashers.impl.tooltips.WeaponWeight;
import net.allara.hackersandslashers.utils.helper.ItemHelper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public class DamageManager {
	/**
	 * Caps the summed critical multiplier and also the damage-based term of the camera shake
	 * strength.
	 */
	private static final float CRITICAL_MULTIPLIER_CAP = 50.0F;
	/**
	 * Walked in registration order on every qualifying hit. The list accepts duplicates, so a type
	 * registered twice is checked and added twice.
	 */
	private static final List<ICritical> criticalTypes = new ArrayList<>();

	public static void registerCritical(ICritical critical) {
		criticalTypes.add(critical);
	}
	
    public static void modifyIncomingDamage(LivingIncomingDamageEvent event) {	
		// Stays false for hits without a player attacker, so those flash packets always report a
		// non-critical hit.
		boolean isCritical = false;
    	LivingEntity target = event.getEntity();
    	DamageSource source = event.getSource();
    	String damageCategory = "generic";
    	
    	// The instanceof test already rejects a null attacker. getEntity is the responsible
    	// entity, which may differ from the direct one, such as a projectile.
    	if(event.getSource().getEntity() != null && event.getSource().getEntity() instanceof Player player) {
    		// Damage scaling and armor penetration run only when headshot, riposte or sneak attack
    		// is enabled in the server config. Without one of them, only the flash packet below is
    		// sent.
    		if(DamageManager.isAnyCriticalEnabled()) {
        		// Rewrites the event amount first, so every packet after this carries the
        		// multiplied damage.
        		isCritical = DamageManager.applyDamageModifiers(event);
    	        // Shake strength is 1 + min(amount/100, 50); for example, 250 damage gives 3.5
    	        // over a duration of 10. Hit particles then attach to the projectile for
    	        // projectile hits, or to the target for melee weapons, with the damage truncated
    	        // to an int. Other hits get no hit particle.
    	        if(isCritical) {
    	        	// Add screen shake
    	        	PacketDistributor.sendToPlayer((ServerPlayer)player, new S2C_PacketPlayCameraShake(10, 1F + Math.min((event.getAmount()/100), CRITICAL_MULTIPLIER_CAP)));
    	        	// Add critical particle based on entity being hit
    	        	PacketDistributor.sendToPlayersTrackingEntity(target, new S2C_PacketSpawnCritParticle(target.getId()));
    	        }
    	        // HIT PARTICLES
    	        if(event.getSource().getDirectEntity() instanceof Projectile projectile) {
					// If damage originates from a projectile target projectile itself
					PacketDistributor.sendToPlayersInDimension((ServerLevel)player.level(), new S2C_PacketSpawnAttackParticle(projectile.getId(), (int)event.getAmount(), isCritical));
    	        }
    	        else if(ItemHelper.isMeleeWeapon(player.getWeaponItem())) {
				    // if damage originates from a melee weapon, target entity
                    PacketDistributor.sendToPlayersInDimension((ServerLevel)player.level(), new S2C_PacketSpawnAttackParticle(target.getId(), (int)event.getAmount(), isCritical));
    	        }
	        }
    	}
    	
		// Fire-tagged and magic sources use their lowercased toString as the category; every other
		// source keeps "generic".
		if (source.is(DamageTypeTags.IS_FIRE)) {
			damageCategory = source.toString().toLowerCase();
		}
		else if (source.is(DamageTypes.MAGIC)) {
			damageCategory = source.toString().toLowerCase();
		}
		
		// Sent for every incoming damage event, whoever the attacker is.
		PacketDistributor.sendToPlayersTrackingEntity(target, new S2C_PacketDamageFlashEffect(target.getId(), damageCategory, isCritical));
    }
    
    /**
     * Returns true only when a critical raised the multiplier above 1. Any exception is logged and
     * yields false.
     */
    public static boolean applyDamageModifiers(LivingIncomingDamageEvent event) {
    	try {
	    	if(event.getSource().getEntity() instanceof Player player) {		
	    		// Magic, thrown and indirect magic damage are not modified
	    		if(!(event.getSource().is(DamageTypes.MAGIC) || event.getSource().is(DamageTypes.THROWN) || event.getSource().is(DamageTypes.INDIRECT_MAGIC))) {
	    			// Only a held item classed as melee or ranged gets the armor sound, the damage
	    			// scaling and the penetration.
	    			boolean isRangedOrMeleeWeapon = ItemHelper.isMeleeWeapon(player.getWeaponItem()) || ItemHelper.isRangedWeapon(player.getWeaponItem());
	    			LivingEntity targetEntity = event.getEntity();
	    			// Play armor impact sound when the target wears armor
	    	        boolean isWearingArmor = false;
	    	        // A single non-empty armor slot is enough to count as armored.
	    	        for(ItemStack armorPiece : targetEntity.getArmorSlots()) {
	    	        	if(!armorPiece.isEmpty())
	    	        		isWearingArmor = true;
	    	        }
		    		if(isWearingArmor && isRangedOrMeleeWeapon) {
		    			SoundEffects.playArmorImpactSound(targetEntity);
		    		}
					if(isRangedOrMeleeWeapon) {
						float baseDamage = event.getAmount();
		        		// When no critical applies, the sum is 0 and max keeps it at 1, leaving
		        		// damage unchanged. For example, 8 damage with a summed multiplier of 3.5
		        		// becomes 28.
		        		float totalDamageMultiplier = Math.max(1.0F, processCriticalHitMultiplier(event, player));
		        		float desiredFinalDamage = baseDamage * totalDamageMultiplier;
	
		        		// The amount is set before the armor callback is attached, so armor
		        		// reduction later works on the scaled damage.
		        		event.setAmount(desiredFinalDamage);
		        		// Apply armor penetration through an armor reduction modifier
		        		injectArmorPenetrationModifier(event, player);
		        		return totalDamageMultiplier > 1.0F;
	            	}
	            	else {
            			// Remove mob effect stagger if not using a melee weapon
            			if(event.getEntity().hasEffect(ModMobEffects.STAGGER)) {
            				// Hits with a non-weapon item clear stagger on the target.
            				event.getEntity().removeEffect(ModMobEffects.STAGGER);
            			}
            			return false;
	            	}
    	        }
	        }
    	}
    	catch (Exception e) {
    		// Logs only the exception message, without a stack trace.
    		HackersAndSlashers.LOGGER.error("Error while trying to process critical: {}", e.getMessage());
    	}
    	// Reached for non-player attackers, for the excluded magic, thrown and indirect magic
    	// types, and after an exception.
    	return false;
    }
    public static void injectArmorPenetrationModifier(LivingIncomingDamageEvent event, Player player) {
		try {
			// Calculate the armor penetration modifier based on the attacking item
			ItemStack usedItem = player.getWeaponItem();
			// An empty hand gets no penetration at all.
			if (usedItem.isEmpty()) return; // Skip if there's no item equipped
			PiercingStats generatedStats = calculatePiercingStats(usedItem, player);
			// Check datapack override for penetration stats
			ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(usedItem.getItem());
			WeaponStatOverride override = WeaponStatOverrideLoader.INSTANCE.getOverride(itemId);
            // Each field takes its datapack value when present and falls back to the generated
            // stat otherwise.
            float armorPen = (override != null && override.armorPenetration != null)
                    ? override.armorPenetration
                    : generatedStats.armorPenetration;
			float lethality = (override != null && override.lethality != null)
					? override.lethality
					: generatedStats.lethality;
			// Skip if no penetration
			if (armorPen <= 0 && lethality <= 0) return;
			// Add a reduction modifier for armor
			event.addReductionModifier(DamageContainer.Reduction.ARMOR, (container, reductionAmount) -> {
                // Runs later, when the damage container computes armor reduction, so it reads the
                // target's armor value at that time.
                int baseArmor = event.getEntity().getArmorValue();
                // Lethality flatly removes armor points after truncation to int and never goes
                // below 0. For example, 20 armor with 5.7 lethality leaves 15.
                int reducedArmor = Math.max(0, baseArmor - (int) lethality);
				// Armor penetration is a percentage of the remaining armor: 15 armor at 30
				// penetration gives 10.5.
				float finalArmor = reducedArmor * (1.0F - armorPen / 100.0F);
                // Uses 4% per armor point, capped at 80%: 10.5 gives 0.42.
                float adjustedReduction = Math.min(finalArmor * 0.04F, 0.80F);
                // The unmodified armor measured on the same scale: 20 gives 0.8.
                float vanillaReduction = Math.min(baseArmor * 0.04F, 0.80F);
                // Zero armor keeps the reduction at 0 and avoids dividing by zero.
                if (vanillaReduction <= 0) return 0F;
                // Scales the reduction the container proposed by the ratio of the two values:
                // 0.42/0.8 keeps 52.5% of it.
                return reductionAmount * (adjustedReduction / vanillaReduction);
			});
		} catch (Exception e) {
			// Unlike the critical path, this logs the full exception.
			HackersAndSlashers.LOGGER.error("Error while injecting armor penetration modifier: ", e);
		}
    }

	public static PiercingStats calculatePiercingStats(ItemStack itemStack, Player player) {
		PiercingStats stats = new PiercingStats();
		ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(itemStack.getItem());
		WeaponStatOverride override = WeaponStatOverrideLoader.INSTANCE.getOverride(itemId);
		// Use datapack override if available
		if (override != null) {
			if (override.lethality != null)
				stats.lethality = override.lethality;
			if (override.armorPenetration != null)
				stats.armorPenetration = override.armorPenetration;
			// Any override for the item wins outright, even one with both fields null, and skips
			// the generated formula.
			return stats;
		}
		// With autogeneration off, the stats keep their constructor defaults.
		if (HackersAndSlashers.serverConfig.enable_autogenerated_armor_pen_attributes) {
			float attackSpeed = ItemHelper.getAttackSpeed(itemStack, player);
            float attackDamage = ItemHelper.getBaseAttack(itemStack, player);
			WeaponWeight category = WeaponCategoryVerifier.getHisWeaponWeight(player, itemStack);
			// Derive stats from attack speed and damage per weight category
			switch (category) {
				case LIGHT:
					// For example, speed 2 and damage 4 give ln 3 ≈ 1.099 plus 0.7, times 2.75 ≈
					// 4.95 lethality, capped at 80.
					float speedFactor = (float) Math.log(attackSpeed + 1.0);
					float damageFactor = (float) Math.sqrt(attackDamage) * 0.35F;
					stats.lethality = Math.min(((speedFactor + damageFactor) * 2.75F), 80.0F);
					break;
				case MEDIUM:
					// Apply only to weapons with attack speed above 1.7
					if (attackSpeed > 1.7F) {
						// For example, speed 2 and damage 6 give ln 5 ≈ 1.609 plus √6 ≈ 2.449,
						// times 2.75 ≈ 11.16 penetration.
						speedFactor = (float) Math.log(attackSpeed + 3.0);
						damageFactor = (float) Math.sqrt(attackDamage);
						stats.armorPenetration = Math.min(((speedFactor + damageFactor) * 2.75F), 80.0F);
					}
					break;
				case HEAVY:
					// Stay at zero
					break;
				default:
					break;
			}
			// Keep only the larger of lethality and armor penetration
			if (stats.lethality >= stats.armorPenetration) {
				stats.armorPenetration = 0.0F;
			} else {
				stats.lethality = 0.0F;
			}
		}
		return stats;
	}
	
	public static CriticalStats calculateCriticalStats(ItemStack itemStack, Player player) {
		CriticalStats stats = new CriticalStats();
		ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(itemStack.getItem());
		WeaponStatOverride override = WeaponStatOverrideLoader.INSTANCE.getOverride(itemId);
		
		boolean isMelee = ItemHelper.isMeleeWeapon(itemStack);
		boolean isRanged = ItemHelper.isRangedWeapon(itemStack);		
		// Use datapack override if available
		if (override != null && override.criticalMultiplier != null) {
			stats.baseMultiplier = override.criticalMultiplier;
		}
		// Otherwise use the algorithm if enabled in the configuration
		else if (HackersAndSlashers.serverConfig.enable_autogenerated_critical_multiplier) {
			if(isMelee) {
				float attackSpeed = ItemHelper.getAttackSpeed(itemStack, player);
            	float attackDamage = ItemHelper.getBaseAttack(itemStack, player);
            	// Squaring (speed - 1) makes the factor grow as speed moves away from 1 in either
            	// direction. For example, speed 1.6 gives 0.288 + 0.191 ≈ 0.479.
            	float attackSpeedFactor = (float)(Math.pow(attackSpeed - 1, 2) * 0.8F + Math.log(1.0F + attackSpeed) * 0.2F);
            	float damageFactor = (float)Math.sqrt(attackDamage) * 0.025F;
            	// With damage 7, √7 × 0.025 ≈ 0.066, so the base is about 1.545. A LIGHT weapon
            	// then adds 1.25, for about 2.795.
            	float baseMultiplier = 1.0F + Math.min(attackSpeedFactor, 6.0F) + damageFactor;
            	// Adjust using weapon weight category (e.g., heavy, medium, light)
            	WeaponWeight category = WeaponCategoryVerifier.getHisWeaponWeight(player, itemStack);
            	float categoryBonus = switch (category) {
	                    case LIGHT -> 1.25F;
	                    case MEDIUM -> 0.25F;
	                    case HEAVY -> -0.0F;
	                    default -> 0.0F;
            	};
            	stats.baseMultiplier = baseMultiplier + categoryBonus;
			}
			else if(isRanged) {
				// Flat base multiplier for ranged weapons
				stats.baseMultiplier = 1.5F;
			}
	    }
	    // Add additional multiplier per enchantment level
	    if (isMelee) {
	        // The enchantment bonus applies even when the base came from an override or the
	        // formula is disabled. Sharpness V gives 1.25.
	        int sharpness = itemStack.getEnchantmentLevel(ItemHelper.getEnchantmentHolder(player.level(), "sharpness"));
	        stats.enchantmentBonus = 1.0F + sharpness * 0.05F;
	    }
	    else if (isRanged) {
	        // Power adds 7.5% per level, so Power V gives 1.375.
	        int power = itemStack.getEnchantmentLevel(ItemHelper.getEnchantmentHolder(player.level(), "power"));
	        stats.enchantmentBonus = 1.0F + power * 0.075F;
	    }
	    // Continuing the example, 2.795 × 1.25 ≈ 3.49.
	    stats.finalMultiplier = stats.baseMultiplier * stats.enchantmentBonus;
	    return stats;
	}
	// Rounded final critical multiplier of the weapon
	public static float getTotalWeaponCriticalMultiplier(ItemStack itemStack, Player player) {
	    return calculateCriticalStats(itemStack, player).getFinalRounded();
	}

    /**
     * Gates all damage modification in modifyIncomingDamage; one enabled critical type is enough.
     */
    public static boolean isAnyCriticalEnabled() {
        return (HackersAndSlashers.serverConfig.enable_headshot ||
        		HackersAndSlashers.serverConfig.enable_riposte ||
        		HackersAndSlashers.serverConfig.enable_sneak_attack);
    }

	/**
	 * Sums the multipliers of the critical types that apply, rather than multiplying them. For
	 * example, two types at 2.0 each give 4.0. The sum starts at 0, and the caller lifts it to at
	 * least 1.
	 */
	private static float processCriticalHitMultiplier(LivingIncomingDamageEvent event, Player player) {
		float totalDamageMultiplier = 0.0F;
		for (ICritical critical : criticalTypes) {
			ICriticalLogic criticalHit = critical.getLogic();
			Entity sourceEntity = event.getSource().getDirectEntity();
			// The direct entity, such as a projectile, is checked first. If the player also
			// qualifies, the player replaces it as the source given to the event.
			boolean applied = sourceEntity != null && criticalHit.canBeApplied(sourceEntity, event.getEntity());
			if (criticalHit.canBeApplied(player, event.getEntity())) {
				applied = true;
				sourceEntity = player;
			}
			if (applied) {
				if (criticalHit.isActive())
					SoundEffects.playCriticalSound(event.getEntity(), criticalHit);
				// Each applying type adds the weapon's full rounded multiplier plus its own extra
				// modifiers.
				float totalCriticalMultiplier = getTotalWeaponCriticalMultiplier(player.getWeaponItem(), player);
				totalCriticalMultiplier += criticalHit.getAdditionalModifiers(event);
				// Amount and original amount are both the damage before any multiplier.
				PlayerAttackCriticalEvent triggeredEvent = 
						triggerCriticalEvent(
								player, 
								event.getEntity(), 
								event.getAmount(), 
								totalCriticalMultiplier, 
								event.getAmount(), 
								criticalHit, 
								sourceEntity);
				// A cancelled event adds nothing and also skips that type's on-hit effect.
				if (triggeredEvent.isCanceled()) {
					continue;
				}
				// Uses the multiplier as left by the event listeners, so they can change it.
				totalDamageMultiplier = totalDamageMultiplier + triggeredEvent.getMultiplier();
				// The on-hit effect runs only after the multiplier has been accepted.
				criticalHit.applyOnHitFunction(event);
			}
		}
		// The sum is capped at 50 before it reaches the damage.
		return Math.min(totalDamageMultiplier, CRITICAL_MULTIPLIER_CAP);
	}
	private static PlayerAttackCriticalEvent triggerCriticalEvent(Player sourceEntity, LivingEntity targetEntity, float amount, float multiplier, float originalAmount, ICriticalLogic condition, Entity directSourceEntity) {
		// Chooses the constructor that carries a direct source when one is given.
		PlayerAttackCriticalEvent triggeredEvent = (directSourceEntity != null) ? 
				new PlayerAttackCriticalEvent(sourceEntity, targetEntity, amount, multiplier, originalAmount, directSourceEntity, condition) : 
				new PlayerAttackCriticalEvent(sourceEntity, targetEntity, amount, multiplier, originalAmount, condition);
		// Posting is synchronous, so listener changes and cancellation are visible to the caller
		// as soon as this returns.
		NeoForge.EVENT_BUS.post(triggeredEvent);
		return triggeredEvent;
	}	
}
