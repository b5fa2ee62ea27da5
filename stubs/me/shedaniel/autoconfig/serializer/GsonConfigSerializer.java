// Stand-in for cloth AutoConfig's GsonConfigSerializer: <CONFIGDIR>/<name>.json, pretty-printed by gson; a missing file gives the defaults.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.neoforged.fml.loading.FMLPaths;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Path path;
    private final Class<T> configClass;
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.path = FMLPaths.CONFIGDIR.get().resolve(definition.name() + ".json");
        this.configClass = configClass;
    }

    public void serialize(T config) throws IOException {
        Files.createDirectories(path.getParent());
        Files.writeString(path, gson.toJson(config));
    }

    public T deserialize() throws IOException {
        return gson.fromJson(Files.exists(path) ? Files.readString(path) : "{}", configClass);
    }
}
