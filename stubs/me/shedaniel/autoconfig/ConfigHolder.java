// Stand-in for cloth AutoConfig's ConfigHolder: loads through the serializer, falls back to the defaults.
package me.shedaniel.autoconfig;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.UncheckedIOException;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public class ConfigHolder<T extends ConfigData> {
    private final Class<T> configClass;
    private final ConfigSerializer<T> serializer;
    private T config;

    ConfigHolder(Class<T> configClass, ConfigSerializer<T> serializer) {
        this.configClass = configClass;
        this.serializer = serializer;
        if (load()) try {
            serializer.serialize(config);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean load() {
        try {
            config = serializer.deserialize();
            return true;
        } catch (Exception e) {
            System.err.println("[AutoConfig] Failed to load " + configClass.getName() + ", using defaults: " + e);
            // Defaults come from Gson, not from the serializer's createDefault as in cloth.
            config = new Gson().fromJson("{}", configClass);
            return false;
        }
    }

    public T getConfig() {
        return config;
    }
}
