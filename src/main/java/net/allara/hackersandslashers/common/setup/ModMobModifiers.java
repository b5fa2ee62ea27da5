/*
 * Keeps a static lookup from namespaced id to modifier, filled once when the class loads. Each
 * modifier is a lambda that changes the fields of the config it is given in place, so when several
 * are applied their effects stack in the order they run. getModifier wraps the lookup in an
 * Optional, which is empty for an unknown id.
 */
package net.allara.hackersandslashers.common.setup;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.datapacks.IMobModifier;
import net.minecraft.resources.ResourceLocation;

/**
 * The modifiers a datapack or DatapackHelper.autogenerateModifiers can name. Each one edits the
 * resolved perception config, whose fields are all set by then (rangedAttackRange aside).
 */
public class ModMobModifiers {
    private static final Map<ResourceLocation, IMobModifier> MODIFIERS = new HashMap<>();

    static {
        // Light sensibility is added to the light level the mob sees the player in.
        add("nocturnal", config -> config.lightSensibility = config.lightSensibility + 8.0F);
        add("marksman", config -> config.visualAccuracy = config.visualAccuracy + 0.5);
        add("farsighted", config -> config.visionRange = config.visionRange + 16);
        // Order matters alongside farsighted: starting from 32, nearsighted then farsighted gives
        // 32, while farsighted then nearsighted gives 24.
        add("nearsighted", config -> config.visionRange = config.visionRange / 2);
        add("boss", config -> {
            config.fieldOfView = 360;
            config.canChangeTarget = true;
        });
        add("true_vision", config -> config.hasTrueVision = true);
        // Both values are set to zero, and a farsighted applied later would restore 16 range but
        // no field of view.
        add("blind", config -> {
            config.visionRange = 0;
            config.fieldOfView = 0;
        });
        add("attentive", config -> {
            config.listeningRange = config.listeningRange + 16;
            config.auditiveAccuracy = config.auditiveAccuracy + 0.5;
        });
        // Berserker, relentless and boss all set canChangeTarget, so whichever of them runs last
        // decides it.
        add("berserker", config -> config.canChangeTarget = false);
        add("relentless", config -> {
            config.canChangeTarget = false;
            config.canSearch = true;
        });
        add("collective_mind", config -> config.collectivePerception = true);
        add("animal", config -> config.canSearch = false);
    }

    private static void add(String name, IMobModifier modifier) {
        // Every name is placed in the mod namespace, so a datapack must use that namespace too,
        // and adding the same name again replaces the earlier lambda.
        MODIFIERS.put(ResourceLocation.fromNamespaceAndPath(HackersAndSlashers.MODID, name), modifier);
    }

    public static Optional<IMobModifier> getModifier(ResourceLocation id) {
        return Optional.ofNullable(MODIFIERS.get(id));
    }
}
