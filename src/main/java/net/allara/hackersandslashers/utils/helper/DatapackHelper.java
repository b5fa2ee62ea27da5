/*
 * Works out how each mob perceives its surroundings: it starts from defaults based on the mob's
 * follow range, then applies a datapack override's explicit fields and its listed modifiers, or,
 * when no override exists, modifiers chosen from the mob's class. Every getter calls
 * getResolvedPerceptionConfig again, so nothing is cached and a reloaded override or a changed
 * attribute shows up on the next call. Vision and listening ranges are then scaled by penalties
 * kept in the mob's MOB_DATA attachment, and the leash range and field of view are built on top of
 * these.
 */
package net.allara.hackersandslashers.utils.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.allara.hackersandslashers.common.setup.ModDataAttachments;
import net.allara.hackersandslashers.common.setup.ModMobModifiers;
import net.allara.hackersandslashers.datapacks.MobBehaviorOverrideLoader;
import net.allara.hackersandslashers.datapacks.MobModifiersOverride;
import net.allara.hackersandslashers.mixin.accessor.RangedBowAttackGoalAccessor;
import net.allara.hackersandslashers.mixin.accessor.RangedCrossbowAttackAccessor;
import net.allara.hackersandslashers.mixin.modifier.RangedAttackGoalAccessor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedCrossbowAttackGoal;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.warden.Warden;

public class DatapackHelper {

    /**
     * Builds a fresh config on each call from integer-truncated follow range: for a follow range
     * of 35, vision is max(16, 17) = 17 and listening is max(16, 8) = 16. The other defaults are
     * fixed: 160 degree view, no light sensibility, full accuracy, searching, looking around and
     * retargeting allowed.
     */
    public static MobModifiersOverride.PerceptionConfig getResolvedPerceptionConfig(Mob mob) {
        ResourceLocation mobId = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType());
        MobModifiersOverride override = MobBehaviorOverrideLoader.INSTANCE.getOverride(mobId);
        MobModifiersOverride.PerceptionConfig resolvedConfig = new MobModifiersOverride.PerceptionConfig();
        int followRange = (int) mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        resolvedConfig.visionRange = Math.max(16, followRange / 2);
        resolvedConfig.listeningRange = Math.max(16, followRange / 4);
        resolvedConfig.fieldOfView = 160;
        resolvedConfig.lightSensibility = 0.0f;
        resolvedConfig.visualAccuracy = 1.0;
        resolvedConfig.auditiveAccuracy = 1.0;
        resolvedConfig.collectivePerception = false;
        resolvedConfig.canSearch = true;
        resolvedConfig.canLookAround = true;
        resolvedConfig.canChangeTarget = true;
        resolvedConfig.hasTrueVision = false;
        if (override != null) {
            if (override.perception != null) {
                MobModifiersOverride.PerceptionConfig jsonConfig = override.perception;
                // Each JSON field is nullable and replaces the default only when the datapack set
                // it.
                if (jsonConfig.visionRange != null) resolvedConfig.visionRange = jsonConfig.visionRange;
                if (jsonConfig.listeningRange != null) resolvedConfig.listeningRange = jsonConfig.listeningRange;
                if (jsonConfig.fieldOfView != null) resolvedConfig.fieldOfView = jsonConfig.fieldOfView;
                if (jsonConfig.lightSensibility != null) resolvedConfig.lightSensibility = jsonConfig.lightSensibility;
                if (jsonConfig.visualAccuracy != null) resolvedConfig.visualAccuracy = jsonConfig.visualAccuracy;
                if (jsonConfig.auditiveAccuracy != null) resolvedConfig.auditiveAccuracy = jsonConfig.auditiveAccuracy;
                if (jsonConfig.hasTrueVision != null) resolvedConfig.hasTrueVision = jsonConfig.hasTrueVision;
                if (jsonConfig.collectivePerception != null) resolvedConfig.collectivePerception = jsonConfig.collectivePerception;
                if (jsonConfig.canSearch != null) resolvedConfig.canSearch = jsonConfig.canSearch;
                if (jsonConfig.canLookAround != null) resolvedConfig.canLookAround = jsonConfig.canLookAround;
                if (jsonConfig.canChangeTarget != null) resolvedConfig.canChangeTarget = jsonConfig.canChangeTarget;
                if (jsonConfig.rangedAttackRange != null) resolvedConfig.rangedAttackRange = jsonConfig.rangedAttackRange;
            }

            // Override entries are bare paths, and the namespace is added here. An id with no
            // registered modifier yields an empty Optional and is skipped.
            if (!override.modifiers.isEmpty()) {
                for (String modifierId : override.modifiers) {
                    ModMobModifiers.getModifier(ResourceLocation.fromNamespaceAndPath("hackersandslashers", modifierId)).ifPresent(trait -> trait.apply(resolvedConfig));
                }
            }
        } else {
            List<String> defaultModifiers = autogenerateModifiers(mob);
            for (String modifierIdStr : defaultModifiers) {
                var modifierId = ResourceLocation.tryParse(modifierIdStr);
                if (modifierId != null) ModMobModifiers.getModifier(modifierId).ifPresent(trait -> trait.apply(resolvedConfig));
            }
        }

