// Stand-in for cloth AutoConfig: register a config class with a serializer, get its holder.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> holders = new HashMap<>();

    public static <C extends ConfigData> ConfigHolder<C> register(Class<C> configClass, ConfigSerializer.Factory<C> factory) {
        ConfigHolder<C> holder = new ConfigHolder<>(configClass, factory.create(configClass.getAnnotation(Config.class), configClass));
        // Registering a class again replaces its holder; AutoConfig throws instead.
        holders.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <C extends ConfigData> ConfigHolder<C> getConfigHolder(Class<C> configClass) {
        // An unregistered class gives null here; AutoConfig throws.
        return (ConfigHolder<C>) holders.get(configClass);
    }
}
