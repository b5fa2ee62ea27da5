/*
 * Reload listener for the stat_override data folder: each JSON file becomes a WeaponStatOverride
 * stored under its file id, and getOverride and hasOverride query that map between reloads.
 */
package net.allara.hackersandslashers.datapacks;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

import org.jetbrains.annotations.NotNull;

public class WeaponStatOverrideLoader extends SimpleJsonResourceReloadListener {
    public static final Gson GSON = new GsonBuilder().create();
    public static final WeaponStatOverrideLoader INSTANCE = new WeaponStatOverrideLoader();

    /**
     * Public and mutable, so other code can read or change it directly; getOverride returns null
     * for ids with no entry.
     */
    public final Map<ResourceLocation, WeaponStatOverride> overrides = new HashMap<>();

    public WeaponStatOverrideLoader() {
        super(GSON, "stat_override");
    }

    public WeaponStatOverride getOverride(ResourceLocation id) {
        return overrides.get(id);
    }
    public boolean hasOverride(ResourceLocation id) {
        return overrides.containsKey(id);
    }

    @Override
    protected void apply(@NotNull Map<ResourceLocation, JsonElement> resourceLocationJsonElementMap, @NotNull ResourceManager resourceManager, @NotNull ProfilerFiller profilerFiller) {
        // Cleared first, so ids from the previous reload are gone even when their file now fails
        // to parse.
        overrides.clear();

        resourceLocationJsonElementMap.forEach((id, json) -> {
            try {
                // WeaponStatOverride.fromJson reads the keys it knows and upper-cases the category.
                WeaponStatOverride override = WeaponStatOverride.fromJson(json.getAsJsonObject());
                overrides.put(id, override);
            } catch (Exception e) {
                HackersAndSlashers.LOGGER.error("Failed to load stat override {}: {}", id, e.getMessage());
            }
        });
    }
}