        return resolvedConfig;
    }

    /**
     * Uses the resolved rangedAttackRange when it is set. Otherwise it falls back to the goal's
     * own squared attack radius, read through the accessor that matches the goal type, and that
     * lambda runs only when the value is null. Any goal that is neither a crossbow nor a bow goal
     * must implement RangedAttackGoalAccessor, or the cast throws ClassCastException.
     */
    public static double getMobRangedAttackRange(Mob mob, Goal goalInstance) {
        MobModifiersOverride.PerceptionConfig resolvedConfig = getResolvedPerceptionConfig(mob);
        Float rangedAttackRange = resolvedConfig.rangedAttackRange;

        if (goalInstance instanceof RangedCrossbowAttackGoal) {
            return Objects.requireNonNullElseGet(rangedAttackRange, () -> ((RangedCrossbowAttackAccessor) goalInstance).getOriginalAttackRadiusSqr());
        } else if (goalInstance instanceof RangedBowAttackGoal) {
            return Objects.requireNonNullElseGet(rangedAttackRange, () -> ((RangedBowAttackGoalAccessor) goalInstance).getOriginalAttackRadiusSqr());
        } else {
            return Objects.requireNonNullElseGet(rangedAttackRange, () -> ((RangedAttackGoalAccessor) goalInstance).getOriginalAttackRadiusSqr());
        }
    }

    /**
     * Each of these one-line getters resolves the whole config just to read one field.
     */
    public static boolean canChangeTarget(Mob mob) { return getResolvedPerceptionConfig(mob).canChangeTarget; }
    public static boolean hasMobTrueVision(Mob mob) { return getResolvedPerceptionConfig(mob).hasTrueVision; }
    public static boolean canMobLookAround(Mob mob) { return getResolvedPerceptionConfig(mob).canLookAround; }
    public static boolean canMobSearchTarget(Mob mob) { return getResolvedPerceptionConfig(mob).canSearch; }
    public static boolean hasMobCollectivePerception(Mob mob) { return getResolvedPerceptionConfig(mob).collectivePerception; }
    public static double getMobAuditiveAccuracy(Mob mob) { return getResolvedPerceptionConfig(mob).auditiveAccuracy; }
    public static float getMobLightSensibility(Mob mob) { return getResolvedPerceptionConfig(mob).lightSensibility; }
    public static double getMobVisualAccuracy(Mob mob) { return getResolvedPerceptionConfig(mob).visualAccuracy; }

    /**
     * Beyond 64 the leash grows twice as fast as perception, giving 2 × max − 64: a max perception
     * of 80 gives 80 + 16 = 96, while anything at or below 64 gives 64.
     */
    public static double getMobLeashRange(Mob mob) {
        double maxPerceptionRange = getMobMaxPerceptionRange(mob);
        double defaultLeashRange = 64.0;

        if (maxPerceptionRange > defaultLeashRange) {
            double differenceBetween = maxPerceptionRange - defaultLeashRange;
            return maxPerceptionRange + differenceBetween;
        } else {
            return defaultLeashRange;
        }
    }

    /**
     * Both ranges already include their penalties, so the larger one after penalties wins.
     */
    public static double getMobMaxPerceptionRange(Mob mob) {
        return Math.max(getMobVisionRange(mob), getMobListeningRange(mob));
    }

    /**
     * The penalty multiplies the resolved range, for example 32 × 0.5 = 16. A negative penalty
     * gives 0 instead of a negative range.
     */
    public static double getMobVisionRange(Mob mob) {
        int resolvedRange = getResolvedPerceptionConfig(mob).visionRange;
        double finalRange = resolvedRange * mob.getData(ModDataAttachments.MOB_DATA).getVisionRangePenalty();
        return Math.max(0, finalRange);
    }

    public static double getMobListeningRange(Mob mob) {
        int resolvedRange = getResolvedPerceptionConfig(mob).listeningRange;
        double finalRange = resolvedRange * mob.getData(ModDataAttachments.MOB_DATA).getListeningRangePenalty();
        return Math.max(0, finalRange);
    }

    /**
     * A mob with more than one current target, as counted by TargetSelectorHelper, sees all around
     * at 360 degrees. Any entity that is not a Mob gets 160, the same as the resolved default.
     */
    public static double getMobFov(LivingEntity entity) {
        if (entity instanceof Mob mob) {
            boolean hasMultipleTargets = TargetSelectorHelper.getTargets(mob).size() > 1;
            if (hasMultipleTargets) return 360;
            return getResolvedPerceptionConfig(mob).fieldOfView;
        }
        return 160;
    }

    public static List<String> getModifiers(Mob mob) {
        ResourceLocation mobId = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType());
        MobModifiersOverride override = MobBehaviorOverrideLoader.INSTANCE.getOverride(mobId);
        if (override != null) {
            return override.modifiers;
        }

        return autogenerateModifiers(mob);
    }

    public static boolean hasModifier(Mob mob, String modifierId) {
        ResourceLocation mobId = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType());
        MobModifiersOverride override = MobBehaviorOverrideLoader.INSTANCE.getOverride(mobId);
        if (override != null && !override.modifiers.isEmpty()) {
            return override.modifiers.contains(modifierId);
        }
        return false;
    }

    /**
     * Each class test runs on its own and adds to one list, so a mob can collect several
     * modifiers, such as a Warden with blind, attentive and berserker, or a Spider with nocturnal
     * and collective_mind.
     */
    public static List<String> autogenerateModifiers(Mob mob) {
        List<String> modifiers = new ArrayList<>();
        String namespace = "hackersandslashers";

        // Spiders and cats count as nocturnal here even when EntityHelper.isNocturnalMob does not
        // say so.
        if (EntityHelper.isNocturnalMob(mob) || mob instanceof Spider || mob instanceof Cat) modifiers.add(namespace + ":nocturnal");
        if (mob instanceof AbstractSkeleton) {
            modifiers.add(namespace + ":marksman");
            modifiers.add(namespace + ":farsighted");
        }
        if (mob instanceof EnderDragon || mob instanceof WitherBoss) modifiers.add(namespace + ":boss");
        if (mob instanceof EnderMan) {
            modifiers.add(namespace + ":true_vision");
            modifiers.add(namespace + ":farsighted");
        }
        if (mob instanceof Warden || mob instanceof Bat) {
            modifiers.add(namespace + ":blind");
            modifiers.add(namespace + ":attentive");
        }
        if (mob instanceof Warden) {
            modifiers.add(namespace + ":berserker");
        }

        // Animal extends AgeableMob, so animals such as Wolf and Cat get nearsighted here and
        // animal further down.
        if (mob instanceof AgeableMob) modifiers.add(namespace + ":nearsighted");
        if (mob instanceof Wolf || mob instanceof Spider) modifiers.add(namespace + ":collective_mind");
        if (mob instanceof AbstractIllager) modifiers.add(namespace + ":relentless");
        if (mob instanceof FlyingMob || mob instanceof EnderDragon) modifiers.add(namespace + ":farsighted");
        if (mob instanceof Animal) modifiers.add(namespace + ":animal");

        return modifiers;
    }


}
