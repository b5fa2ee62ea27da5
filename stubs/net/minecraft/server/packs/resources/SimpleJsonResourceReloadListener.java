// Stand-in for the game's SimpleJsonResourceReloadListener: reads <dataDir>/<namespace>/<directory>/<path>.json and calls apply.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;
import org.slf4j.LoggerFactory;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    protected abstract void apply(Map<ResourceLocation, JsonElement> object, ResourceManager resourceManager, ProfilerFiller profiler);

    /** Stand-in: called by the host with the "data" folder; bad files are logged and skipped. */
    public void reloadFrom(Path dataDir) {
        Map<ResourceLocation, JsonElement> map = new HashMap<>();
        try (Stream<Path> files = Files.isDirectory(dataDir) ? Files.walk(dataDir) : Stream.empty()) {
            for (Path file : files.sorted().toList()) {
                String name = dataDir.relativize(file).toString().replace('\\', '/');
                int slash = name.indexOf('/');
                String prefix = name.substring(slash + 1);
                if (slash < 0 || !name.endsWith(".json") || !prefix.startsWith(directory + "/")) continue;
                try (Reader reader = Files.newBufferedReader(file)) {
                    map.put(ResourceLocation.fromNamespaceAndPath(name.substring(0, slash), prefix.substring(directory.length() + 1, prefix.length() - 5)),
                            Objects.requireNonNull(gson.fromJson(reader, JsonElement.class)));
                } catch (Exception e) {
                    LoggerFactory.getLogger(getClass()).error("Couldn't parse data file {}: {}", file, e.toString());
                }
            }
        } catch (Exception e) {
            LoggerFactory.getLogger(getClass()).error("Couldn't read data folder {}", dataDir, e);
        }
        // Passes null for the resource manager and profiler, while the game hands apply real ones
        // after reading the files through its resource manager.
        apply(map, null, null);
    }
}
