/*
 * Scores how easily mobs notice a player. It yields range multipliers from light and weather, a
 * sight weight bounded to -50..50, a light weight from a sigmoid curve, field-of-view and
 * personal-space checks, and armor classes that feed footstep sound multipliers.
 * processPlayerStepSound is the one method that writes state: it raises each hearing mob's
 * per-player sight level and alert state through EntityHelper. The other methods only read the
 * world and per-mob datapack values from DatapackHelper. All members are static and the class
 * keeps no fields, so the calls need no particular order.
 */
package net.allara.hackersandslashers.utils.helper;

import java.util.List;
import java.util.Optional;

import net.allara.hackersandslashers.common.setup.ModAttributes;
import net.allara.hackersandslashers.impl.combat.mechanics.ai.AlertState;
import net.allara.hackersandslashers.impl.combat.mechanics.ai.CauseType;
import net.allara.hackersandslashers.impl.manager.stats.ArmorWeights;
import net.allara.hackersandslashers.impl.manager.stats.WeightStats;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class StealthHelper {
    /**
     * Reads the sneakiness attribute; getDynamicSightWeight and processPlayerStepSound read the
     * same attribute directly and treat it as a percentage.
     */
    public static double getSneakiness(Player player) {
        return PlayerHelper.getAttributeValue(player, ModAttributes.SNEAKINESS);
    }

    /**
     * Returns a 0..1 multiplier for a mob's sight range. A sleeping mob sees nothing, light scales
     * linearly from 0.4 at level 0 to 1.0 at level 15, and rain under open sky multiplies by 0.66.
     * Light 7 in rain outdoors gives (0.4 + 0.28) * 0.66 ≈ 0.45.
     */
    public static float calculateVisionRangePenalties(Mob mob) {
        float multiplier = 1f;
        
        if (mob.isSleeping()) {
            return 0f;
        }
        
        int lightLevel = getLightLevelAtEntity(mob);

        multiplier *= 0.4f + (lightLevel / 15f * 0.6f);

        if (mob.level().isRaining() && mob.level().canSeeSky(mob.blockPosition())) {
            multiplier *= 0.66f;
        }
        return Mth.clamp(multiplier, 0f, 1f);
    }

    /**
     * Listening ignores light; only rain under open sky lowers it, to 0.66.
     */
    public static float calculateListeningRangePenalties(Mob mob) {
        float multiplier = 1f;
        if (mob.level().isRaining() && mob.level().canSeeSky(mob.blockPosition())) {
            multiplier *= 0.66f;
        }
        return Mth.clamp(multiplier, 0f, 1f);
    }

    /**
     * Sums situational modifiers into a sight weight, clamped to -50..50. Negative values help the
     * player stay hidden and positive values make the mob more watchful; a null player gives 0.
     */
    public static double getDynamicSightWeight(Player player, Mob mob) {
        if (player == null) return 0;
        
        double baseVision = DatapackHelper.getMobVisualAccuracy(mob);
        
        double playerSneakiness = PlayerHelper.getAttributeValue(player, ModAttributes.SNEAKINESS);
        
        // Sneakiness is a percentage cut from the mob's accuracy: sneakiness 20 with accuracy 1.0
        // gives 0.8. Sneakiness above 100 makes the product negative, which the clamp turns into
        // 0, and accuracy is capped at 2.
        double sneakFactor = 1.0 - (playerSneakiness / 100.0);
        double effectiveVisionAccuracy = Math.clamp(baseVision * sneakFactor, 0.0D, 2.0D);
        
        double weight = 0.0;
        
        if(isOnBush(player)) {
            double BASE_BUSH_EFFECT = -80.0;
            // Bush cover scales with how far accuracy sits below 1: at 0.8 it adds -16 and at 0
            // the full -80. Above 1 the sign flips, so a mob with accuracy 1.5 gains +40 on a
            // player standing in a bush.
            double finalBushEffect = BASE_BUSH_EFFECT * (1.0 - effectiveVisionAccuracy);
            weight += finalBushEffect;
        }
        
        // --- Cover/Obstacle Factor ---
        // If the player is next to a full block at their feet level, they might be hidden.
        if (player.level().getBlockState(player.blockPosition().west()).isCollisionShapeFullBlock(player.level(), player.blockPosition().above())
        || player.level().getBlockState(player.blockPosition().east()).isCollisionShapeFullBlock(player.level(), player.blockPosition().above())
        || player.level().getBlockState(player.blockPosition().north()).isCollisionShapeFullBlock(player.level(), player.blockPosition().above())
        || player.level().getBlockState(player.blockPosition().south()).isCollisionShapeFullBlock(player.level(), player.blockPosition().above())) {
            
            // Scaled like the bush effect, so cover is worth at most -10 and becomes a bonus once
            // accuracy exceeds 1.
            double BASE_COVER_EFFECT = -10.0;
            
            // The better the mob's vision accuracy, the less effective the cover is.
            double finalCoverEffect = BASE_COVER_EFFECT * (1.0 - effectiveVisionAccuracy);
            weight += finalCoverEffect;
        }
        
        // The alert-state bonuses stack when several flags are set: investigating +20, searching
        // +30, panicking +40.
        if(EntityHelper.getIsInvestigating(mob)) {
            weight += 20.0;
        }
        
        if(EntityHelper.getIsSearching(mob)) {
            weight += 30.0;
        }

        if(EntityHelper.getIsPanicking(mob)) {
            weight += 40.0;
        }

        if(player.isCurrentlyGlowing()) {
            weight += 50.0;
        }

        // Only neutral or ageable mobs get the +50 for having the player both within vision range
        // and inside their field of view.
        if(mob instanceof NeutralMob || mob instanceof AgeableMob) {
            if(isOnViewRadius(mob, player) && isOnFov(mob, player)) {
                weight += 50.0;
            }
        }
        
        // Patience lowers the weight: patience 100 adds nothing, while patience 30 adds 70, which
        // alone pushes the result to the +50 cap.
        weight += 100.0 - EntityHelper.getPatience(mob);

        return Math.max(-50.0, Math.min(50.0, weight));
    }
    
    /**
     * Spreads a footstep to mobs in range and raises their per-player sight level. Reach is 16
     * blocks per unit of volume, so volume 0.5 searches a box grown by 8 around the player's
     * block; a non-positive volume does nothing.
     */
    public static void processPlayerStepSound(
        float originalVolume, 
        Player player
    ) {
        if (originalVolume <= 0) return;
    
        float soundReach = originalVolume * 16.0f;
        AABB soundVolumeBasedArea = new AABB(player.blockPosition()).inflate(soundReach);
        List<Mob> nearbyMobs = player.level().getEntitiesOfClass(Mob.class, soundVolumeBasedArea);
        
        for (Mob mob : nearbyMobs) {
            // Mobs with true vision ignore footsteps entirely.
            if (DatapackHelper.hasMobTrueVision(mob)) continue;
            
            double mobHearingRange = DatapackHelper.getMobListeningRange(mob);
            // A mob hears only within the smaller of the sound reach and its own listening range,
            // compared as squared distances.
            double effectiveHearingRange = Math.min(soundReach, mobHearingRange);
            double effectiveHearingRangeSqr = effectiveHearingRange * effectiveHearingRange;
            double distanceToPlayerSqr = mob.distanceToSqr(player);
            
            if (distanceToPlayerSqr <= effectiveHearingRangeSqr) {
                // Both thresholds test the sight level before this step's points are added. Above
                // 40 records a footstep suspicion, and above 20 only switches the mob to
                // SEARCHING.
                if(EntityHelper.getSightLevel(player, mob) > 40.0) {
                    EntityHelper.addSuspicionEntry(mob, player, CauseType.Sound.SOUND_FOOTSTEP);
                } else if(EntityHelper.getSightLevel(player, mob) > 20.0) {
                    EntityHelper.setAlertState(mob, AlertState.SEARCHING);
                }
                // Points start at volume times 200, are scaled by auditive accuracy reduced by
                // sneakiness, then by how close the mob is within its hearing range. Volume 0.5,
                // accuracy 1.0, no sneakiness, range 6 and distance 3 give 100 * 1.0 * 0.5 = 50.
                double alertPoints = originalVolume * 200.0;
                // Mobs with a vision range of 10 or less jump straight to sight level 100 whenever
                // any points land.
                boolean hasLimitedVisionRange = DatapackHelper.getMobVisionRange(mob) <= 10;
                double baseAudition = DatapackHelper.getMobAuditiveAccuracy(mob);
                double playerSneakiness = PlayerHelper.getAttributeValue(player, ModAttributes.SNEAKINESS); 
                double sneakFactor = 1.0 - (playerSneakiness / 100.0); 
                double effectiveAuditiveAccuracy = Math.clamp(baseAudition * sneakFactor, 0.0D, 2.0D);
                alertPoints *= effectiveAuditiveAccuracy;
                // Guards the division; a zero range reaches this point only when the mob stands at
                // distance 0.
                if (effectiveHearingRange > 0) {
                    double distance = Math.sqrt(distanceToPlayerSqr);
                    double proximityFactor = 1.0 - (distance / effectiveHearingRange); 
                    alertPoints *= proximityFactor;
                }
                // Points are zero when accuracy clamps to 0 or the mob sits exactly at the edge of
                // its range, and then the sight level stays unchanged.
                if (alertPoints > 0) {
                    double currentAlert = EntityHelper.getSightLevel(player, mob);
                    double newAlertLevel = Math.clamp(currentAlert + alertPoints, 0.0D, 100.0D); 
                    EntityHelper.setSightLevel(player, mob, (hasLimitedVisionRange ? 100 : newAlertLevel));
                }
            }
        }
    }
    
    /**
     * Calculates the suspicion decay rate for a specific player and mob.
     * The raw rate drops as the mob's sight weight and vision accuracy rise,
     * and is then clamped.
     *
     * @param player The player being observed.
     * @param mob The mob doing the observing.
     * @return The suspicion points to remove per tick (1.0, or 0.0 if player or mob is null).
     */
    @Deprecated
    public static double getDynamicDecayRate(Player player, Mob mob) {
        if (player == null || mob == null) return 0.0;

        // --- Get required mob attributes ---
        double visionAccuracy = DatapackHelper.getMobVisualAccuracy(mob);
        double sightWeight = getDynamicSightWeight(player, mob); 

        // With sight weight 20 and accuracy 1.0 the raw rate is 50 - 40 - 10 = 0, floored at 0
        // before being divided by ten.
        double baseDecayRate = 50.0;
        
        // High visionAccuracy and sightWeight subtract from baseDecayRate.
        double decayRate = baseDecayRate - (sightWeight * 2) - (visionAccuracy * 10);
        
        // Ensure the rate doesn't become negative.
        decayRate = Math.max(0.0, decayRate);
        
        // --- Define min/max rate and clamp the final result ---
        double absoluteMinRate = 1.0;  // Always sets a minimum decay.
        double absoluteMaxRate = 1.0; 
        
        // Apply the min/max configured values
        return Mth.clamp(decayRate / 10.0, absoluteMinRate, absoluteMaxRate);
    }

    /**
     * Tests whether the player's box touches the mob's box grown by 0.75 blocks on each side when
     * the player is in the mob's field of view, or by 0.5 otherwise; nulls give false.
     */
    public static boolean isOnPersonalSpace(Player player, Mob mob) {
        if (player == null || mob == null) return false;

        AABB personalSpace = mob.getBoundingBox();
        AABB playerBoundingBox = player.getBoundingBox();

        if (StealthHelper.isOnFov(mob, player)) {
            personalSpace = personalSpace.inflate(0.75);
        } else {
            personalSpace = personalSpace.inflate(0.5);
        }

        return personalSpace.intersects(playerBoundingBox);
    }

    /**
     * Checks the block occupying the player's feet position, where plants such as flowers and
     * saplings sit, not the block underneath.
     */
    public static boolean isOnBush(Player player) {
        final Block block = player.level().getBlockState(player.blockPosition()).getBlock();
        return block instanceof BushBlock;
    }

    /**
     * Compares squared distances, so a range of 16 admits anything within 256 squared blocks.
     */
    public static boolean isOnViewRadius(Mob mob, LivingEntity observed) {
        double mobVisionRange = DatapackHelper.getMobVisionRange(mob);
        return mob.distanceToSqr(observed) <= mobVisionRange*mobVisionRange;
    }

    /**
     * The field of view comes from the mob's datapack value for the observer.
     */
    public static boolean isOnFov(LivingEntity observer, LivingEntity observed) {
        double fieldOfView = DatapackHelper.getMobFov(observer);

        return isOnFov(observer, observed, fieldOfView);
    }

    /**
     * Works only in the horizontal plane using the observer's head yaw, so height differences
     * never change the angle. acos gives 0 to 180 degrees, so an fov of 120 accepts targets within
     * 60 degrees either side of the facing direction, provided line of sight also holds.
     */
    public static boolean isOnFov(
        LivingEntity observer,
        LivingEntity observed,
        double fov
    ) {
        // Horizontal forward direction of the mob and direction from mob to player
        Vec3 mobForward3D = Vec3.directionFromRotation(0, observer.getYHeadRot());
        Vec3 mobForward2D = new Vec3(mobForward3D.x, 0, mobForward3D.z).normalize();
        
        // When the observed entity stands straight above or below, this vector normalizes to zero,
        // the dot product is 0, and the angle reads as 90 degrees.
        Vec3 mobToPlayer2D = new Vec3(observed.getX() - observer.getX(), 0, observed.getZ() - observer.getZ()).normalize();

        // Calculate angle between forward vector and direction to player
        double angle = Math.acos(mobForward2D.dot(mobToPlayer2D)) * (180 / Math.PI);

        // Check if angle is within FOV and we have a line of sight
        // If we do, then we can track him for a potential suspicion
        return angle <= fov / 2 && EntityHelper.hasLoS(observed, observer);
    }

    /**
     * Maps the entity's light level, shifted by the observer's light sensibility and clamped to
     * 0..15, to a weight from about -45 to 45 that is 0 at level 7.5. Light 15 gives 100 / (1 +
     * e^-3) ≈ 95.3, which becomes 45 after centering and truncation. Light 0 gives -45, since the
     * int cast truncates toward zero.
     */
    public static int getDynamicLightWeight(Entity entity, Mob observer) {
        Level level = entity.level();

        // Uses the client light engine on the logical client and the level's stored brightness on
        // the server.
        int actualLightLevel = level.isClientSide ? getLightLevelAtEntityClient(entity) : getLightLevelAtEntity(entity);

        final float lightSensibility = DatapackHelper.getMobLightSensibility(observer);
        float effectiveLightLevel = Mth.clamp(
            actualLightLevel + lightSensibility,
            0,
            15
        );

        // Sigmoid function: weight = -50 + (100 / (1 + e^(-k * (lightLevel - 7.5))))
        // 'k' is a coefficient that defines the steepness of the curve
        // 7.5 is the center of the 0-15 light range
        
        double k = 0.4; // Steepness coefficient, fine-tune if needed
        double weight = 100.0 / (1.0 + Math.exp(-k * (effectiveLightLevel - 7.5)));
        
        // We subtract 50 to center the weight around 0.
        weight -= 50.0;

        int finalWeight = (int) weight;
        
        // Positive weights are halved at night under strong sky light, because the raw sky layer
        // read here keeps its daytime value after dark: 45 becomes 22.
        if(entity.level().isNight()) {
            if(entity.level().getBrightness(LightLayer.SKY, entity.blockPosition()) > 10) {
                if(finalWeight > 0) {
                    finalWeight /= 2;
                }
            }
        }
        
        return finalWeight;
    }
    
    /**
     * Takes the brighter of the raw block and sky light layers at the entity's block position, so
     * open ground scores high even when lit only by the sky.
     */
    private static int getLightLevelAtEntity(Entity entity) {
        Level level = entity.level();
        BlockPos position = entity.blockPosition();
        int blockLight = level.getBrightness(LightLayer.BLOCK, position);
        int skyLight = level.getBrightness(LightLayer.SKY, position);
        return Math.max(blockLight, skyLight);
    }
    
    @OnlyIn(Dist.CLIENT)
    private static int getLightLevelAtEntityClient(Entity entity) {
        // Returns 0 before a client player and level exist, or for a null entity.
        if(net.minecraft.client.Minecraft.getInstance().player == null || net.minecraft.client.Minecraft.getInstance().level == null || entity == null) return 0;
        
        if(entity.level().isClientSide()) {
            BlockPos pos = entity.blockPosition();
            int blockLight = net.minecraft.client.Minecraft.getInstance().level.getLightEngine().getLayerListener(LightLayer.BLOCK).getLightValue(pos);
            int skyLight = net.minecraft.client.Minecraft.getInstance().level.getLightEngine().getLayerListener(LightLayer.SKY).getLightValue(pos);
            return Math.max(blockLight, skyLight);
        }
        
        return 0;
    }
    
    /**
     * Checks the block under the player's feet; only blocks with the wool sound type count as
     * muffled.
     */
    public static boolean hasMuffledMovement(Player player) {
        Level level = player.level();
        BlockPos blockPos = player.blockPosition().below();
        BlockState blockState = level.getBlockState(blockPos);
        SoundType soundType = blockState.getSoundType(level, blockPos, player);
        return soundType == SoundType.WOOL;
    }
    
    /**
     * Classifies by material, not by piece. Any toughness makes it HEAVY; otherwise the material's
     * chestplate defense decides, with 3 or less LIGHT and above that MEDIUM, so every piece of
     * one material lands in the same class.
     */
    public static WeightStats getArmorWeight(ArmorItem armorItem, Player player) {
        WeightStats weightStats = new WeightStats();
        
        if(armorItem.getToughness() > 0) {
            weightStats.armorWeight = ArmorWeights.HEAVY;
            return weightStats;
        }
        
        int chestplateDefenseProxy = armorItem.getMaterial().value().getDefense(ArmorItem.Type.CHESTPLATE);
        
        if(chestplateDefenseProxy <= 3) {
            weightStats.armorWeight = ArmorWeights.LIGHT;
            return weightStats;
        }
        
        weightStats.armorWeight = ArmorWeights.MEDIUM;
        
        return weightStats;
    }
    
    public static float getArmorSoundWeightMultiplier(final Player player) {
        // Medium pieces add 10 and heavy pieces 20, then the sum is doubled as a percentage on top
        // of 1. Full heavy armor sums 80, giving 1 + 160/100 = 2.6, while light armor or none
        // leaves 1.0.
        List<EquipmentSlot> slotsByProminence = List.of(
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.HEAD,
                EquipmentSlot.FEET
        );
        
        float totalProminentWeight = 0.0f;
        
        for(EquipmentSlot slot : slotsByProminence) {
            final ItemStack armorPiece = player.getItemBySlot(slot);
            
            if(armorPiece.isEmpty()) continue;
            
            // Items in an armor slot that are not ArmorItem contribute nothing.
            if(armorPiece.getItem() instanceof ArmorItem armorItem) {
                WeightStats armorCategory = getArmorWeight(armorItem, player);
                ArmorWeights armorWeight = armorCategory.armorWeight;
                
                if(armorWeight.equals(ArmorWeights.LIGHT)) {
                    totalProminentWeight += 0;
                }
                if(armorWeight.equals(ArmorWeights.MEDIUM)) {
                    totalProminentWeight += 10;
                }
                if(armorWeight.equals(ArmorWeights.HEAVY)) {
                    totalProminentWeight += 20;
                }
                
            }
        }

        return 1f + ((totalProminentWeight * 2.0f) / 100f);
    }
    
    public static float getArmorSoundWeightProduced(final Player player) {
        List<EquipmentSlot> slotsByProminence = List.of(
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.HEAD,
                EquipmentSlot.FEET
        );

        // Chest and legs count 1.5 times, and the sum is averaged over four slots and scaled
        // toward a 0.075 cap. Full heavy armor sums 5 and reaches 0.09375, capped to 0.075; full
        // medium gives 2.5 / 4 * 0.075 ≈ 0.047; no armor gives 0.
        final float LIGHT_FACTOR = 0.25f;
        final float MEDIUM_FACTOR = 0.5f;
        final float HEAVY_FACTOR = 1.0f;

        float totalWeight = 0.0f;

        for (EquipmentSlot slot : slotsByProminence) {
            final ItemStack armorPiece = player.getItemBySlot(slot);

            if (armorPiece.isEmpty()) continue;

            if (armorPiece.getItem() instanceof ArmorItem armorItem) {
                WeightStats armorCategory = getArmorWeight(armorItem, player);
                ArmorWeights armorWeight = armorCategory.armorWeight;

                float weightFactor = switch (armorWeight) {
                    case LIGHT -> LIGHT_FACTOR;
                    case MEDIUM -> MEDIUM_FACTOR;
                    case HEAVY -> HEAVY_FACTOR;
                };

                float prominence = (slot == EquipmentSlot.CHEST || slot == EquipmentSlot.LEGS) ? 1.5f : 1.0f;

                totalWeight += weightFactor * prominence;
            }
        }

        return Math.min((totalWeight / 4.0f) * 0.075f, 0.075f);
    }
    
    /**
     * Returns the equip sound of the first armor item found in chest, legs, head, feet order,
     * skipping empty slots and non-armor items; the result is empty when no armor item is worn.
     */
    public static Optional<Holder<SoundEvent>> getProminentArmorSound(LivingEntity entity) {
        List<EquipmentSlot> slotsByProminence = List.of(
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.HEAD,
                EquipmentSlot.FEET
        );

        for (EquipmentSlot slot : slotsByProminence) {
            final ItemStack armorPiece = entity.getItemBySlot(slot);

            if (armorPiece.isEmpty()) continue;

            if (armorPiece.getItem() instanceof ArmorItem armorItem) {
                return Optional.of(armorItem.getEquipSound());
            }
        }

        return Optional.empty();
    }
}
