// Stand-in for cloth AutoConfig's ConfigManager: loads through the serializer, falls back to defaults.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public class ConfigManager<T extends ConfigData> implements ConfigHolder<T> {
    private final Class<T> configClass;
    private final ConfigSerializer<T> serializer;
    private T config;

    public ConfigManager(Config definition, Class<T> configClass, ConfigSerializer.Factory<T> factory) {
        this.configClass = configClass;
        this.serializer = factory.create(definition, configClass);
        if (load()) save();
    }

    @Override
    public Class<T> getConfigClass() {
        return configClass;
    }

    @Override
    public void save() {
        try {
            serializer.serialize(config);
        } catch (ConfigSerializer.SerializationException e) {
            throw new IllegalStateException("Failed to save config '" + configClass + "'", e);
        }
    }

    /** Returns true when the config was read (or made) without error; otherwise the defaults are used. */
    @Override
    public boolean load() {
        try {
            T loaded = serializer.deserialize();
            loaded.validatePostLoad();
            config = loaded;
            return true;
        } catch (ConfigSerializer.SerializationException | ConfigData.ValidationException | RuntimeException e) {
            System.err.println("[AutoConfig] Failed to load config '" + configClass.getName() + "', using defaults: " + e);
            resetToDefault();
            return false;
        }
    }

    @Override
    public T getConfig() {
        return config;
    }

    @Override
    public void setConfig(T config) {
        this.config = config;
    }

    @Override
    public void resetToDefault() {
        config = serializer.createDefault();
    }
}
