/*
 * Loads per-item stat overrides from JSON files under the stat_override data directory on each
 * resource reload. DamageManager reads the shared INSTANCE's map, looking items up by registry id.
 */
package net.allara.hackersandslashers.api.manager;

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

public class StatOverrideLoader extends SimpleJsonResourceReloadListener {
    public static final Gson GSON = new GsonBuilder().create();
    public static final StatOverrideLoader INSTANCE = new StatOverrideLoader();

    /**
     * Keys are file ids (namespace plus path without folder or extension), so a file must be named
     * after its item's registry id to match.
     */
    public final Map<ResourceLocation, StatOverride> overrides = new HashMap<>();

    public StatOverrideLoader() {
        super(GSON, "stat_override");
    }

    public StatOverride getOverride(ResourceLocation id) {
        return overrides.get(id);
    }

    public boolean hasOverride(ResourceLocation id) {
        return overrides.containsKey(id);
    }

    @Override
    protected void apply(@NotNull Map<ResourceLocation, JsonElement> jsonElements, @NotNull ResourceManager resourceManager, @NotNull ProfilerFiller profilerFiller) {
        // Clearing first makes overrides removed from data packs disappear on reload.
        overrides.clear();
        jsonElements.forEach((id, json) -> {
            try {
                // Gson maps JSON keys onto StatOverride's fields by name. A JSON null file yields
                // a null entry, which is why callers check for null. A file that fails to parse is
                // logged and skipped while the others still load.
                StatOverride override = GSON.fromJson(json, StatOverride.class);
                overrides.put(id, override);
            } catch (Exception e) {
                HackersAndSlashers.LOGGER.error("Failed to load stat override {}: {}", id, e.getMessage());
            }
        });
    }
}
