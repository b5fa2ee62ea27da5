// Stand-in for the game's SimpleJsonResourceReloadListener: reads <dataDir>/<namespace>/<directory>/<path>.json and calls apply.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraft.util.profiling.ProfilerFiller;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleJsonResourceReloadListener.class);
    private static final String SUFFIX = ".json";
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    protected abstract void apply(Map<ResourceLocation, JsonElement> object, ResourceManager resourceManager, ProfilerFiller profiler);

    /** Stand-in: the folder name under each namespace. */
    public String getDirectory() {
        return directory;
    }

    /** Stand-in: reads <namespace>/<directory>/**.json under dataDir (the "data" folder, or a folder holding one); bad files are logged and skipped. */
    @Override
    public void reloadFrom(Path dataDir) {
        apply(scan(dataDir), ResourceManager.Empty.INSTANCE, InactiveProfiler.INSTANCE);
    }

    private Map<ResourceLocation, JsonElement> scan(Path dataDir) {
        Map<ResourceLocation, JsonElement> result = new HashMap<>();
        if (Files.isDirectory(dataDir.resolve("data"))) dataDir = dataDir.resolve("data");
        if (!Files.isDirectory(dataDir)) return result;
        try (Stream<Path> namespaces = Files.list(dataDir)) {
            for (Path nsDir : namespaces.sorted().toList()) {
                Path folder = nsDir.resolve(directory);
                if (!Files.isDirectory(folder)) continue;
                List<Path> files;
                try (Stream<Path> walk = Files.walk(folder)) {
                    files = walk.filter(p -> Files.isRegularFile(p) && p.toString().endsWith(SUFFIX)).sorted().toList();
                }
                for (Path file : files) {
                    String rel = folder.relativize(file).toString().replace(java.io.File.separatorChar, '/');
                    String path = rel.substring(0, rel.length() - SUFFIX.length());
                    ResourceLocation id = ResourceLocation.tryBuild(nsDir.getFileName().toString(), path);
                    if (id == null) {
                        LOGGER.error("Skipping data file {}: invalid id", file);
                        continue;
                    }
                    try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                        JsonElement json = gson.fromJson(reader, JsonElement.class);
                        if (json == null) throw new IllegalArgumentException("empty file");
                        if (result.putIfAbsent(id, json) != null) throw new IllegalStateException("Duplicate data file ignored with ID " + id);
                    } catch (Exception e) {
                        LOGGER.error("Couldn't parse data file {} from {}: {}", id, file, e.toString());
                    }
                }
            }
        } catch (IOException e) {
            LOGGER.error("Couldn't read data folder {}", dataDir, e);
        }
        return result;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }
}
