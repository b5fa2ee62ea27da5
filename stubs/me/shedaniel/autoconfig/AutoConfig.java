// Stand-in for cloth AutoConfig: register a config class with a serializer, get its holder.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

import java.util.HashMap;
import java.util.Map;

public class AutoConfig {
    private static final Map<Class<? extends ConfigData>, ConfigHolder<?>> holders = new HashMap<>();

    public static <C extends ConfigData> ConfigHolder<C> register(Class<C> configClass, ConfigSerializer.Factory<C> serializerFactory) {
        Config definition = configClass.getAnnotation(Config.class);
        if (definition == null) throw new RuntimeException(configClass + " is not annotated with @Config");
        if (holders.containsKey(configClass)) throw new RuntimeException(configClass + " is already registered");
        ConfigManager<C> manager = new ConfigManager<>(definition, configClass, serializerFactory);
        holders.put(configClass, manager);
        return manager;
    }

    @SuppressWarnings("unchecked")
    public static <C extends ConfigData> ConfigHolder<C> getConfigHolder(Class<C> configClass) {
        ConfigHolder<?> holder = holders.get(configClass);
        if (holder == null) throw new RuntimeException(configClass + " is not registered");
        return (ConfigHolder<C>) holder;
    }
}
