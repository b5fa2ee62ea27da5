/*
 * Reload listener that turns each JSON file under the mob_behavior_override data folder into a
 * MobModifiersOverride. The results are kept in a map keyed by file id, which getOverride and
 * hasOverride read. Each reload parses into a separate candidate map. Only after every file is
 * processed does it replace the live map's contents.
 */
package net.allara.hackersandslashers.datapacks;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.utils.FancyLogger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

import org.jetbrains.annotations.NotNull;

public class MobBehaviorOverrideLoader extends SimpleJsonResourceReloadListener {

    public static final Gson GSON = new GsonBuilder().create();
    public static final MobBehaviorOverrideLoader INSTANCE = new MobBehaviorOverrideLoader();

    private final Map<ResourceLocation, MobModifiersOverride> finalOverrides = new HashMap<>();

    public MobBehaviorOverrideLoader() {
        super(GSON, "mob_behavior_override");
    }

    /**
     * Returns null when the id has no override.
     */
    public MobModifiersOverride getOverride(ResourceLocation id) {
        return finalOverrides.get(id);
    }

    public boolean hasOverride(ResourceLocation id) {
        return finalOverrides.containsKey(id);
    }

    @Override
    protected void apply(@NotNull Map<ResourceLocation, JsonElement> resourceLocationJsonElementMap, @NotNull ResourceManager resourceManager, @NotNull ProfilerFiller profilerFiller) {

        Map<ResourceLocation, MobModifiersOverride> candidates = new HashMap<>();

        resourceLocationJsonElementMap.forEach((fileId, json) -> {
            try {
                // A file that is not a JSON object, or that holds mistyped values, throws here;
                // FancyLogger logs it, and that file is left out of the result.
                MobModifiersOverride newOverride = MobModifiersOverride.fromJson(json.getAsJsonObject());
                HackersAndSlashers.LOGGER.info("Override carregado com prioridade {}", newOverride.priority);

                // Lower priority value wins
                MobModifiersOverride existingCandidate = candidates.get(fileId);
                if (existingCandidate == null || newOverride.priority < existingCandidate.priority) {
                    candidates.put(fileId, newOverride);
                }
            } catch (Exception e) {
                FancyLogger.log(e);
            }});

        // Cleared only after all files are parsed, so the live map is swapped in one step per
        // reload, and files that were removed disappear.
        finalOverrides.clear();

        finalOverrides.putAll(candidates);

        HackersAndSlashers.LOGGER.info("Loaded {} prioritized mob behavior overrides.", finalOverrides.size());
    }
}
