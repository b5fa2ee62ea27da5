/*
 * Per-weapon stat values read from a stat override JSON object. Each field stays null unless its
 * key is present, so unset stats can be told apart from zero.
 */
package net.allara.hackersandslashers.datapacks;

import com.google.gson.JsonObject;

import net.allara.hackersandslashers.HackersAndSlashers;

public class WeaponStatOverride {
    public Float criticalMultiplier;
    public Float armorPenetration;
    public Float lethality;
    public Integer stagger;
    public Integer parryCooldown;

    public WeaponCategory weaponCategory;
    public String weaponDisplayIcon;

    public static WeaponStatOverride fromJson(JsonObject json) {
        WeaponStatOverride override = new WeaponStatOverride();

        // Typed getters throw on a mismatched value such as a nested object; the loader catches
        // that for the whole file.
        if (json.has("criticalMultiplier")) {
            override.criticalMultiplier = json.get("criticalMultiplier").getAsFloat();
        }

        if (json.has("armorPenetration")) {
            override.armorPenetration = json.get("armorPenetration").getAsFloat();
        }

        if (json.has("lethality")) {
            override.lethality = json.get("lethality").getAsFloat();
        }

        if (json.has("stagger")) {
            override.stagger = json.get("stagger").getAsInt();
        }

        if (json.has("parryCooldown")) {
            override.parryCooldown = json.get("parryCooldown").getAsInt();
        }

        if (json.has("weaponCategory")) {
            // Upper-cased before the lookup, so melee and Melee both map to MELEE.
            String categoryName = json.get("weaponCategory").getAsString().toUpperCase();
            try {
                override.weaponCategory = WeaponCategory.valueOf(categoryName);
            } catch (IllegalArgumentException e) {
                HackersAndSlashers.LOGGER.warn("Invalid weapon category found in datapack: {}", categoryName);
            }
        }
        if (json.has("weaponDisplayIcon")) {
            override.weaponDisplayIcon = json.get("weaponDisplayIcon").getAsString();
        }

        return override;
    }
}
